/*
 * Gives typed access to the sleep-time statistic layout and exposes its line chart as a final
 * field. Two paths create an instance: the inflate overloads build the layout from
 * R.layout.fragment_sleep_time_statistic, and the bind overloads attach to a view that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads that take one. The concrete subclass decides how the chart view is
 * located.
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

public abstract class FragmentSleepTimeStatisticBinding extends ViewDataBinding {
  @NonNull
  public final LineChart cubicChart;

  protected FragmentSleepTimeStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart cubicChart) {
    super(_bindingComponent, _root, _localFieldCount);
    // The chart reference is fixed at construction, so callers can configure it directly without
    // looking it up by id.
    this.cubicChart = cubicChart;
  }

  @NonNull
  public static FragmentSleepTimeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepTimeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds, returning the instance that matches this layout.
    return ViewDataBinding.<FragmentSleepTimeStatisticBinding>inflateInternal(inflater, R.layout.fragment_sleep_time_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepTimeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepTimeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentSleepTimeStatisticBinding>inflateInternal(inflater, R.layout.fragment_sleep_time_statistic, null, false, component);
  }

  public static FragmentSleepTimeStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepTimeStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sleep_time_statistic; the
    // layout id is passed so the matching binding class is chosen.
    return (FragmentSleepTimeStatisticBinding)bind(component, view, R.layout.fragment_sleep_time_statistic);
  }
}
