/*
 * Gives typed access to the views of the R.layout.horizontal_scrollable_list_item layout, built on
 * ViewDataBinding. The constructor keeps one final reference for each view a subclass passes in.
 * Two bindable variables hold a DailyStatisticsDetail record and a map of label strings. The
 * static inflate and bind methods either create the view tree or attach to one that already
 * exists, and inflateInternal and bind choose the concrete subclass for the layout id, so callers
 * only see this abstract type. The setters are abstract so the subclass can flag which variable
 * changed and schedule a rebind, while the getters here just return the stored fields.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.model.DailyStatisticsDetail;

import java.util.Map;

public abstract class HorizontalScrollableListItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null once the object is built, and its value comes from the
   * constructor parameter in the same position.
   */
  @NonNull
  public final TextViewRegular avarageInfo;

  @NonNull
  public final CustomTextViewBold avarageValue;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final BarChart barChartSleepDebt;

  @NonNull
  public final BarChart barChartSleepTime;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView editSleepData;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextViewRegular staticsDailyList;

  @NonNull
  public final TextViewRegular stepsCount;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextViewRegular textView35;

  @NonNull
  public final TextViewRegular textView37;

  @NonNull
  public final TextViewRegular textView39;

  @NonNull
  public final TextViewRegular textView40;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextViewRegular textViewRegular;

  @NonNull
  public final CustomTextViewBold timeInBadValue;

  @NonNull
  public final TextViewRegular timeInBedInfo;

  @NonNull
  public final TextViewRegular timeSleepInfo;

  @NonNull
  public final CustomTextViewBold timeSleepValue;

  @NonNull
  public final CustomTextViewBold wokeup;

  @NonNull
  public final TextViewRegular wokeupInfo;

  /**
   * Holds the record whose values fill the numeric views. It is null until setDailyStatisticsData
   * stores a record.
   */
  @Bindable
  protected DailyStatisticsDetail mDailyStatisticsData;

  /**
   * Label text keyed by fixed string constants that the subclass looks up. A key that is absent
   * from the map leaves its label null.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view parameters are matched by
   * position, so reordering them here means the subclass's positional arguments must be reordered
   * too.
   */
  protected HorizontalScrollableListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewRegular avarageInfo, CustomTextViewBold avarageValue,
      BarChart barChart, BarChart barChartSleepDebt, BarChart barChartSleepTime,
      LineChart chartLine, ConstraintLayout constraintLayout13, ImageView editSleepData,
      ConstraintLayout header, ImageView imageView19, ImageView imageView20, ImageView imageView21,
      TextViewRegular staticsDailyList, TextViewRegular stepsCount, TextView textView26,
      TextView textView27, TextView textView28, TextViewRegular textView35, TextViewRegular textView37,
      TextViewRegular textView39, TextViewRegular textView40, TextView textView5, TextView textView7,
      TextViewRegular textViewRegular, CustomTextViewBold timeInBadValue, TextViewRegular timeInBedInfo,
      TextViewRegular timeSleepInfo, CustomTextViewBold timeSleepValue, CustomTextViewBold wokeup,
      TextViewRegular wokeupInfo) {
    // The superclass must be set up before the view fields are assigned, because Java requires
    // super to be the first statement.
    super(_bindingComponent, _root, _localFieldCount);
    this.avarageInfo = avarageInfo;
    this.avarageValue = avarageValue;
    this.barChart = barChart;
    this.barChartSleepDebt = barChartSleepDebt;
    this.barChartSleepTime = barChartSleepTime;
    this.chartLine = chartLine;
    this.constraintLayout13 = constraintLayout13;
    this.editSleepData = editSleepData;
    this.header = header;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.staticsDailyList = staticsDailyList;
    this.stepsCount = stepsCount;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textViewRegular = textViewRegular;
    this.timeInBadValue = timeInBadValue;
    this.timeInBedInfo = timeInBedInfo;
    this.timeSleepInfo = timeSleepInfo;
    this.timeSleepValue = timeSleepValue;
    this.wokeup = wokeup;
    this.wokeupInfo = wokeupInfo;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change on a later binding pass and not during this call.
   */
  public abstract void setDailyStatisticsData(@Nullable DailyStatisticsDetail dailyStatisticsData);

  @Nullable
  public DailyStatisticsDetail getDailyStatisticsData() {
    return mDailyStatisticsData;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static HorizontalScrollableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalScrollableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding the library made for
    // it, typed as this class.
    return ViewDataBinding.<HorizontalScrollableListItemBinding>inflateInternal(inflater, R.layout.horizontal_scrollable_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalScrollableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalScrollableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<HorizontalScrollableListItemBinding>inflateInternal(inflater, R.layout.horizontal_scrollable_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HorizontalScrollableListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalScrollableListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (HorizontalScrollableListItemBinding)bind(component, view, R.layout.horizontal_scrollable_list_item);
  }
}
