/*
 * Holds typed references to the intro_pager_item_four layout: a background image, header text, a
 * NumberPicker and a progress bar. Each is a public final field filled once by the constructor,
 * and there is also a bindable Integer for the background height. inflate builds a fresh tree from
 * R.layout.intro_pager_item_four through ViewDataBinding, while bind wraps a view already inflated
 * from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;

public abstract class IntroPagerItemFourBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter assigns it; the getter returns the stored value as is.
   */
  @Bindable
  protected Integer mBackgroundImageHeight;

  public final ImageView backgroundImage;

  public final CustomTextViewBold headerText;

  public final NumberPicker numberPicker;

  public final ProgressBar progressBar;

  /**
   * Receives views the subclass has already found and cast, matched to fields by parameter
   * position.
   */
  protected IntroPagerItemFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, CustomTextViewBold headerText, NumberPicker numberPicker,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.headerText = headerText;
    this.numberPicker = numberPicker;
    this.progressBar = progressBar;
  }

  public Integer getBackgroundImageHeight() {
    return mBackgroundImageHeight;
  }

  public abstract void setBackgroundImageHeight(Integer backgroundImageHeight);

  /**
   * Parent-aware inflate: the view is added to root only when attachToRoot is true.
   */
  public static IntroPagerItemFourBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemFourBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IntroPagerItemFourBinding>inflateInternal(inflater, R.layout.intro_pager_item_four, root, attachToRoot, component);
  }

  public static IntroPagerItemFourBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must place the returned root view
   * itself.
   */
  @Deprecated
  public static IntroPagerItemFourBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<IntroPagerItemFourBinding>inflateInternal(inflater, R.layout.intro_pager_item_four, null, false, component);
  }

  public static IntroPagerItemFourBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the generated binding for this layout id and casts it to this type.
   */
  @Deprecated
  public static IntroPagerItemFourBinding bind(View view, Object component) {
    return (IntroPagerItemFourBinding)bind(component, view, R.layout.intro_pager_item_four);
  }
}
