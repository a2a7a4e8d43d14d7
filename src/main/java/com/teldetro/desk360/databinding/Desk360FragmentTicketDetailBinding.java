/*
 * Gives typed access to the ticket detail screen: the message list, the bottom area with the reply
 * field and send view, the closed-ticket area with its new-ticket button, and a loading view. It
 * declares no variables or observables, so callers inflate or bind it and then drive the views
 * from code. Every factory ends in ViewDataBinding's inflateInternal or bind for
 * R.layout.desk360_fragment_ticket_detail. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360RecyclerView;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.Desk360SendMessageLayoutView;
import com.teldetro.desk360.helper.Desk360SendMessageView;
import com.teldetro.desk360.helper.Desk360TextInputEditText;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

/**
 * Holds the ticket detail views: the message list, the reply bar and the closed-ticket area.
 * It is created through the inflate and bind factories below.
 */
public abstract class Desk360FragmentTicketDetailBinding extends ViewDataBinding {
  /**
   * The closed-ticket area, which holds closedTicketText and createNewTicketButton in the layout.
   */
  @NonNull
  public final LinearLayout closedTicketLayout;

  @NonNull
  public final Desk360TextViewInfo closedTicketText;

  @NonNull
  public final Desk360SendButton createNewTicketButton;

  /**
   * The bottom container, which holds both the reply bar and the closed-ticket area.
   */
  @NonNull
  public final FrameLayout detailBottomArea;

  @NonNull
  public final Desk360Loading detailLoading;

  /**
   * The reply input. This field belongs to this binding alone, even though the new-ticket form has
   * a field with the same name.
   */
  @NonNull
  public final Desk360TextInputEditText messageEditText;

  /**
   * The list of the ticket's messages, found by id as slot 1.
   */
  @NonNull
  public final Desk360RecyclerView messageList;

  @NonNull
  public final Desk360SendMessageView sendMessageButton;

  @NonNull
  public final Desk360SendMessageLayoutView sendMessageLayout;

  protected Desk360FragmentTicketDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closedTicketLayout, Desk360TextViewInfo closedTicketText, Desk360SendButton createNewTicketButton, FrameLayout detailBottomArea, Desk360Loading detailLoading, Desk360TextInputEditText messageEditText, Desk360RecyclerView messageList, Desk360SendMessageView sendMessageButton, Desk360SendMessageLayoutView sendMessageLayout) {
    // _localFieldCount is 0 because nothing is observed. Each view is stored once in its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.closedTicketLayout = closedTicketLayout;
    this.closedTicketText = closedTicketText;
    this.createNewTicketButton = createNewTicketButton;
    this.detailBottomArea = detailBottomArea;
    this.detailLoading = detailLoading;
    this.messageEditText = messageEditText;
    this.messageList = messageList;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageLayout = sendMessageLayout;
  }

  @NonNull
  public static Desk360FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to the binding adapters; inflateInternal returns the subclass for this
    // layout id.
    return ViewDataBinding.<Desk360FragmentTicketDetailBinding>inflateInternal(inflater, R.layout.desk360_fragment_ticket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params come later, when the root is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Desk360FragmentTicketDetailBinding>inflateInternal(inflater, R.layout.desk360_fragment_ticket_detail, null, false, component);
  }

  public static Desk360FragmentTicketDetailBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360FragmentTicketDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_fragment_ticket_detail layout for the cast to hold.
    return (Desk360FragmentTicketDetailBinding)bind(component, view, R.layout.desk360_fragment_ticket_detail);
  }
}
