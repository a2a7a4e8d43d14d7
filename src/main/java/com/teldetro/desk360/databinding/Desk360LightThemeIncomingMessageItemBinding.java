/*
 * Declares the binding type for the desk360_light_theme_incoming_message_item layout and holds its
 * dateIncoming and messageIncoming views; the static inflate and bind methods create an instance
 * from new views or from an existing view. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated one that takes it, so both paths reach the
 * same inflateInternal or bind call.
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
import com.teldetro.desk360.helper.Desk360TextIncoming;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public abstract class Desk360LightThemeIncomingMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextViewInfo dateIncoming;

  @NonNull
  public final Desk360TextIncoming messageIncoming;

  /**
   * The subclass passes its observable slot count and the two views already cast from their slots.
   */
  protected Desk360LightThemeIncomingMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo dateIncoming, Desk360TextIncoming messageIncoming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateIncoming = dateIncoming;
    this.messageIncoming = messageIncoming;
  }

  @NonNull
  public static Desk360LightThemeIncomingMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360LightThemeIncomingMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<Desk360LightThemeIncomingMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_incoming_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360LightThemeIncomingMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360LightThemeIncomingMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the view is built standalone.
    return ViewDataBinding.<Desk360LightThemeIncomingMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_incoming_message_item, null, false, component);
  }

  public static Desk360LightThemeIncomingMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360LightThemeIncomingMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (Desk360LightThemeIncomingMessageItemBinding)bind(component, view, R.layout.desk360_light_theme_incoming_message_item);
  }
}
