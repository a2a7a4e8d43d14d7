/*
 * Declares the typed view holder for the activity_none_mission layout. Callers get an instance
 * through inflate or bind, which pass the layout id to the data binding library. The library
 * returns a concrete subclass whose constructor fills the six public view fields once. The
 * bindable staticKeys map is the only variable: the subclass stores it in mStaticKeys, and
 * getStaticKeys reads it back.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.swipebutton.SlideLayout;

import java.util.Map;

public abstract class ActivityNoneMissionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextViewBold currentTime;

  @NonNull
  public final TextViewRegular delayedAlarm;

  @NonNull
  public final FrameLayout slideChild;

  @NonNull
  public final SlideLayout sliderOfButtonStopAlarms;

  @NonNull
  public final ImageView stopAlarm;

  @NonNull
  public final TextViewRegular textView38;

  /**
   * Lookup table of display strings keyed by constant names. It is protected so the subclass can
   * write it in setStaticKeys and read it during its binding pass. It stays null until a caller
   * sets it.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields to track; the concrete subclass passes 0.
   */
  protected ActivityNoneMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextViewBold currentTime, TextViewRegular delayedAlarm, FrameLayout slideChild,
      SlideLayout sliderOfButtonStopAlarms, ImageView stopAlarm, TextViewRegular textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTime = currentTime;
    this.delayedAlarm = delayedAlarm;
    this.slideChild = slideChild;
    this.sliderOfButtonStopAlarms = sliderOfButtonStopAlarms;
    this.stopAlarm = stopAlarm;
    this.textView38 = textView38;
  }

  /**
   * The subclass stores the map, marks it dirty and schedules a rebind. Null is accepted and leads
   * to null text on the bound view.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityNoneMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoneMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoneMissionBinding>inflateInternal(inflater, R.layout.activity_none_mission, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached to no view group until the caller adds
   * its root.
   */
  @NonNull
  public static ActivityNoneMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoneMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoneMissionBinding>inflateInternal(inflater, R.layout.activity_none_mission, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_none_mission, because the result is cast to this
   * binding type.
   */
  public static ActivityNoneMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoneMissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoneMissionBinding)bind(component, view, R.layout.activity_none_mission);
  }
}
