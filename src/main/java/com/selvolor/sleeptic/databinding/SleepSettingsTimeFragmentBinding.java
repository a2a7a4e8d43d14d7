/*
 * Declares the typed view fields and the staticKeys holder for the minute-choice settings screen,
 * plus the static entry points that create it. The inflate overloads expand
 * sleep_settings_time_fragment, and bind attaches to an already inflated view. The short forms
 * pass the default binding component to their deprecated twins, and those all end in
 * inflateInternal or the base bind with this layout's id. The subclass fills the fields and
 * implements setStaticKeys.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

import java.util.Map;

/**
 * Binding for sleep_settings_time_fragment, the choice of 5, 10 or 15 minutes in the sleep
 * settings. staticKeys gives the title and the minute labels.
 */
public abstract class SleepSettingsTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackFromTimesOfSleep;

  @NonNull
  public final RadioButton rbFifteen;

  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioGroup rbGroupTimes;

  @NonNull
  public final RadioButton rbTen;

  /**
   * Read by the subclass on each binding pass. getStaticKeys returns it as last set, possibly
   * null.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Each view argument is
   * stored as is.
   */
  protected SleepSettingsTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackFromTimesOfSleep,
      RadioButton rbFifteen,
      RadioButton rbFive,
      RadioGroup rbGroupTimes,
      RadioButton rbTen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackFromTimesOfSleep = imgBackFromTimesOfSleep;
    this.rbFifteen = rbFifteen;
    this.rbFive = rbFive;
    this.rbGroupTimes = rbGroupTimes;
    this.rbTen = rbTen;
  }

  /**
   * Implementations store the map and schedule a rebind of the texts that read it.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static SleepSettingsTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepSettingsTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SleepSettingsTimeFragmentBinding>inflateInternal(inflater, R.layout.sleep_settings_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SleepSettingsTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepSettingsTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return ViewDataBinding.<SleepSettingsTimeFragmentBinding>inflateInternal(inflater, R.layout.sleep_settings_time_fragment, null, false, component);
  }

  public static SleepSettingsTimeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepSettingsTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base bind builds the matching binding. The result is cast to
    // this type.
    return (SleepSettingsTimeFragmentBinding)bind(component, view, R.layout.sleep_settings_time_fragment);
  }
}
