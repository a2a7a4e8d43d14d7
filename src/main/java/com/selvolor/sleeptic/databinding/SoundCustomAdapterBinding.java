/*
 * Gives typed access to the views of one sound_custom_adapter cell and the ways to obtain it. Each
 * inflate overload and each bind goes through ViewDataBinding with R.layout.sound_custom_adapter.
 * The overloads without a component pass DataBindingUtil's default component on to their
 * deprecated counterparts. The constructor is protected, so an instance is always a subclass such
 * as SoundCustomAdapterBindingImpl, which looks the views up and hands them in to fill the final
 * fields.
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

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for sound_custom_adapter, one cell of the sleep sounds grid: the sound's image,
 * a premium badge, and a bottom bar with the name and the play/pause button. No variables.
 */
public abstract class SoundCustomAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomBarView;

  @NonNull
  public final ImageView icMode;

  @NonNull
  public final ImageView imgPlayOrPauseButton;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextViewRegular soundsName;

  /**
   * _localFieldCount is the number of observable fields the binding watches; this layout has no
   * variables, so its implementation passes 0.
   */
  protected SoundCustomAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBarView,
      ImageView icMode,
      ImageView imgPlayOrPauseButton,
      ImageView premiumIcon,
      TextViewRegular soundsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarView = bottomBarView;
    this.icMode = icMode;
    this.imgPlayOrPauseButton = imgPlayOrPauseButton;
    this.premiumIcon = premiumIcon;
    this.soundsName = soundsName;
  }

  @NonNull
  public static SoundCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new cell to root; false only borrows root's layout params and
    // leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoundCustomAdapterBinding>inflateInternal(inflater, R.layout.sound_custom_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static SoundCustomAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell's root gets no layout params until some container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SoundCustomAdapterBinding>inflateInternal(inflater, R.layout.sound_custom_adapter, null, false, component);
  }

  public static SoundCustomAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoundCustomAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // relies on the layout id matching.
    return (SoundCustomAdapterBinding)bind(component, view, R.layout.sound_custom_adapter);
  }
}
