/*
 * Declares the binding type for the desk360_light_theme_send_message_item layout and holds its
 * dateSend and messageSend views; the static inflate and bind methods create an instance from new
 * views or from an existing view. Each overload without a component passes DataBindingUtil's
 * default component to a deprecated one that takes it, so both paths reach the same
 * inflateInternal or bind call.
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

public abstract class Desk360LightThemeSendMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextViewInfo dateSend;

  @NonNull
  public final Desk360TextSend messageSend;

  /**
   * The subclass passes its observable slot count and the two views already cast from their slots.
   */
  protected Desk360LightThemeSendMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo dateSend, Desk360TextSend messageSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSend = dateSend;
    this.messageSend = messageSend;
  }

  @NonNull
  public static Desk360LightThemeSendMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360LightThemeSendMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<Desk360LightThemeSendMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_send_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360LightThemeSendMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360LightThemeSendMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view is built standalone.
    return ViewDataBinding.<Desk360LightThemeSendMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_send_message_item, null, false, component);
  }

  public static Desk360LightThemeSendMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360LightThemeSendMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (Desk360LightThemeSendMessageItemBinding)bind(component, view, R.layout.desk360_light_theme_send_message_item);
  }
}
