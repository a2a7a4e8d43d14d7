/*
 * Gives typed access to the bar chart in the fragment_step_statistic layout and creates this
 * binding type. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout.
 * Both bind overloads wrap a view tree that was already inflated from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() into the deprecated overload that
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

import com.github.mikephil.charting.charts.BarChart;
import com.selvolor.sleeptic.R;

public abstract class FragmentStepStatisticBinding extends ViewDataBinding {
  /**
   * The chart view from the layout. The constructor assigns it once, from the view the subclass
   * found while mapping the layout, and it cannot be replaced afterwards.
   */
  @NonNull
  public final BarChart barChartStep;

  protected FragmentStepStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChartStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartStep = barChartStep;
  }

  @NonNull
  public static FragmentStepStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root as a child. A non-null root
    // also supplies the layout parameters for the new tree.
    return ViewDataBinding.<FragmentStepStatisticBinding>inflateInternal(inflater, R.layout.fragment_step_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters until the caller attaches it.
    return ViewDataBinding.<FragmentStepStatisticBinding>inflateInternal(inflater, R.layout.fragment_step_statistic, null, false, component);
  }

  public static FragmentStepStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_step_statistic; a view from any other
    // layout does not yield this binding type.
    return (FragmentStepStatisticBinding)bind(component, view, R.layout.fragment_step_statistic);
  }
}
