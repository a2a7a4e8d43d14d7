/*
 * Gives typed access to the two views of desk360_send_message_item_layout, the user's message text
 * and its date. Each inflate overload goes through ViewDataBinding.inflateInternal, and each bind
 * overload goes through its static bind, both with this layout's id. When no component is passed,
 * DataBindingUtil's default component is used.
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
import com.teldetro.desk360.helper.Desk360TextSend;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

/**
 * Holds a sent (user's) message row's text and date views.
 * It is created through the inflate and bind factories below.
 */
public abstract class Desk360SendMessageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextViewInfo dateSend;

  @NonNull
  public final Desk360TextSend messageSend;

  /**
   * The parameters follow field-name order, with dateSend before messageSend, so the subclass
   * passes slot 2 ahead of slot 1.
   */
  protected Desk360SendMessageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo dateSend, Desk360TextSend messageSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSend = dateSend;
    this.messageSend = messageSend;
  }

  @NonNull
  public static Desk360SendMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters; the caller or its list
    // adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360SendMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.desk360_send_message_item_layout and returns the binding created for its
    // root view.
    return ViewDataBinding.<Desk360SendMessageItemLayoutBinding>inflateInternal(inflater, R.layout.desk360_send_message_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360SendMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360SendMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the top view's layout_ attributes are not applied until the view is added
    // to a parent.
    return ViewDataBinding.<Desk360SendMessageItemLayoutBinding>inflateInternal(inflater, R.layout.desk360_send_message_item_layout, null, false, component);
  }

  /**
   * Wraps an existing view of this layout, using the default component.
   */
  public static Desk360SendMessageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360SendMessageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_send_message_item_layout layout for the cast to hold.
    return (Desk360SendMessageItemLayoutBinding)bind(component, view, R.layout.desk360_send_message_item_layout);
  }
}
