/*
 * Declares the typed holder for the current-tickets layout. Its two view fields are final and are
 * set once through the protected constructor. The static factories either inflate the layout or
 * attach to a root that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which does the work.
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
 * Holds the current tickets tab: its list and the text shown when it is empty.
 * It is created through the inflate and bind factories below.
 */
public abstract class FragmentCurrentTicketListBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextViewInfo currentEmptyText;

  @NonNull
  public final Desk360RecyclerView currentTicketList;

  /**
   * Only a subclass calls this, after the views have been looked up and cast;
   * FragmentCurrentTicketListBindingImpl passes 0 as the local field count because the layout
   * observes nothing.
   */
  protected FragmentCurrentTicketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo currentEmptyText, Desk360RecyclerView currentTicketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentEmptyText = currentEmptyText;
    this.currentTicketList = currentTicketList;
  }

  @NonNull
  public static FragmentCurrentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrentTicketListBinding>inflateInternal(inflater, R.layout.fragment_current_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentCurrentTicketListBinding>inflateInternal(inflater, R.layout.fragment_current_ticket_list, null, false, component);
  }

  public static FragmentCurrentTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrentTicketListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_current_ticket_list layout for the cast to hold.
    return (FragmentCurrentTicketListBinding)bind(component, view, R.layout.fragment_current_ticket_list);
  }
}
