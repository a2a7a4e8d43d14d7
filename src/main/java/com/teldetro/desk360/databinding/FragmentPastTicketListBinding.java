/*
 * Declares the typed holder for the past-tickets layout, shaped like the current-tickets one. Two
 * final view fields are set by the protected constructor. Static factories inflate the layout or
 * attach to an inflated root. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated variants that do the work.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360RecyclerView;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

/**
 * Holds the past tickets tab: its list and the text shown when it is empty.
 * It is created through the inflate and bind factories below.
 */
public abstract class FragmentPastTicketListBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextViewInfo pastEmptyText;

  @NonNull
  public final Desk360RecyclerView pastTicketList;

  /**
   * FragmentPastTicketListBindingImpl calls this with a local field count of 0 and the views cast
   * from its mapped array: the empty text from slot 2 and the list from slot 1.
   */
  protected FragmentPastTicketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo pastEmptyText, Desk360RecyclerView pastTicketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pastEmptyText = pastEmptyText;
    this.pastTicketList = pastTicketList;
  }

  @NonNull
  public static FragmentPastTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPastTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root, which may be null,
    // is used only for layout parameters.
    return ViewDataBinding.<FragmentPastTicketListBinding>inflateInternal(inflater, R.layout.fragment_past_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPastTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPastTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its layout parameters come from the layout
    // alone.
    return ViewDataBinding.<FragmentPastTicketListBinding>inflateInternal(inflater, R.layout.fragment_past_ticket_list, null, false, component);
  }

  public static FragmentPastTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPastTicketListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_past_ticket_list layout for the cast to hold.
    return (FragmentPastTicketListBinding)bind(component, view, R.layout.fragment_past_ticket_list);
  }
}
