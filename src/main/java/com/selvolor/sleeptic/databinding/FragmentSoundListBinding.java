/*
 * Gives typed access to the sleep-sound list layout: the list, a loading indicator, a back button
 * and a footer of player controls, plus a bindable map of display strings. The inflate overloads
 * build the view tree from R.layout.fragment_sound_list, and the bind overloads attach to a view
 * that already exists. Both routes delegate to the default component when none is given. Each view
 * reference is fixed once the constructor runs. The map is stored here but written only through
 * the abstract setStaticKeys, which the subclass implements to schedule a rebind.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

public abstract class FragmentSoundListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blurLayout;

  @NonNull
  public final TextViewRegular footerExpiredTime;

  @NonNull
  public final ImageView footerPlayPauseIcon;

  @NonNull
  public final ImageView footerPlayingSoundsIcon;

  @NonNull
  public final AppCompatTextView footerPlayingSoundsName;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final FrameLayout frameOfSleepSoundsContainer;

  @NonNull
  public final ImageView imgBackToSleepSettingsFromList;

  @NonNull
  public final ConstraintLayout mediaPlayerControllers;

  @NonNull
  public final AVLoadingIndicatorView progressLoadingBar;

  @NonNull
  public final RecyclerView recyclerSoundList;

  @NonNull
  public final ImageView timeList;

  @NonNull
  public final TextViewRegular txtPfdOfTitle;

  /**
   * Text lookup table keyed by string; the subclass copies its "SLEEP_SETTINGS_SLEEP_SOUNDS" entry
   * into txtPfdOfTitle during each binding pass.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The order of the view parameters must match the casts in the subclass constructor, because
   * each argument is taken by position from the bindings array.
   */
  protected FragmentSoundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blurLayout, TextViewRegular footerExpiredTime, ImageView footerPlayPauseIcon,
      ImageView footerPlayingSoundsIcon, AppCompatTextView footerPlayingSoundsName,
      ConstraintLayout frameOfMessagesList, FrameLayout frameOfSleepSoundsContainer,
      ImageView imgBackToSleepSettingsFromList, ConstraintLayout mediaPlayerControllers,
      AVLoadingIndicatorView progressLoadingBar, RecyclerView recyclerSoundList, ImageView timeList,
      TextViewRegular txtPfdOfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLayout = blurLayout;
    this.footerExpiredTime = footerExpiredTime;
    this.footerPlayPauseIcon = footerPlayPauseIcon;
    this.footerPlayingSoundsIcon = footerPlayingSoundsIcon;
    this.footerPlayingSoundsName = footerPlayingSoundsName;
    this.frameOfMessagesList = frameOfMessagesList;
    this.frameOfSleepSoundsContainer = frameOfSleepSoundsContainer;
    this.imgBackToSleepSettingsFromList = imgBackToSleepSettingsFromList;
    this.mediaPlayerControllers = mediaPlayerControllers;
    this.progressLoadingBar = progressLoadingBar;
    this.recyclerSoundList = recyclerSoundList;
    this.timeList = timeList;
    this.txtPfdOfTitle = txtPfdOfTitle;
  }

  /**
   * Subclasses must store the map and mark it dirty; assigning mStaticKeys directly would skip the
   * rebind, and the title would stay stale.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters come from the app-wide setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sound_list and returns the binding created for its root.
    return ViewDataBinding.<FragmentSoundListBinding>inflateInternal(inflater, R.layout.fragment_sound_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentSoundListBinding>inflateInternal(inflater, R.layout.fragment_sound_list, null, false, component);
  }

  public static FragmentSoundListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_sound_list for this cast to hold; the layout id selects the
    // matching binding.
    return (FragmentSoundListBinding)bind(component, view, R.layout.fragment_sound_list);
  }
}
