/*
 * Declares the typed view fields and the dailyViewModel holder of the daily statistics screen,
 * plus the static inflate and bind entry points that create it. The short inflate and bind forms
 * pass the default binding component to their deprecated twins. Those all resolve
 * sleep_statistics_fragment_layout by its id through inflateInternal or the base bind. The
 * subclass fills the fields, implements setDailyViewModel and reads the texts from the view
 * model's observable.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel;

/**
 * Binding for sleep_statistics_fragment_layout, the daily statistics: the quality pie chart
 * and the values of sleep time, quality, bedtime, wake-up, debt, average and steps. Their
 * labels are read from dailyViewModel's observable and follow its changes.
 */
public abstract class SleepStatisticsFragmentLayoutBinding extends ViewDataBinding {
  /**
   * imageView2, imageView4 and imageView5 are only looked up by id; no value is bound to them.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Chart view exposed for code to fill. No binding expression writes to it.
   */
  @NonNull
  public final PieChart mChart;

  @NonNull
  public final CustomTextViewBold textGoToBedTime;

  @NonNull
  public final CustomTextViewBold textSleepCountryAvarage;

  @NonNull
  public final CustomTextViewBold textSleepDept;

  @NonNull
  public final CustomTextViewBold textSleepQuality;

  @NonNull
  public final CustomTextViewBold textSleepTime;

  @NonNull
  public final CustomTextViewBold textSteps;

  @NonNull
  public final CustomTextViewBold textWakeUpTime;

  /**
   * Its text is set on each binding pass from the observable's save_automaticly value. The other
   * value views stay private to the subclass.
   */
  @NonNull
  public final TextViewRegular txtManualSettings;

  /**
   * Stays null until setDailyViewModel runs. While it is null, every bound text is cleared to null
   * on the next pass.
   */
  @Bindable
  protected DailyStatisticsViewModel mDailyViewModel;

  /**
   * _localFieldCount tells the base how many observables the subclass watches. The subclass passes
   * one, for the view model's observable.
   */
  protected SleepStatisticsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2,
      ImageView imageView4,
      ImageView imageView5,
      PieChart mChart,
      CustomTextViewBold textGoToBedTime,
      CustomTextViewBold textSleepCountryAvarage,
      CustomTextViewBold textSleepDept,
      CustomTextViewBold textSleepQuality,
      CustomTextViewBold textSleepTime,
      CustomTextViewBold textSteps,
      CustomTextViewBold textWakeUpTime,
      TextViewRegular txtManualSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.mChart = mChart;
    this.textGoToBedTime = textGoToBedTime;
    this.textSleepCountryAvarage = textSleepCountryAvarage;
    this.textSleepDept = textSleepDept;
    this.textSleepQuality = textSleepQuality;
    this.textSleepTime = textSleepTime;
    this.textSteps = textSteps;
    this.textWakeUpTime = textWakeUpTime;
    this.txtManualSettings = txtManualSettings;
  }

  /**
   * Implementations store the model, raise the dailyViewModel property change and schedule a
   * rebind.
   */
  public abstract void setDailyViewModel(@Nullable DailyStatisticsViewModel dailyViewModel);

  @Nullable
  public DailyStatisticsViewModel getDailyViewModel() {
    return mDailyViewModel;
  }

  @NonNull
  public static SleepStatisticsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepStatisticsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When root is given, it
    // still supplies the layout parameters.
    return ViewDataBinding.<SleepStatisticsFragmentLayoutBinding>inflateInternal(inflater, R.layout.sleep_statistics_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SleepStatisticsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepStatisticsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepStatisticsFragmentLayoutBinding>inflateInternal(inflater, R.layout.sleep_statistics_fragment_layout, null, false, component);
  }

  public static SleepStatisticsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepStatisticsFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id, and the result is cast to this type.
    return (SleepStatisticsFragmentLayoutBinding)bind(component, view, R.layout.sleep_statistics_fragment_layout);
  }
}
