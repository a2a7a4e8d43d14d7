/*
 * Exposes the five id-bearing views of sleep_audio_fragment_layout: a RecyclerView, a
 * LinearLayout, a SeekBar and two time labels. It creates them by inflating the layout or by
 * binding to an existing tree. All overloads resolve through ViewDataBinding with
 * R.layout.sleep_audio_fragment_layout, which builds the subclass that fills these final fields.
 * The class changes no view and holds no playback state; seek position and times are written by
 * whoever holds the binding.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for sleep_audio_fragment_layout: the list of recorded night sounds and the player
 * bar (seek bar, elapsed and remaining time) shown while one plays. No variables.
 */
public abstract class SleepAudioFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular finalTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarParentLayout;

  @NonNull
  public final RecyclerView snoreSoundsList;

  @NonNull
  public final TextViewRegular timeElapsed;

  /**
   * Only the subclass calls this; the arguments follow field order, not the order the views sit in
   * the layout.
   */
  protected SleepAudioFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular finalTime,
      SeekBar seekBar,
      LinearLayout seekBarParentLayout,
      RecyclerView snoreSoundsList,
      TextViewRegular timeElapsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finalTime = finalTime;
    this.seekBar = seekBar;
    this.seekBarParentLayout = seekBarParentLayout;
    this.snoreSoundsList = snoreSoundsList;
    this.timeElapsed = timeElapsed;
  }

  /**
   * In a fragment's onCreateView, pass the container with attachToRoot false; the fragment adds
   * the returned root itself.
   */
  @NonNull
  public static SleepAudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepAudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SleepAudioFragmentLayoutBinding>inflateInternal(inflater, R.layout.sleep_audio_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params come from whatever later adds the view.
   */
  @NonNull
  public static SleepAudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepAudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepAudioFragmentLayoutBinding>inflateInternal(inflater, R.layout.sleep_audio_fragment_layout, null, false, component);
  }

  /**
   * Reuses any binding already stored on the view; otherwise it maps the given tree, which must
   * come from this layout.
   */
  public static SleepAudioFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepAudioFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SleepAudioFragmentLayoutBinding)bind(component, view, R.layout.sleep_audio_fragment_layout);
  }
}
