/*
 * Exposes the three id-bearing views of rate_layout as final fields. It creates them either by
 * inflating the layout or by binding to a tree inflated earlier. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.rate_layout, which builds the subclass that passes the
 * views to the protected constructor; the class itself changes no view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for rate_layout (hdpi only): a rating view with a title, a description and the
 * row the stars are added to. No variables.
 */
public abstract class RateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextViewBold rateApp;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextViewRegular starText;

  /**
   * Only the subclass calls this. The argument order is rateApp, starLayout, starText, which
   * differs from the slot numbers the subclass finds them at.
   */
  protected RateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextViewBold rateApp,
      LinearLayout starLayout,
      TextViewRegular starText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateApp = rateApp;
    this.starLayout = starLayout;
    this.starText = starText;
  }

  /**
   * Pass the container as root with attachToRoot false to keep the root's layout params without
   * adding the view.
   */
  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateLayoutBinding>inflateInternal(inflater, R.layout.rate_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_* attributes of the root LinearLayout are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateLayoutBinding>inflateInternal(inflater, R.layout.rate_layout, null, false, component);
  }

  /**
   * Returns a binding already stored on the view if there is one; otherwise it maps the existing
   * tree without inflating.
   */
  public static RateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RateLayoutBinding)bind(component, view, R.layout.rate_layout);
  }
}
