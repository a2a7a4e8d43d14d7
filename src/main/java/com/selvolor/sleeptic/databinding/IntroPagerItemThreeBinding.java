/*
 * Holds typed references to the intro_pager_item_three layout: seven day buttons, a selected-date
 * text, a header, a background image, a LinearLayout and a progress bar. Each is a public final
 * field set once by the constructor. It declares two bindable variables: a string map whose
 * entries the subclass uses to label the day buttons, and an Integer background height. All
 * inflate and bind entry points go through ViewDataBinding with R.layout.intro_pager_item_three,
 * and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

public abstract class IntroPagerItemThreeBinding extends ViewDataBinding {
  /**
   * Null until setStaticKeys runs; with a null map, the day buttons receive null text values when
   * bindings execute.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Stored by the subclass setter and read back by getBackgroundImageHeight.
   */
  @Bindable
  protected Integer mBackgroundImageHeight;

  public final ImageView backgroundImage;

  public final Button fri;

  public final CustomTextViewBold headerText;

  public final LinearLayout linearLayout8;

  public final Button mon;

  public final ProgressBar progressBar;

  public final Button sat;

  public final TextViewRegular selectedDate;

  public final Button sun;

  public final Button thu;

  public final Button tue;

  public final Button wed;

  /**
   * Parameters are in alphabetical field order, not layout order, so the subclass must pass each
   * cast view in exactly this position.
   */
  protected IntroPagerItemThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, Button fri, CustomTextViewBold headerText,
      LinearLayout linearLayout8, Button mon, ProgressBar progressBar, Button sat,
      TextViewRegular selectedDate, Button sun, Button thu, Button tue, Button wed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.fri = fri;
    this.headerText = headerText;
    this.linearLayout8 = linearLayout8;
    this.mon = mon;
    this.progressBar = progressBar;
    this.sat = sat;
    this.selectedDate = selectedDate;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
  }

  /**
   * The subclass implementation also marks the binding dirty and schedules a rebind, so changing
   * the map relabels the buttons.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  public Integer getBackgroundImageHeight() {
    return mBackgroundImageHeight;
  }

  public abstract void setBackgroundImageHeight(Integer backgroundImageHeight);

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the default component.
   */
  public static IntroPagerItemThreeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemThreeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IntroPagerItemThreeBinding>inflateInternal(inflater, R.layout.intro_pager_item_three, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the returned root view to a hierarchy.
   */
  public static IntroPagerItemThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemThreeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<IntroPagerItemThreeBinding>inflateInternal(inflater, R.layout.intro_pager_item_three, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static IntroPagerItemThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroPagerItemThreeBinding bind(View view, Object component) {
    return (IntroPagerItemThreeBinding)bind(component, view, R.layout.intro_pager_item_three);
  }
}
