/*
 * Declares the binding type for the desk360_custom_spinner_items layout and holds its typeText
 * view; the static inflate and bind methods create an instance from new views or from an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take it.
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
import com.teldetro.desk360.helper.Desk360TextTitle;

public abstract class Desk360CustomSpinnerItemsBinding extends ViewDataBinding {
  @NonNull
  public final Desk360TextTitle typeText;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arrives
   * already cast from its slot.
   */
  protected Desk360CustomSpinnerItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextTitle typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeText = typeText;
  }

  @NonNull
  public static Desk360CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<Desk360CustomSpinnerItemsBinding>inflateInternal(inflater, R.layout.desk360_custom_spinner_items, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view is built standalone.
    return ViewDataBinding.<Desk360CustomSpinnerItemsBinding>inflateInternal(inflater, R.layout.desk360_custom_spinner_items, null, false, component);
  }

  public static Desk360CustomSpinnerItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360CustomSpinnerItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (Desk360CustomSpinnerItemsBinding)bind(component, view, R.layout.desk360_custom_spinner_items);
  }
}
