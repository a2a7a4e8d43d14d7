/*
 * Holds three views of daily_statistic_empty_layout (a bold text view, a ConstraintLayout and a
 * regular text view) and static factories that inflate that layout or bind a view already built
 * from it. Overloads without a component pass DataBindingUtil's default. The ones without a root
 * inflate with no parent and do not attach. The layout declares no bindable variables, so no
 * getters or setters sit beside the views.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class DailyStatisticEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextViewBold emptyEditSleepData;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextViewRegular staticsDailyList;

  /**
   * Stores the views handed in by the subclass; each is final and cannot be replaced after
   * construction.
   */
  protected DailyStatisticEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextViewBold emptyEditSleepData, ConstraintLayout header,
      TextViewRegular staticsDailyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyEditSleepData = emptyEditSleepData;
    this.header = header;
    this.staticsDailyList = staticsDailyList;
  }

  @NonNull
  public static DailyStatisticEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyStatisticEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DailyStatisticEmptyLayoutBinding>inflateInternal(inflater, R.layout.daily_statistic_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DailyStatisticEmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyStatisticEmptyLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Null root and false attach, so the tree is returned without a parent.
    return ViewDataBinding.<DailyStatisticEmptyLayoutBinding>inflateInternal(inflater, R.layout.daily_statistic_empty_layout, null, false, component);
  }

  @NonNull
  public static DailyStatisticEmptyLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyStatisticEmptyLayoutBinding bind(View view, Object component) {
    return (DailyStatisticEmptyLayoutBinding)bind(component, view, R.layout.daily_statistic_empty_layout);
  }
}
