/*
 * Declares the view handles and the static-key map for the fragment_sleep_target layout, including
 * two tab items, and offers static factories to inflate or bind that layout. Overloads without a
 * component forward to the ones that take DataBindingUtil's default component, which pass the
 * layout id to ViewDataBinding. A subclass implements setStaticKeys and writes the map's strings
 * into the views. The six view fields are final and set once in the constructor.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

public abstract class FragmentSleepTargetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final TextViewRegular screenName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout targetContainer;

  @NonNull
  public final TabItem weekdays;

  @NonNull
  public final TabItem weekend;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the six views are
   * passed in by the subclass from its mapped array.
   */
  protected FragmentSleepTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameOfMessagesList, TextViewRegular screenName, TabLayout tabLayout,
      FrameLayout targetContainer, TabItem weekdays, TabItem weekend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOfMessagesList = frameOfMessagesList;
    this.screenName = screenName;
    this.tabLayout = tabLayout;
    this.targetContainer = targetContainer;
    this.weekdays = weekdays;
    this.weekend = weekend;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> StaticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    // Null until setStaticKeys has supplied a map.
    return mStaticKeys;
  }

  @NonNull
  public static FragmentSleepTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so an app-wide DataBindingComponent still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentSleepTargetBinding>inflateInternal(inflater, R.layout.fragment_sleep_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so it is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentSleepTargetBinding>inflateInternal(inflater, R.layout.fragment_sleep_target, null, false, component);
  }

  @NonNull
  public static FragmentSleepTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_sleep_target.
    return (FragmentSleepTargetBinding)bind(component, view, R.layout.fragment_sleep_target);
  }
}
