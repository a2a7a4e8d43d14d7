/*
 * Declares the views of the weekly and monthly statistics layout and the WeeklyStatisticsViewModel
 * variable bound to it. The constructor stores each view it is handed. A subclass supplies those
 * views from its slot mapping and implements setWeeklyViewModel, which stores the model and
 * schedules a rebind. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * fragment_week_and_monthly_statistics. Both bind overloads cast the binding for a view already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel;

public abstract class FragmentWeekAndMonthlyStatisticsBinding extends ViewDataBinding {
  /**
   * Container views and images are only exposed for code to reach. Among these fields, only the
   * five radio buttons and three text views receive bound text in the subclass.
   */
  @NonNull
  public final ConstraintLayout avarageMonthWeekContainer;

  @NonNull
  public final ConstraintLayout avarageMonthWeekContainerTime;

  @NonNull
  public final TextView countryAverages;

  @NonNull
  public final ConstraintLayout graphsContainer;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView222;

  @NonNull
  public final FrameLayout monthsWeeksStatisticsContainer;

  /**
   * This button's text, like that of the other four radio buttons, comes from the view model's
   * observable during a binding pass.
   */
  @NonNull
  public final RadioButton radioGoToBedTime;

  @NonNull
  public final LinearLayout radioGroupContainer;

  @NonNull
  public final RadioButton radioSleepQuality;

  @NonNull
  public final RadioButton radioSleepTime;

  @NonNull
  public final RadioButton radioSteps;

  @NonNull
  public final RadioButton radioWakeUpTime;

  /**
   * The group that holds the five radio buttons; it is exposed as a view, and no binding logic
   * touches it here.
   */
  @NonNull
  public final RadioGroup rgrp;

  @NonNull
  public final ConstraintLayout rootGraphs;

  @NonNull
  public final TextView sleepDeptTime;

  @NonNull
  public final TextView textTypeStatistic;

  /**
   * txtCountryAverages, txtNoDataEntry and txtSleepDeptTime are the three plain text views whose
   * text is bound. countryAverages and sleepDeptTime are separate, unbound views.
   */
  @NonNull
  public final TextView txtCountryAverages;

  @NonNull
  public final TextView txtNoDataEntry;

  @NonNull
  public final TextView txtSleepDeptTime;

  /**
   * Bindable so that changes to it can be announced by property id. It stays null until
   * setWeeklyViewModel is called.
   */
  @Bindable
  protected WeeklyStatisticsViewModel mWeeklyViewModel;

  /**
   * The view arguments must be passed in this exact order; the subclass supplies them as casts
   * from its bindings array.
   */
  protected FragmentWeekAndMonthlyStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout avarageMonthWeekContainer,
      ConstraintLayout avarageMonthWeekContainerTime, TextView countryAverages,
      ConstraintLayout graphsContainer, ImageView imageView22, ImageView imageView222,
      FrameLayout monthsWeeksStatisticsContainer, RadioButton radioGoToBedTime,
      LinearLayout radioGroupContainer, RadioButton radioSleepQuality, RadioButton radioSleepTime,
      RadioButton radioSteps, RadioButton radioWakeUpTime, RadioGroup rgrp,
      ConstraintLayout rootGraphs, TextView sleepDeptTime, TextView textTypeStatistic,
      TextView txtCountryAverages, TextView txtNoDataEntry, TextView txtSleepDeptTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avarageMonthWeekContainer = avarageMonthWeekContainer;
    this.avarageMonthWeekContainerTime = avarageMonthWeekContainerTime;
    this.countryAverages = countryAverages;
    this.graphsContainer = graphsContainer;
    this.imageView22 = imageView22;
    this.imageView222 = imageView222;
    this.monthsWeeksStatisticsContainer = monthsWeeksStatisticsContainer;
    this.radioGoToBedTime = radioGoToBedTime;
    this.radioGroupContainer = radioGroupContainer;
    this.radioSleepQuality = radioSleepQuality;
    this.radioSleepTime = radioSleepTime;
    this.radioSteps = radioSteps;
    this.radioWakeUpTime = radioWakeUpTime;
    this.rgrp = rgrp;
    this.rootGraphs = rootGraphs;
    this.sleepDeptTime = sleepDeptTime;
    this.textTypeStatistic = textTypeStatistic;
    this.txtCountryAverages = txtCountryAverages;
    this.txtNoDataEntry = txtNoDataEntry;
    this.txtSleepDeptTime = txtSleepDeptTime;
  }

  /**
   * The implementation stores the model, marks every bound text dirty and requests a rebind.
   * Passing null is allowed and leads to null texts on the next pass.
   */
  public abstract void setWeeklyViewModel(@Nullable WeeklyStatisticsViewModel weeklyViewModel);

  @Nullable
  public WeeklyStatisticsViewModel getWeeklyViewModel() {
    // Returns the last model passed to setWeeklyViewModel, or null if none has been set.
    return mWeeklyViewModel;
  }

  @NonNull
  public static FragmentWeekAndMonthlyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeekAndMonthlyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root. A non-null root also gives the new
    // tree its layout parameters.
    return ViewDataBinding.<FragmentWeekAndMonthlyStatisticsBinding>inflateInternal(inflater, R.layout.fragment_week_and_monthly_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekAndMonthlyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeekAndMonthlyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root comes back detached.
    return ViewDataBinding.<FragmentWeekAndMonthlyStatisticsBinding>inflateInternal(inflater, R.layout.fragment_week_and_monthly_statistics, null, false, component);
  }

  public static FragmentWeekAndMonthlyStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekAndMonthlyStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of fragment_week_and_monthly_statistics.
    return (FragmentWeekAndMonthlyStatisticsBinding)bind(component, view, R.layout.fragment_week_and_monthly_statistics);
  }
}
