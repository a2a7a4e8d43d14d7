/*
 * Declares references to twelve views of the fragment_sleep_statistic_new layout plus a
 * daily-statistics view model, and offers static factories to inflate or bind that layout.
 * Overloads without a component forward to those taking DataBindingUtil's default component, which
 * hand the layout id to ViewDataBinding. A subclass implements setDailyViewModel and turns changes
 * in the view model's observable into view updates. All view fields are final and assigned once in
 * the constructor.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel;

public abstract class FragmentSleepStatisticNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioSegment;

  @NonNull
  public final FrameLayout frameContainerSleepAnalysis;

  @NonNull
  public final ImageView imgNextDaysStatictics;

  @NonNull
  public final ImageView imgPreviousDay;

  @NonNull
  public final ImageView imgStatisticEdit;

  @NonNull
  public final TextView logSegment;

  @NonNull
  public final ConstraintLayout segmentButtonContainer;

  @NonNull
  public final TextView sleepStatisticTitle;

  @NonNull
  public final TextView statisticSegment;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView txtDate;

  @Bindable
  protected DailyStatisticsViewModel mDailyViewModel;

  /**
   * The twelve view arguments arrive in the order the subclass reads them from its bindings array,
   * and each is stored in the matching field.
   */
  protected FragmentSleepStatisticNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioSegment, FrameLayout frameContainerSleepAnalysis,
      ImageView imgNextDaysStatictics, ImageView imgPreviousDay, ImageView imgStatisticEdit,
      TextView logSegment, ConstraintLayout segmentButtonContainer, TextView sleepStatisticTitle,
      TextView statisticSegment, TextView textView24, TextView textView36, TextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSegment = audioSegment;
    this.frameContainerSleepAnalysis = frameContainerSleepAnalysis;
    this.imgNextDaysStatictics = imgNextDaysStatictics;
    this.imgPreviousDay = imgPreviousDay;
    this.imgStatisticEdit = imgStatisticEdit;
    this.logSegment = logSegment;
    this.segmentButtonContainer = segmentButtonContainer;
    this.sleepStatisticTitle = sleepStatisticTitle;
    this.statisticSegment = statisticSegment;
    this.textView24 = textView24;
    this.textView36 = textView36;
    this.txtDate = txtDate;
  }

  public abstract void setDailyViewModel(@Nullable DailyStatisticsViewModel DailyViewModel);

  @Nullable
  public DailyStatisticsViewModel getDailyViewModel() {
    // Null until setDailyViewModel has been called with a view model.
    return mDailyViewModel;
  }

  @NonNull
  public static FragmentSleepStatisticNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets an app-wide DataBindingComponent apply without the caller passing
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepStatisticNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentSleepStatisticNewBinding>inflateInternal(inflater, R.layout.fragment_sleep_statistic_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepStatisticNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepStatisticNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentSleepStatisticNewBinding>inflateInternal(inflater, R.layout.fragment_sleep_statistic_new, null, false, component);
  }

  @NonNull
  public static FragmentSleepStatisticNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepStatisticNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_sleep_statistic_new; any other layout fails the
    // cast.
    return (FragmentSleepStatisticNewBinding)bind(component, view, R.layout.fragment_sleep_statistic_new);
  }
}
