/*
 * Holds typed references to the views of the intro_pager_item_five_page layout, together with one
 * bindable Integer for the background image height. Each view reference is a public final field
 * that the constructor sets once, so callers read the fields directly after inflate or bind
 * returns. The inflate overloads build a new view tree through ViewDataBinding.inflateInternal.
 * bind wraps a view that was already inflated from that same layout. Overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent(). Storing the height is left to the
 * subclass through the abstract setter.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class IntroPagerItemFivePageBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter stores a value; getBackgroundImageHeight returns it unchanged.
   */
  @Bindable
  protected Integer mBackgroundImageHeight;

  public final ImageView backgroundImage;

  public final ImageView bgDutiesImage;

  public final ConstraintLayout constraintLayout23;

  public final ConstraintLayout constraintLayout24;

  public final ConstraintLayout dutiesGameLayout;

  public final ConstraintLayout dutiesImageLayout;

  public final TextView dutiesName;

  public final CustomTextViewBold headerText;

  public final ImageView noneBgDutiesImage;

  public final ConstraintLayout noneDutiesImageLayout;

  public final TextView noneDutiesName;

  public final ConstraintLayout noneGameLayout;

  public final ImageView noneSelectedIcon;

  public final TextView noneTryDuties;

  public final ConstraintLayout parenDutiesLayout;

  public final ProgressBar progressBar;

  public final ImageView selectedIcon;

  public final TextViewRegular subMessage;

  public final TextView tryDuties;

  /**
   * Only a subclass calls this, after it has found every view. Arguments are stored by position,
   * so each parameter must line up with the field of the same name. _localFieldCount goes to
   * ViewDataBinding to size its tracking of observable fields.
   */
  protected IntroPagerItemFivePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView bgDutiesImage, ConstraintLayout constraintLayout23,
      ConstraintLayout constraintLayout24, ConstraintLayout dutiesGameLayout,
      ConstraintLayout dutiesImageLayout, TextView dutiesName, CustomTextViewBold headerText,
      ImageView noneBgDutiesImage, ConstraintLayout noneDutiesImageLayout,
      TextView noneDutiesName, ConstraintLayout noneGameLayout, ImageView noneSelectedIcon,
      TextView noneTryDuties, ConstraintLayout parenDutiesLayout, ProgressBar progressBar,
      ImageView selectedIcon, TextViewRegular subMessage, TextView tryDuties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bgDutiesImage = bgDutiesImage;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout24 = constraintLayout24;
    this.dutiesGameLayout = dutiesGameLayout;
    this.dutiesImageLayout = dutiesImageLayout;
    this.dutiesName = dutiesName;
    this.headerText = headerText;
    this.noneBgDutiesImage = noneBgDutiesImage;
    this.noneDutiesImageLayout = noneDutiesImageLayout;
    this.noneDutiesName = noneDutiesName;
    this.noneGameLayout = noneGameLayout;
    this.noneSelectedIcon = noneSelectedIcon;
    this.noneTryDuties = noneTryDuties;
    this.parenDutiesLayout = parenDutiesLayout;
    this.progressBar = progressBar;
    this.selectedIcon = selectedIcon;
    this.subMessage = subMessage;
    this.tryDuties = tryDuties;
  }

  public Integer getBackgroundImageHeight() {
    return mBackgroundImageHeight;
  }

  /**
   * The generated subclass implements this and decides whether storing the value also marks the
   * binding dirty.
   */
  public abstract void setBackgroundImageHeight(Integer backgroundImageHeight);

  /**
   * Inflates into the given parent and attaches only when attachToRoot is true, using the default
   * binding component.
   */
  public static IntroPagerItemFivePageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both parent-aware inflate paths end here, with the fixed layout resource, so every instance
   * comes from the same layout.
   */
  @Deprecated
  public static IntroPagerItemFivePageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IntroPagerItemFivePageBinding>inflateInternal(inflater, R.layout.intro_pager_item_five_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static IntroPagerItemFivePageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemFivePageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<IntroPagerItemFivePageBinding>inflateInternal(inflater, R.layout.intro_pager_item_five_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static IntroPagerItemFivePageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemFivePageBinding bind(View view, Object component) {
    // Passes the layout id to ViewDataBinding.bind, which picks the binding generated for that
    // layout; the result is cast to this type.
    return (IntroPagerItemFivePageBinding)bind(component, view, R.layout.intro_pager_item_five_page);
  }
}
