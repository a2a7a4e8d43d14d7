/*
 * Declares the views and the bindable string map of the rate screen layout, plus the ways to
 * obtain a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_rate, and bind wraps an already inflated view. The concrete subclass fills the
 * view fields through the protected constructor and implements setStaticKeys.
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

import java.util.Map;

public abstract class FragmentRateBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular btnSendRatingPoints;

  @NonNull
  public final FrameLayout containerRateToForm;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final ImageView imgBackToSettingsFromRateUs;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextViewRegular txtPfdOfTitle;

  /**
   * Written only through the subclass's setStaticKeys. getStaticKeys returns it as stored, null
   * until set.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The subclass must pass the views in this exact parameter order. Each is stored once and the
   * fields are final.
   */
  protected FragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular btnSendRatingPoints, FrameLayout containerRateToForm,
      ConstraintLayout frameOfMessagesList, ImageView imgBackToSettingsFromRateUs,
      LinearLayout starLayout, TextViewRegular txtPfdOfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendRatingPoints = btnSendRatingPoints;
    this.containerRateToForm = containerRateToForm;
    this.frameOfMessagesList = frameOfMessagesList;
    this.imgBackToSettingsFromRateUs = imgBackToSettingsFromRateUs;
    this.starLayout = starLayout;
    this.txtPfdOfTitle = txtPfdOfTitle;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only informs
    // inflation.
    return ViewDataBinding.<FragmentRateBinding>inflateInternal(inflater, R.layout.fragment_rate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<FragmentRateBinding>inflateInternal(inflater, R.layout.fragment_rate, null, false, component);
  }

  public static FragmentRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the fragment_rate layout, and the result is cast to
    // this type.
    return (FragmentRateBinding)bind(component, view, R.layout.fragment_rate);
  }
}
