/*
 * Gives typed access to the views of the activity_sounds_alarm layout and holds one bindable map
 * of display strings. It also provides the static factories that create the binding. The views
 * include playback images, a SeekBar, an AVLoadingIndicatorView, a SlideLayout and a FrameLayout
 * used as a container. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_sounds_alarm, and every bind overload ends in the base bind helper with the
 * same layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * map is written only through the abstract setStaticKeys, which a subclass implements to store it
 * and schedule the text update.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.swipebutton.SlideLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

/**
 * Abstract because a subclass supplies the view lookup and the code that copies map values into
 * views. Callers get instances from inflate or bind, not from the protected constructor.
 */
public abstract class ActivitySoundsAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout containerAlarmSounds;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgGoToSleepSettings;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlayOrStop;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final CustomTextViewBold nextAlarmTime;

  @NonNull
  public final ConstraintLayout padd;

  @NonNull
  public final AVLoadingIndicatorView progressLoadingBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final FrameLayout slideChild3;

  @NonNull
  public final SlideLayout sliderOfButton;

  @NonNull
  public final TextViewRegular textView15;

  @NonNull
  public final TextViewRegular textView9;

  @NonNull
  public final TextViewRegular txtDuties;

  @NonNull
  public final TextViewRegular txtNameOfSound;

  @NonNull
  public final TextViewRegular txtRemaining;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Receives views that the subclass has already resolved and keeps each in its final field. The
   * argument order must match the subclass's casts. _localFieldCount tells the base class how many
   * observed fields the binding tracks.
   */
  protected ActivitySoundsAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, LinearLayout constraintLayout3,
      ConstraintLayout containerAlarmSounds, FrameLayout fragmentContainer,
      ConstraintLayout frameOfMessagesList, ImageView imageView10, ImageView imageView9,
      ImageView imgGoToSleepSettings, ImageView imgNext, ImageView imgPlayOrStop,
      ImageView imgPrevious, CustomTextViewBold nextAlarmTime, ConstraintLayout padd,
      AVLoadingIndicatorView progressLoadingBar, SeekBar seekBar2, FrameLayout slideChild3,
      SlideLayout sliderOfButton, TextViewRegular textView15, TextViewRegular textView9,
      TextViewRegular txtDuties, TextViewRegular txtNameOfSound, TextViewRegular txtRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.containerAlarmSounds = containerAlarmSounds;
    this.fragmentContainer = fragmentContainer;
    this.frameOfMessagesList = frameOfMessagesList;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.imgGoToSleepSettings = imgGoToSleepSettings;
    this.imgNext = imgNext;
    this.imgPlayOrStop = imgPlayOrStop;
    this.imgPrevious = imgPrevious;
    this.nextAlarmTime = nextAlarmTime;
    this.padd = padd;
    this.progressLoadingBar = progressLoadingBar;
    this.seekBar2 = seekBar2;
    this.slideChild3 = slideChild3;
    this.sliderOfButton = sliderOfButton;
    this.textView15 = textView15;
    this.textView9 = textView9;
    this.txtDuties = txtDuties;
    this.txtNameOfSound = txtNameOfSound;
    this.txtRemaining = txtRemaining;
  }

  /**
   * The subclass stores the map in mStaticKeys and asks for a rebind. The views change on a later
   * binding pass, not during this call.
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
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the caller adds the view.
   */
  @NonNull
  public static ActivitySoundsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Common path for inflating with a parent: inflateInternal inflates
   * R.layout.activity_sounds_alarm and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static ActivitySoundsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySoundsAlarmBinding>inflateInternal(inflater, R.layout.activity_sounds_alarm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivitySoundsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attach, matching the one-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivitySoundsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySoundsAlarmBinding>inflateInternal(inflater, R.layout.activity_sounds_alarm, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, using the default component.
   */
  public static ActivitySoundsAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from R.layout.activity_sounds_alarm, since that
   * layout id picks the binding class that is returned.
   */
  @Deprecated
  public static ActivitySoundsAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySoundsAlarmBinding)bind(component, view, R.layout.activity_sounds_alarm);
  }
}
