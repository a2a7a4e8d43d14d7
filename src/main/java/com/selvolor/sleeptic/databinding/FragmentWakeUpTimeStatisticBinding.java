/*
 * Gives typed access to the line chart in the fragment_wake_up_time_statistic layout and creates
 * this binding type. The inflate overloads route to ViewDataBinding.inflateInternal with that
 * layout. Both bind overloads wrap a view tree already inflated from it. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selvolor.sleeptic.R;

public abstract class FragmentWakeUpTimeStatisticBinding extends ViewDataBinding {
  /**
   * The wake-up time chart from the layout. The constructor sets it once from the subclass's view
   * mapping, and it is final afterwards.
   */
  @NonNull
  public final LineChart wakeUpTimeChart;

  protected FragmentWakeUpTimeStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart wakeUpTimeChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wakeUpTimeChart = wakeUpTimeChart;
  }

  @NonNull
  public static FragmentWakeUpTimeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWakeUpTimeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added as a child of root. A non-null root also
    // provides layout parameters even when the tree is not attached.
    return ViewDataBinding.<FragmentWakeUpTimeStatisticBinding>inflateInternal(inflater, R.layout.fragment_wake_up_time_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWakeUpTimeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWakeUpTimeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentWakeUpTimeStatisticBinding>inflateInternal(inflater, R.layout.fragment_wake_up_time_statistic, null, false, component);
  }

  public static FragmentWakeUpTimeStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWakeUpTimeStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of fragment_wake_up_time_statistic.
    return (FragmentWakeUpTimeStatisticBinding)bind(component, view, R.layout.fragment_wake_up_time_statistic);
  }
}
