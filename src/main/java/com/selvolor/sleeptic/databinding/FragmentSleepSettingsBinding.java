/*
 * Declares the views and bindable string map of the sleep settings layout, plus the ways to obtain
 * a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sleep_settings, and bind wraps an existing view. A subclass supplies the views
 * through the protected constructor and implements setStaticKeys to store the map and refresh the
 * views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.wheelview.SwitchButton;

import java.util.Map;

public abstract class FragmentSleepSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameAll;

  @NonNull
  public final FrameLayout frameLayoutOfAutoStart;

  @NonNull
  public final FrameLayout frameLayoutOfSleepSounds;

  @NonNull
  public final FrameLayout frameLayoutOfTime;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final ImageView imgBackToSettingsFromSleepSettings;

  @NonNull
  public final LinearLayout sleepSettingsContainer;

  @NonNull
  public final FrameLayout soundListFragmentLayout;

  /**
   * Uses the SwitchButton from the helper.wheelview package, not a platform switch.
   */
  @NonNull
  public final SwitchButton switchButtonOfAuto;

  @NonNull
  public final TextViewRegular txtPfdOfTitle;

  /**
   * Changed only through setStaticKeys. getStaticKeys returns it as stored, null before any call.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Arguments are assigned to the final fields in the declared order, so a subclass must pass the
   * views in this order.
   */
  protected FragmentSleepSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameAll, FrameLayout frameLayoutOfAutoStart,
      FrameLayout frameLayoutOfSleepSounds, FrameLayout frameLayoutOfTime,
      ConstraintLayout frameOfMessagesList, ImageView imgBackToSettingsFromSleepSettings,
      LinearLayout sleepSettingsContainer, FrameLayout soundListFragmentLayout,
      SwitchButton switchButtonOfAuto, TextViewRegular txtPfdOfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameAll = frameAll;
    this.frameLayoutOfAutoStart = frameLayoutOfAutoStart;
    this.frameLayoutOfSleepSounds = frameLayoutOfSleepSounds;
    this.frameLayoutOfTime = frameLayoutOfTime;
    this.frameOfMessagesList = frameOfMessagesList;
    this.imgBackToSettingsFromSleepSettings = imgBackToSettingsFromSleepSettings;
    this.sleepSettingsContainer = sleepSettingsContainer;
    this.soundListFragmentLayout = soundListFragmentLayout;
    this.switchButtonOfAuto = switchButtonOfAuto;
    this.txtPfdOfTitle = txtPfdOfTitle;
  }

  /**
   * Implementations are expected to store the map and schedule a rebind.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentSleepSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false root only informs inflation.
    return ViewDataBinding.<FragmentSleepSettingsBinding>inflateInternal(inflater, R.layout.fragment_sleep_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<FragmentSleepSettingsBinding>inflateInternal(inflater, R.layout.fragment_sleep_settings, null, false, component);
  }

  public static FragmentSleepSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sleep_settings for the cast to this type to hold.
    return (FragmentSleepSettingsBinding)bind(component, view, R.layout.fragment_sleep_settings);
  }
}
