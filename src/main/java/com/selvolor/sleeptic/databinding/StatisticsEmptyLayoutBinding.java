/*
 * Holds typed references to the three views of the statistics_empty_layout: its root
 * ConstraintLayout, an image and a sleepWarning text. It offers static inflate and bind entry
 * points. Inflating builds the tree from that layout, while bind wraps a tree that already exists.
 * Both yield a binding whose fields are set once in the constructor and never reassigned.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class StatisticsEmptyLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root, taken from slot 0 of the mapped views. The other two fields are views found
   * inside it.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextViewRegular sleepWarning;

  protected StatisticsEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ImageView imageView5, TextViewRegular sleepWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.imageView5 = imageView5;
    this.sleepWarning = sleepWarning;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is also added to root.
   * Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static StatisticsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsEmptyLayoutBinding>inflateInternal(inflater, R.layout.statistics_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
   * applied until the caller adds the view to a container.
   */
  @NonNull
  @Deprecated
  public static StatisticsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticsEmptyLayoutBinding>inflateInternal(inflater, R.layout.statistics_empty_layout, null, false, component);
  }

  /**
   * The view must be the root of a statistics_empty_layout tree, because the layout id passed on
   * decides which binding the library creates.
   */
  public static StatisticsEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticsEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatisticsEmptyLayoutBinding)bind(component, view, R.layout.statistics_empty_layout);
  }
}
