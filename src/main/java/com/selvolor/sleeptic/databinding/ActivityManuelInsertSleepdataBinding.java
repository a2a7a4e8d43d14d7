/*
 * Declares the manual sleep-entry screen's binding: twelve final view fields and factories that
 * build it from R.layout.activity_manuel_insert_sleepdata. The constructor only stores the views
 * it receives, in parameter order, and touches none of them. Inflate overloads without a component
 * pass the default component on; bind overloads wrap a tree that is already inflated.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for activity_manuel_insert_sleepdata, where a night is entered by hand: the date,
 * bedtime and wake-up labels and times, the frame that holds the circular time picker,
 * the resulting hours and minutes, the save button and a loading indicator. No variables.
 */
public abstract class ActivityManuelInsertSleepdataBinding extends ViewDataBinding {
  /**
   * Found by id diffHour; the subclass passes it from slot 7.
   */
  @NonNull
  public final CustomTextViewBold diffHour;

  @NonNull
  public final CustomTextViewBold diffMinute;

  @NonNull
  public final TextViewRegular editDataDate;

  @NonNull
  public final TextViewRegular effHours;

  @NonNull
  public final TextViewRegular effMinute;

  /**
   * Found by id end_time; the subclass passes it from slot 5.
   */
  @NonNull
  public final CustomTextViewBold endTime;

  /**
   * Found by id frameLayout, slot 6; this binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AVLoadingIndicatorView progressLoadingBar;

  /**
   * Found by id save_manuel_sleep_data, slot 11; click handling is not set here.
   */
  @NonNull
  public final TextViewRegular saveManuelSleepData;

  /**
   * Found by id start_time; the subclass passes it from slot 3.
   */
  @NonNull
  public final CustomTextViewBold startTime;

  @NonNull
  public final TextViewRegular targetSleepTime;

  @NonNull
  public final TextViewRegular targetWakeupTime;

  /**
   * Parameters are sorted by field name, diffHour first and targetWakeupTime last, and subclasses
   * must pass the views in this order.
   */
  protected ActivityManuelInsertSleepdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextViewBold diffHour,
      CustomTextViewBold diffMinute,
      TextViewRegular editDataDate,
      TextViewRegular effHours,
      TextViewRegular effMinute,
      CustomTextViewBold endTime,
      FrameLayout frameLayout,
      AVLoadingIndicatorView progressLoadingBar,
      TextViewRegular saveManuelSleepData,
      CustomTextViewBold startTime,
      TextViewRegular targetSleepTime,
      TextViewRegular targetWakeupTime) {
    // _localFieldCount is how many observable fields the superclass tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.diffHour = diffHour;
    this.diffMinute = diffMinute;
    this.editDataDate = editDataDate;
    this.effHours = effHours;
    this.effMinute = effMinute;
    this.endTime = endTime;
    this.frameLayout = frameLayout;
    this.progressLoadingBar = progressLoadingBar;
    this.saveManuelSleepData = saveManuelSleepData;
    this.startTime = startTime;
    this.targetSleepTime = targetSleepTime;
    this.targetWakeupTime = targetWakeupTime;
  }

  @NonNull
  public static ActivityManuelInsertSleepdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManuelInsertSleepdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityManuelInsertSleepdataBinding>inflateInternal(inflater, R.layout.activity_manuel_insert_sleepdata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManuelInsertSleepdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManuelInsertSleepdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places the returned root view.
    return ViewDataBinding.<ActivityManuelInsertSleepdataBinding>inflateInternal(inflater, R.layout.activity_manuel_insert_sleepdata, null, false, component);
  }

  public static ActivityManuelInsertSleepdataBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManuelInsertSleepdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the result is cast to this type.
    return (ActivityManuelInsertSleepdataBinding)bind(component, view, R.layout.activity_manuel_insert_sleepdata);
  }
}
