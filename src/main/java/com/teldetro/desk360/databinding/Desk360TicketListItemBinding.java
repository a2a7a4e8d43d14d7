/*
 * Gives typed access to the four views of desk360_ticket_list_item: the ticket's message, status,
 * date and a divider line. Each inflate overload goes through ViewDataBinding.inflateInternal, and
 * each bind overload goes through its static bind, both with this layout's id. When no component
 * is passed, DataBindingUtil's default component is used.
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
import com.teldetro.desk360.helper.Desk360LineView;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

/**
 * Holds a ticket row's message, status, date and divider.
 * It is created through the inflate and bind factories below.
 */
public abstract class Desk360TicketListItemBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextViewInfo ticketItemDate;

  @NonNull
  public final Desk360LineView ticketItemLine;

  @NonNull
  public final Desk360TextTitle ticketItemMessage;

  @NonNull
  public final Desk360TextViewInfo ticketItemStatus;

  /**
   * The parameters follow field-name order: date, line, message, status. The date and the status
   * are both Desk360TextViewInfo, so swapping them still compiles and casts cleanly, yet each
   * field would then hold the other's view.
   */
  protected Desk360TicketListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo ticketItemDate, Desk360LineView ticketItemLine, Desk360TextTitle ticketItemMessage, Desk360TextViewInfo ticketItemStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketItemDate = ticketItemDate;
    this.ticketItemLine = ticketItemLine;
    this.ticketItemMessage = ticketItemMessage;
    this.ticketItemStatus = ticketItemStatus;
  }

  @NonNull
  public static Desk360TicketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the parent with attachToRoot false applies the row's layout_
    // attributes and leaves attachment to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360TicketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.desk360_ticket_list_item and returns the binding created for its root
    // view.
    return ViewDataBinding.<Desk360TicketListItemBinding>inflateInternal(inflater, R.layout.desk360_ticket_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360TicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360TicketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Desk360TicketListItemBinding>inflateInternal(inflater, R.layout.desk360_ticket_list_item, null, false, component);
  }

  /**
   * Creates no views; it wraps a row view that has already been inflated, using the default
   * component.
   */
  public static Desk360TicketListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360TicketListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_ticket_list_item layout for the cast to hold.
    return (Desk360TicketListItemBinding)bind(component, view, R.layout.desk360_ticket_list_item);
  }
}
