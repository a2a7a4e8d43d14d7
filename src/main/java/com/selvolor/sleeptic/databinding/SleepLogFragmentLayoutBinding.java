/*
 * Exposes the only id-bearing view of sleep_log_fragment_layout, a RecyclerView, as a final field.
 * It creates it by inflation or by binding to an existing tree. Each overload passes
 * R.layout.sleep_log_fragment_layout to ViewDataBinding, which builds the subclass that sets the
 * field; adapter and layout manager are left to the caller.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.R;

/**
 * Binding for sleep_log_fragment_layout: the list of the night's log entries. No variables.
 */
public abstract class SleepLogFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sleepLogList;

  /**
   * Only the subclass calls this, passing the RecyclerView it has already located.
   */
  protected SleepLogFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sleepLogList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepLogList = sleepLogList;
  }

  /**
   * Pass the fragment's container with attachToRoot false to keep the root's layout params; the
   * fragment then adds the view itself.
   */
  @NonNull
  public static SleepLogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepLogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SleepLogFragmentLayoutBinding>inflateInternal(inflater, R.layout.sleep_log_fragment_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_* attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static SleepLogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepLogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepLogFragmentLayoutBinding>inflateInternal(inflater, R.layout.sleep_log_fragment_layout, null, false, component);
  }

  /**
   * Returns a binding already stored on the view if there is one; otherwise it maps the tree
   * without inflating.
   */
  public static SleepLogFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepLogFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SleepLogFragmentLayoutBinding)bind(component, view, R.layout.sleep_log_fragment_layout);
  }
}
