/*
 * Holds typed references to the views of the statics_daily_list_item layout (three bar charts, a
 * line chart, labels and icons) and provides static ways to obtain them. The inflate overloads
 * build the view tree from that layout. The bind overloads wrap a tree that already exists. Both
 * routes go through ViewDataBinding, and every field is set once in the protected constructor.
 * Callers then read the public final fields directly to fill the charts and texts, because the
 * binding declares no variables and pushes nothing into the views on its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * The concrete subclass, StaticsDailyListItemBindingImpl, looks up each view by id and hands it to
 * the protected constructor below.
 */
public abstract class StaticsDailyListItemBinding extends ViewDataBinding {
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
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView longestNight;

  @NonNull
  public final CustomTextViewBold shortestNight;

  @NonNull
  public final TextViewRegular textView23;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  /**
   * _localFieldCount is the number of observable fields tracked, and the subclass passes 0. Each
   * view argument is stored as given, in this fixed parameter order. Reordering the parameters
   * therefore means reordering the casts in the subclass too. Most parameters share a type, so a
   * swap would still compile but would wire the wrong view.
   */
  protected StaticsDailyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, BarChart barChartSleepDebt, BarChart barChartSleepTime,
      LineChart chartLine, ConstraintLayout constraintLayout13,
      ConstraintLayout frameOfMessagesList, ImageView imageView17, ImageView imageView19,
      ImageView imageView20, ImageView imageView21, TextView longestNight,
      CustomTextViewBold shortestNight, TextViewRegular textView23, TextView textView26,
      TextView textView27, TextView textView28, TextView textView29, TextView textView30,
      TextView textView31, TextView textView32, TextView textView33, TextView textView34,
      TextView textView35, TextView textView37, TextView textView39, TextView textView40) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.barChartSleepDebt = barChartSleepDebt;
    this.barChartSleepTime = barChartSleepTime;
    this.chartLine = chartLine;
    this.constraintLayout13 = constraintLayout13;
    this.frameOfMessagesList = frameOfMessagesList;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.longestNight = longestNight;
    this.shortestNight = shortestNight;
    this.textView23 = textView23;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.textView40 = textView40;
  }

  /**
   * Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last stored,
   * possibly null. With a non-null root and attachToRoot false, root only supplies layout
   * parameters. With attachToRoot true, the new tree is also added to root.
   */
  @NonNull
  public static StaticsDailyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default. The result is the
   * inflated R.layout.statics_daily_list_item wrapped in a binding of this type.
   */
  @NonNull
  @Deprecated
  public static StaticsDailyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticsDailyListItemBinding>inflateInternal(inflater, R.layout.statics_daily_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root are not applied. The
   * caller has to supply layout parameters when adding the view to a container.
   */
  @NonNull
  public static StaticsDailyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsDailyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaticsDailyListItemBinding>inflateInternal(inflater, R.layout.statics_daily_list_item, null, false, component);
  }

  /**
   * The view must be the root of a statics_daily_list_item tree, because the layout id passed down
   * tells the library which binding to build for it.
   */
  public static StaticsDailyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticsDailyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StaticsDailyListItemBinding)bind(component, view, R.layout.statics_daily_list_item);
  }
}
