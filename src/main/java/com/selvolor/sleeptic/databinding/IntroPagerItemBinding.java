/*
 * Gives typed access to the R.layout.intro_pager_item layout: final references to an image, two
 * text views and a progress bar, plus one bindable Integer height. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding, and the abstract setter leaves it
 * to the subclass to decide what a new height does.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class IntroPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextViewRegular detailText;

  @NonNull
  public final CustomTextViewBold headerText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setBackgroundImageHeight stores a value, and the getter returns it unchanged.
   */
  @Bindable
  protected Integer mBackgroundImageHeight;

  /**
   * The view arguments arrive in this order from the subclass's bindings array and are stored as
   * given.
   */
  protected IntroPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextViewRegular detailText, CustomTextViewBold headerText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.detailText = detailText;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  /**
   * The implementation decides whether a new height also marks the binding dirty or requests a
   * rebind.
   */
  public abstract void setBackgroundImageHeight(@Nullable Integer backgroundImageHeight);

  @Nullable
  public Integer getBackgroundImageHeight() {
    return mBackgroundImageHeight;
  }

  @NonNull
  public static IntroPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntroPagerItemBinding>inflateInternal(inflater, R.layout.intro_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static IntroPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntroPagerItemBinding>inflateInternal(inflater, R.layout.intro_pager_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from intro_pager_item, and the cast below depends on that layout
   * id.
   */
  public static IntroPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntroPagerItemBinding)bind(component, view, R.layout.intro_pager_item);
  }
}
