/*
 * Declares the typed view holder for the fragment_alarmy layout, a screen with hour and minute
 * WheelViews, AM and PM labels, selected-hour and selected-minute readouts and a set-alarm
 * CircleButton. It has no bindable variables, so its only use is typed access to views. inflate
 * and bind pass the layout id to the data binding library, which picks the concrete subclass for
 * the resource variant in use. That subclass fills every field through the protected constructor.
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

import at.markushi.ui.CircleButton;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewExtrabold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.wheelview.WheelView;

public abstract class FragmentAlarmyBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular alarmTimePickerTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final FrameLayout detailChildContainer;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextViewExtrabold selectedHour;

  @NonNull
  public final TextViewExtrabold selectedMinute;

  @NonNull
  public final CircleButton setAlarmButton;

  @NonNull
  public final TextViewExtrabold textView22;

  @NonNull
  public final CustomTextViewBold timeAm;

  @NonNull
  public final ConstraintLayout timePicker;

  @NonNull
  public final CustomTextViewBold timePm;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  /**
   * Stores each view argument unchanged, so a field holds whatever the subclass passes. Both the
   * Hdpi and Mdpi subclasses pass null for textView22.
   */
  protected FragmentAlarmyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular alarmTimePickerTitle, ImageView backButton,
      ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout9,
      FrameLayout detailChildContainer, ConstraintLayout frameOfMessagesList,
      LinearLayout linearLayout, TextViewExtrabold selectedHour, TextViewExtrabold selectedMinute,
      CircleButton setAlarmButton, TextViewExtrabold textView22, CustomTextViewBold timeAm,
      ConstraintLayout timePicker, CustomTextViewBold timePm, WheelView wheelViewHour,
      WheelView wheelViewMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTimePickerTitle = alarmTimePickerTitle;
    this.backButton = backButton;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout9 = constraintLayout9;
    this.detailChildContainer = detailChildContainer;
    this.frameOfMessagesList = frameOfMessagesList;
    this.linearLayout = linearLayout;
    this.selectedHour = selectedHour;
    this.selectedMinute = selectedMinute;
    this.setAlarmButton = setAlarmButton;
    this.textView22 = textView22;
    this.timeAm = timeAm;
    this.timePicker = timePicker;
    this.timePm = timePm;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @NonNull
  public static FragmentAlarmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_alarmy, adding it to root only when attachToRoot
    // is true, and returns the binding built for the inflated tree.
    return ViewDataBinding.<FragmentAlarmyBinding>inflateInternal(inflater, R.layout.fragment_alarmy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmyBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent view, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentAlarmyBinding>inflateInternal(inflater, R.layout.fragment_alarmy, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_alarmy, because the cast relies on the library
   * building the binding for that layout id.
   */
  public static FragmentAlarmyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlarmyBinding)bind(component, view, R.layout.fragment_alarmy);
  }
}
