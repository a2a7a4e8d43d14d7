/*
 * Declares the typed view fields for one recorded-sound list row, plus the static entry points
 * that create it. The inflate overloads expand snore_sounds_log_item_layout, and bind wraps an
 * existing root view. The short forms pass the default component to the deprecated ones, which
 * reach inflateInternal or the base bind with this layout's id. There is no bindable variable, so
 * callers set texts and click listeners on the fields directly.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for snore_sounds_log_item_layout, one recorded sound: a swipe row whose hidden
 * panel (tagged "Bottom3") holds the delete button, and whose surface shows the play
 * button, type, size and time. No variables.
 */
public abstract class SnoreSoundsLogItemLayoutBinding extends ViewDataBinding {
  /**
   * Looked up by id only; no binding sets its image.
   */
  @NonNull
  public final ImageView playPauseButton;

  /**
   * The layout's root view, held in slot 0 by the subclass.
   */
  @NonNull
  public final SwipeLayout snoreListSwipeLayout;

  @NonNull
  public final TextViewRegular soundsSize;

  @NonNull
  public final CustomTextViewBold soundsTime;

  @NonNull
  public final TextViewRegular soundsType;

  @NonNull
  public final ImageView trash;

  /**
   * Views arrive in field order, not slot order. The subclass maps each slot to its parameter.
   */
  protected SnoreSoundsLogItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playPauseButton,
      SwipeLayout snoreListSwipeLayout,
      TextViewRegular soundsSize,
      CustomTextViewBold soundsTime,
      TextViewRegular soundsType,
      ImageView trash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playPauseButton = playPauseButton;
    this.snoreListSwipeLayout = snoreListSwipeLayout;
    this.soundsSize = soundsSize;
    this.soundsTime = soundsTime;
    this.soundsType = soundsType;
    this.trash = trash;
  }

  @NonNull
  public static SnoreSoundsLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnoreSoundsLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnoreSoundsLogItemLayoutBinding>inflateInternal(inflater, R.layout.snore_sounds_log_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SnoreSoundsLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnoreSoundsLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned unattached, and the caller must add it to a parent.
    return ViewDataBinding.<SnoreSoundsLogItemLayoutBinding>inflateInternal(inflater, R.layout.snore_sounds_log_item_layout, null, false, component);
  }

  public static SnoreSoundsLogItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnoreSoundsLogItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type.
    return (SnoreSoundsLogItemLayoutBinding)bind(component, view, R.layout.snore_sounds_log_item_layout);
  }
}
