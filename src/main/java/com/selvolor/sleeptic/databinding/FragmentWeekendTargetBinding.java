/*
 * Holds typed references to the views of the fragment_weekend_target layout and offers static
 * factories that create a binding either by inflating that layout or by wrapping an already
 * inflated view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * passing R.layout.fragment_weekend_target. Subclasses fill the public fields once, through the
 * protected constructor, from the views they find in the inflated tree. The class keeps no state
 * of its own beyond those final references.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

import ng.max.slideview.SlideView;

public abstract class FragmentWeekendTargetBinding extends ViewDataBinding {
  /**
   * Only two subclasses in this document pass a view here; the other three pass null.
   */
  @NonNull
  public final ImageView backgroundIcon;

  /**
   * Every subclass in this document passes null for this field.
   */
  @NonNull
  public final ImageView backgroundIcon1;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final CustomTextViewBold diffHour;

  @NonNull
  public final CustomTextViewBold diffMinute;

  @NonNull
  public final TextViewRegular effHours;

  @NonNull
  public final TextViewRegular effMinute;

  @NonNull
  public final CustomTextViewBold endTime;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Receives slot 0 of the subclasses' bindings array, the layout's root, whose tag the subclasses
   * clear right after construction.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final TextViewRegular sleepTargetTitle;

  @NonNull
  public final SlideView slideView;

  @NonNull
  public final CustomTextViewBold startTime;

  @NonNull
  public final TextViewRegular targetAlarmSettings;

  @NonNull
  public final TextViewRegular targetSleepTime;

  @NonNull
  public final TextViewRegular targetWakeupTime;

  protected FragmentWeekendTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIcon, ImageView backgroundIcon1, ConstraintLayout constraintLayout7,
      CustomTextViewBold diffHour, CustomTextViewBold diffMinute, TextViewRegular effHours,
      TextViewRegular effMinute, CustomTextViewBold endTime, FrameLayout frameLayout,
      ConstraintLayout header, ConstraintLayout linearLayout6, LinearLayout linearLayout7,
      ConstraintLayout linearLayout8, TextViewRegular sleepTargetTitle, SlideView slideView,
      CustomTextViewBold startTime, TextViewRegular targetAlarmSettings,
      TextViewRegular targetSleepTime, TextViewRegular targetWakeupTime) {
    // _localFieldCount sizes the base class's table of observed fields; the subclasses here pass 0
    // because they observe nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIcon = backgroundIcon;
    this.backgroundIcon1 = backgroundIcon1;
    this.constraintLayout7 = constraintLayout7;
    this.diffHour = diffHour;
    this.diffMinute = diffMinute;
    this.effHours = effHours;
    this.effMinute = effMinute;
    this.endTime = endTime;
    this.frameLayout = frameLayout;
    this.header = header;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.sleepTargetTitle = sleepTargetTitle;
    this.slideView = slideView;
    this.startTime = startTime;
    this.targetAlarmSettings = targetAlarmSettings;
    this.targetSleepTime = targetSleepTime;
    this.targetWakeupTime = targetWakeupTime;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which stays null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentWeekendTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeekendTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentWeekendTargetBinding>inflateInternal(inflater, R.layout.fragment_weekend_target, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekendTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root view is attached nowhere and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeekendTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekendTargetBinding>inflateInternal(inflater, R.layout.fragment_weekend_target, null, false, component);
  }

  public static FragmentWeekendTargetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_weekend_target instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekendTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another class for
    // this view.
    return (FragmentWeekendTargetBinding)bind(component, view, R.layout.fragment_weekend_target);
  }
}
