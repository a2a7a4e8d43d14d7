/*
 * Exposes the six views of duties_list_item (three ImageViews, two TextViews and a
 * ConstraintLayout) as final fields. Static factories inflate that layout or bind an existing view
 * of it. The short overloads delegate with DataBindingUtil's default component, and the longer
 * ones pass R.layout.duties_list_item to ViewDataBinding. No bindable variables are declared.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public abstract class DutiesListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgDutiesImage;

  @NonNull
  public final ConstraintLayout dutiesImageLayout;

  @NonNull
  public final TextView dutiesName;

  @NonNull
  public final ImageView dutiesProIcon;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView tryDuties;

  /**
   * The subclass passes views already cast; the parameter order decides which field each view
   * lands in.
   */
  protected DutiesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgDutiesImage, ConstraintLayout dutiesImageLayout, TextView dutiesName,
      ImageView dutiesProIcon, ImageView selectedIcon, TextView tryDuties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDutiesImage = bgDutiesImage;
    this.dutiesImageLayout = dutiesImageLayout;
    this.dutiesName = dutiesName;
    this.dutiesProIcon = dutiesProIcon;
    this.selectedIcon = selectedIcon;
    this.tryDuties = tryDuties;
  }

  @NonNull
  public static DutiesListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DutiesListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DutiesListItemBinding>inflateInternal(inflater, R.layout.duties_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DutiesListItemBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DutiesListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent: null root, not attached.
    return ViewDataBinding.<DutiesListItemBinding>inflateInternal(inflater, R.layout.duties_list_item, null, false, component);
  }

  @NonNull
  public static DutiesListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DutiesListItemBinding bind(View view, Object component) {
    // Binds by layout id and narrows the result to this type.
    return (DutiesListItemBinding)bind(component, view, R.layout.duties_list_item);
  }
}
