/*
 * Gives typed access to the views of the activity_sleep_mode layout and holds one bindable map of
 * display strings. It also provides the static factories that create the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_sleep_mode, and every
 * bind overload ends in the base bind helper with the same layout id. A caller can either inflate
 * new views or wrap a view tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The map is written through the abstract setStaticKeys,
 * which a subclass implements to store it and refresh the bound text.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.wheelview.SwitchButton;

import java.util.Map;

/**
 * Abstract because a subclass supplies the view lookup and the code that copies map values into
 * views. Callers get an instance from inflate or bind, not from the protected constructor.
 */
public abstract class ActivitySleepModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chargingLayout;

  @NonNull
  public final ImageView closeChargingButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout containerAlarmSounds;

  @NonNull
  public final CustomTextViewBold countDownText;

  @NonNull
  public final CustomTextViewBold currentTime;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final CustomTextViewBold goodNightMessage;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout modeContainer;

  @NonNull
  public final CustomTextViewBold nextAlarmTime;

  @NonNull
  public final ConstraintLayout padd;

  @NonNull
  public final ImageView stopSnoozeButton;

  @NonNull
  public final SwitchButton switchCharging;

  @NonNull
  public final TextViewRegular textView9;

  @NonNull
  public final TextViewRegular touchForStopped;

  @NonNull
  public final TextView txtChargingDescription;

  @NonNull
  public final TextView txtChargingDontShow;

  @NonNull
  public final CustomTextViewBold txtRemaining;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Receives views that the subclass has already resolved and keeps each in its final field.
   * _localFieldCount tells the base class how many observed fields the binding tracks.
   */
  protected ActivitySleepModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chargingLayout, ImageView closeChargingButton,
      ConstraintLayout constraintLayout2, ConstraintLayout containerAlarmSounds,
      CustomTextViewBold countDownText, CustomTextViewBold currentTime,
      ConstraintLayout frameOfMessagesList, CustomTextViewBold goodNightMessage,
      ImageView imageView16, ConstraintLayout modeContainer, CustomTextViewBold nextAlarmTime,
      ConstraintLayout padd, ImageView stopSnoozeButton, SwitchButton switchCharging,
      TextViewRegular textView9, TextViewRegular touchForStopped,
      TextView txtChargingDescription, TextView txtChargingDontShow,
      CustomTextViewBold txtRemaining, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingLayout = chargingLayout;
    this.closeChargingButton = closeChargingButton;
    this.constraintLayout2 = constraintLayout2;
    this.containerAlarmSounds = containerAlarmSounds;
    this.countDownText = countDownText;
    this.currentTime = currentTime;
    this.frameOfMessagesList = frameOfMessagesList;
    this.goodNightMessage = goodNightMessage;
    this.imageView16 = imageView16;
    this.modeContainer = modeContainer;
    this.nextAlarmTime = nextAlarmTime;
    this.padd = padd;
    this.stopSnoozeButton = stopSnoozeButton;
    this.switchCharging = switchCharging;
    this.textView9 = textView9;
    this.touchForStopped = touchForStopped;
    this.txtChargingDescription = txtChargingDescription;
    this.txtChargingDontShow = txtChargingDontShow;
    this.txtRemaining = txtRemaining;
    this.videoView = videoView;
  }

  /**
   * The subclass stores the map in mStaticKeys, marks the text as stale and asks for a rebind. The
   * views change on the next binding pass, not during this call.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  /**
   * Returns the stored reference itself, or null before any map has been set.
   */
  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the caller must add the view.
   */
  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Common path for inflating with a parent: inflateInternal inflates R.layout.activity_sleep_mode
   * and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepModeBinding>inflateInternal(inflater, R.layout.activity_sleep_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters from a parent yet.
   */
  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attach, so the views are never added to any parent here.
   */
  @NonNull
  @Deprecated
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepModeBinding>inflateInternal(inflater, R.layout.activity_sleep_mode, null, false, component);
  }

  public static ActivitySleepModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from R.layout.activity_sleep_mode, since that
   * layout id picks the binding class that is returned.
   */
  @Deprecated
  public static ActivitySleepModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySleepModeBinding)bind(component, view, R.layout.activity_sleep_mode);
  }
}
