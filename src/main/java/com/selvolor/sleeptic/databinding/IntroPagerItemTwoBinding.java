/*
 * Declares the typed view holder for the intro_pager_item_two layout: five view references filled
 * in once through the constructor, plus one bindable Integer for the background image height. The
 * static inflate and bind entry points pass the layout id to ViewDataBinding, which builds the
 * concrete binding. The shorter overloads only add the default binding component before
 * delegating.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;

public abstract class IntroPagerItemTwoBinding extends ViewDataBinding {
  /**
   * Backing field for the bindable backgroundImageHeight variable. It is null until a setter call
   * stores a value, and getBackgroundImageHeight reads it back.
   */
  @Bindable
  protected Integer mBackgroundImageHeight;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CustomTextViewBold headerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NumberPicker timePickerHour;

  @NonNull
  public final NumberPicker timePickerMinute;

  /**
   * Runs only through a subclass constructor, since the class is abstract; the subclass passes the
   * views it located in the inflated tree, and the final fields keep them for the binding's life.
   */
  protected IntroPagerItemTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, CustomTextViewBold headerText, ProgressBar progressBar,
      NumberPicker timePickerHour, NumberPicker timePickerMinute) {
    // _localFieldCount tells the base class how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.timePickerHour = timePickerHour;
    this.timePickerMinute = timePickerMinute;
  }

  /**
   * Left abstract so the concrete subclass decides what storing the height does; null is an
   * accepted value.
   */
  public abstract void setBackgroundImageHeight(@Nullable Integer backgroundImageHeight);

  @Nullable
  public Integer getBackgroundImageHeight() {
    return mBackgroundImageHeight;
  }

  @NonNull
  public static IntroPagerItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroPagerItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.intro_pager_item_two into root, attaching it only when
    // attachToRoot is true, and returns the binding built for the new view tree.
    return ViewDataBinding.<IntroPagerItemTwoBinding>inflateInternal(inflater, R.layout.intro_pager_item_two, root, attachToRoot, component);
  }

  @NonNull
  public static IntroPagerItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroPagerItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view gets no layout params from
    // a parent and is not attached, so the caller must add it to a container.
    return ViewDataBinding.<IntroPagerItemTwoBinding>inflateInternal(inflater, R.layout.intro_pager_item_two, null, false, component);
  }

  public static IntroPagerItemTwoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind finds or creates the binding for this layout id on the
    // view; the cast narrows its result to this type.
    return (IntroPagerItemTwoBinding)bind(component, view, R.layout.intro_pager_item_two);
  }
}
