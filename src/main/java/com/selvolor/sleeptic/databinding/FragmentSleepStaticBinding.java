/*
 * Declares the view handles and the static-key map for the fragment_sleep_static layout, and
 * offers static factories that inflate or bind that layout. Each overload without a component
 * forwards to the one that takes DataBindingUtil's default component, and that overload passes the
 * layout id to ViewDataBinding. A subclass supplies setStaticKeys and the code that writes text
 * into the views. The four view fields are final and set once in the constructor.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

public abstract class FragmentSleepStaticBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final TextViewRegular screenName;

  @NonNull
  public final FrameLayout staticContainer;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * come from the subclass's mapped array.
   */
  protected FragmentSleepStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout20, TextViewRegular screenName, FrameLayout staticContainer,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout20 = constraintLayout20;
    this.screenName = screenName;
    this.staticContainer = staticContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> StaticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    // Returns the last map given to the setter, or null before any call.
    return mStaticKeys;
  }

  @NonNull
  public static FragmentSleepStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a DataBindingComponent set through DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true the inflated view is also added
    // to it.
    return ViewDataBinding.<FragmentSleepStaticBinding>inflateInternal(inflater, R.layout.fragment_sleep_static, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentSleepStaticBinding>inflateInternal(inflater, R.layout.fragment_sleep_static, null, false, component);
  }

  @NonNull
  public static FragmentSleepStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sleep_static.
    return (FragmentSleepStaticBinding)bind(component, view, R.layout.fragment_sleep_static);
  }
}
