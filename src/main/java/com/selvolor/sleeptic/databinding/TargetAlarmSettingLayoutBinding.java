/*
 * Holds typed references to the views of the target_alarm_setting_layout: seven Buttons from mon
 * to sun, a SeekBar, a ScrollView, several text views, images and layouts, and two plain Views. It
 * also holds one bindable variable, a map from String to String. Static inflate and bind entry
 * points produce the binding, and every view field is fixed once in the constructor. Unlike the
 * two statistics bindings, this one carries data. Callers pass the map through setStaticKeys,
 * which a concrete subclass implements, and getStaticKeys reads the stored value back.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.util.Map;

public abstract class TargetAlarmSettingLayoutBinding extends ViewDataBinding {
  /**
   * Backing field for the only binding variable. It is protected so the subclass's setter can
   * assign it, and it stays null until something does.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  @NonNull
  public final ImageView closeSettings;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextViewRegular days;

  @NonNull
  public final TextViewRegular delayedMinute;

  @NonNull
  public final ConstraintLayout delayedSettings;

  @NonNull
  public final ConstraintLayout dutiesSelected;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  /**
   * The day buttons mon through sun are separate fields, not an array. Code that treats the days
   * as a group must list all seven itself.
   */
  @NonNull
  public final Button fri;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final FrameLayout linearLayout8;

  @NonNull
  public final Button mon;

  @NonNull
  public final ConstraintLayout remainingList;

  @NonNull
  public final TextViewRegular reminderMinute;

  @NonNull
  public final TextViewRegular reminderTitle;

  @NonNull
  public final Button sat;

  @NonNull
  public final TextViewRegular saveOrUpdateAlarm;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SeekBar seekBarVolumeSettings;

  @NonNull
  public final ConstraintLayout selectAlarmSound;

  @NonNull
  public final TextViewRegular soundAlarm;

  @NonNull
  public final Button sun;

  @NonNull
  public final TextViewRegular textView;

  @NonNull
  public final TextViewRegular textView2;

  @NonNull
  public final TextViewRegular textView4;

  @NonNull
  public final TextViewRegular textView8;

  @NonNull
  public final Button thu;

  @NonNull
  public final Button tue;

  /**
   * Typed as plain View, so only View methods are available on view3 and view4 without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final Button wed;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its views in exactly this
   * order, because many share a type, such as the nine TextViewRegular and seven Button arguments.
   * A swap there would compile but wire the wrong view.
   */
  protected TargetAlarmSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeSettings, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout5, TextViewRegular days, TextViewRegular delayedMinute,
      ConstraintLayout delayedSettings, ConstraintLayout dutiesSelected,
      ConstraintLayout frameOfMessagesList, Button fri, ImageView imageView, ImageView imageView11,
      ImageView imageView3, ConstraintLayout linearLayout3, FrameLayout linearLayout8, Button mon,
      ConstraintLayout remainingList, TextViewRegular reminderMinute,
      TextViewRegular reminderTitle, Button sat, TextViewRegular saveOrUpdateAlarm,
      ScrollView scrollView2, SeekBar seekBarVolumeSettings, ConstraintLayout selectAlarmSound,
      TextViewRegular soundAlarm, Button sun, TextViewRegular textView, TextViewRegular textView2,
      TextViewRegular textView4, TextViewRegular textView8, Button thu, Button tue, View view3,
      View view4, Button wed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSettings = closeSettings;
    this.constraintLayout = constraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.days = days;
    this.delayedMinute = delayedMinute;
    this.delayedSettings = delayedSettings;
    this.dutiesSelected = dutiesSelected;
    this.frameOfMessagesList = frameOfMessagesList;
    this.fri = fri;
    this.imageView = imageView;
    this.imageView11 = imageView11;
    this.imageView3 = imageView3;
    this.linearLayout3 = linearLayout3;
    this.linearLayout8 = linearLayout8;
    this.mon = mon;
    this.remainingList = remainingList;
    this.reminderMinute = reminderMinute;
    this.reminderTitle = reminderTitle;
    this.sat = sat;
    this.saveOrUpdateAlarm = saveOrUpdateAlarm;
    this.scrollView2 = scrollView2;
    this.seekBarVolumeSettings = seekBarVolumeSettings;
    this.selectAlarmSound = selectAlarmSound;
    this.soundAlarm = soundAlarm;
    this.sun = sun;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.thu = thu;
    this.tue = tue;
    this.view3 = view3;
    this.view4 = view4;
    this.wed = wed;
  }

  /**
   * Returns the reference held in mStaticKeys as it stands. It is null until that field is first
   * assigned, and it can be null again if setStaticKeys receives null.
   */
  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Implemented by the concrete binding, and it may be called with null.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is also added to root.
   * Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static TargetAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default. The result is the
   * inflated R.layout.target_alarm_setting_layout wrapped in a binding of this type.
   */
  @NonNull
  @Deprecated
  public static TargetAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TargetAlarmSettingLayoutBinding>inflateInternal(inflater, R.layout.target_alarm_setting_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static TargetAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TargetAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TargetAlarmSettingLayoutBinding>inflateInternal(inflater, R.layout.target_alarm_setting_layout, null, false, component);
  }

  /**
   * The view must be the root of a target_alarm_setting_layout tree, because the layout id passed
   * down decides which binding the library builds.
   */
  public static TargetAlarmSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TargetAlarmSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TargetAlarmSettingLayoutBinding)bind(component, view, R.layout.target_alarm_setting_layout);
  }
}
