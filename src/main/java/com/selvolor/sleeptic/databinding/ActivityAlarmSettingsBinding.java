/*
 * Gives typed access to the views of the alarm settings layout, plus one bindable map of display
 * strings named staticKeys. The static inflate and bind factories turn either a LayoutInflater or
 * an already-inflated root view into a binding for R.layout.activity_alarm_settings. The overloads
 * without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component. The map is read through getStaticKeys and written through setStaticKeys, whose
 * implementation stores it and schedules the label texts to be written again. The view fields are
 * final and set once in the constructor, so they point to the same view objects for the life of
 * the binding.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.wheelview.SwitchButton;

import java.util.Map;

/**
 * Abstract so that a concrete subclass supplies setStaticKeys and the binding logic; callers hold
 * this type and get instances only through inflate or bind.
 */
public abstract class ActivityAlarmSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmRepeatOfDay;

  @NonNull
  public final ImageView closeSettings;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextViewRegular delayedMinute;

  @NonNull
  public final ConstraintLayout delayedSettings;

  @NonNull
  public final FrameLayout detailChildContainer;

  @NonNull
  public final ConstraintLayout dutiesSelected;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final TextViewRegular friday;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Shows the ALARM_REPEAT_DAY_CHAR1 entry of the map; tuesday, wendnesday, thursday, friday,
   * saturday and sunday take CHAR2 to CHAR7 in that order.
   */
  @NonNull
  public final TextViewRegular monday;

  @NonNull
  public final ConstraintLayout repeatSettings;

  @NonNull
  public final TextViewRegular saturday;

  /**
   * Its text comes from the SET_ALARM key of the map.
   */
  @NonNull
  public final TextViewRegular saveOrUpdateAlarm;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SeekBar seekBarVolumeSettings;

  @NonNull
  public final ConstraintLayout selectAlarmSound;

  /**
   * Its text comes from the ALARM_SETTINGS_SCREEN_SOUNDS key of the map.
   */
  @NonNull
  public final TextViewRegular soundAlarm;

  @NonNull
  public final TextViewRegular sunday;

  @NonNull
  public final SwitchButton switchButtonVibrationSettings;

  /**
   * textView, textView2, textView3, textView4, textView6 and textView8 take, in that order,
   * ALARM_SETTINGS, ALARM_SETTINGS_SCREEN_SOUND_LEVEL, ALARM_SETTINGS_SCREEN_VIBRATION,
   * ALARM_SETTINGS_SCREEN_SNOOZE, ALARM_SETTINGS_SCREEN_REPEAT and ALARM_GAMES.
   */
  @NonNull
  public final TextViewRegular textView;

  @NonNull
  public final TextViewRegular textView2;

  @NonNull
  public final TextViewRegular textView3;

  @NonNull
  public final TextViewRegular textView4;

  @NonNull
  public final TextViewRegular textView6;

  @NonNull
  public final TextViewRegular textView8;

  @NonNull
  public final TextViewRegular thursday;

  @NonNull
  public final TextViewRegular tuesday;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextViewRegular wendnesday;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Each view argument is
   * stored in the field of the same name, so the subclass must pass the views in exactly this
   * parameter order.
   */
  protected ActivityAlarmSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarmRepeatOfDay, ImageView closeSettings, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      TextViewRegular delayedMinute, ConstraintLayout delayedSettings,
      FrameLayout detailChildContainer, ConstraintLayout dutiesSelected,
      ConstraintLayout frameOfMessagesList, TextViewRegular friday, ImageView imageView,
      ImageView imageView2, ImageView imageView3, TextViewRegular monday,
      ConstraintLayout repeatSettings, TextViewRegular saturday, TextViewRegular saveOrUpdateAlarm,
      ScrollView scrollView2, SeekBar seekBarVolumeSettings, ConstraintLayout selectAlarmSound,
      TextViewRegular soundAlarm, TextViewRegular sunday,
      SwitchButton switchButtonVibrationSettings, TextViewRegular textView,
      TextViewRegular textView2, TextViewRegular textView3, TextViewRegular textView4,
      TextViewRegular textView6, TextViewRegular textView8, TextViewRegular thursday,
      TextViewRegular tuesday, View view3, View view4, TextViewRegular wendnesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmRepeatOfDay = alarmRepeatOfDay;
    this.closeSettings = closeSettings;
    this.constraintLayout = constraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.delayedMinute = delayedMinute;
    this.delayedSettings = delayedSettings;
    this.detailChildContainer = detailChildContainer;
    this.dutiesSelected = dutiesSelected;
    this.frameOfMessagesList = frameOfMessagesList;
    this.friday = friday;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.monday = monday;
    this.repeatSettings = repeatSettings;
    this.saturday = saturday;
    this.saveOrUpdateAlarm = saveOrUpdateAlarm;
    this.scrollView2 = scrollView2;
    this.seekBarVolumeSettings = seekBarVolumeSettings;
    this.selectAlarmSound = selectAlarmSound;
    this.soundAlarm = soundAlarm;
    this.sunday = sunday;
    this.switchButtonVibrationSettings = switchButtonVibrationSettings;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.view3 = view3;
    this.view4 = view4;
    this.wendnesday = wendnesday;
  }

  /**
   * Implementations store the map and schedule a rebind. A null map is accepted, and then every
   * label is given a null string.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  /**
   * Returns the stored reference itself, so changes made to the returned map are not shown until a
   * later setStaticKeys or invalidateAll makes the binding read it again.
   */
  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_alarm_settings and wraps the result; component is passed on to the
   * binding for any custom adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmSettingsBinding>inflateInternal(inflater, R.layout.activity_alarm_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * attached.
   */
  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmSettingsBinding>inflateInternal(inflater, R.layout.activity_alarm_settings, null, false, component);
  }

  /**
   * Wraps a root view of this layout that is already inflated, for example one set with
   * setContentView, instead of inflating a new one.
   */
  public static ActivityAlarmSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.activity_alarm_settings resolving to this class's
    // implementation.
    return (ActivityAlarmSettingsBinding)bind(component, view, R.layout.activity_alarm_settings);
  }
}
