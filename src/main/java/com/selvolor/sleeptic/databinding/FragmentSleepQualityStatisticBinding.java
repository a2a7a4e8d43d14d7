/*
 * Exposes the bar chart of the sleep-quality statistic layout and the ways to get a binding for
 * it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sleep_quality_statistic, and bind wraps an existing view. The subclass passes
 * the chart view in through the protected constructor.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.selvolor.sleeptic.R;

public abstract class FragmentSleepQualityStatisticBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChartSleepQuality;

  /**
   * Stores the chart found by the subclass. There is no bindable variable here.
   */
  protected FragmentSleepQualityStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barChartSleepQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartSleepQuality = barChartSleepQuality;
  }

  @NonNull
  public static FragmentSleepQualityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepQualityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root.
    return ViewDataBinding.<FragmentSleepQualityStatisticBinding>inflateInternal(inflater, R.layout.fragment_sleep_quality_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepQualityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepQualityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<FragmentSleepQualityStatisticBinding>inflateInternal(inflater, R.layout.fragment_sleep_quality_statistic, null, false, component);
  }

  public static FragmentSleepQualityStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepQualityStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentSleepQualityStatisticBinding)bind(component, view, R.layout.fragment_sleep_quality_statistic);
  }
}
