/*
 * Gives typed access to the thirteen id-tagged views of premium_duties_list_item, including nested
 * ConstraintLayouts, text views, image views, a radio button and a plain View. It has no bindable
 * variables. The static inflate methods pass R.layout.premium_duties_list_item to ViewDataBinding,
 * which builds the concrete binding, and bind wraps a view inflated earlier. The overloads without
 * a component use the DataBindingUtil default. The subclass fixes every field once at
 * construction.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class PremiumDutiesListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextViewRegular dutiesCategoryName;

  @NonNull
  public final ConstraintLayout dutiesLevel;

  @NonNull
  public final TextView dutiesLevelEasy;

  @NonNull
  public final TextView dutiesLevelHard;

  @NonNull
  public final TextView dutiesLevelMedium;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dutiesListBackround;

  /**
   * The radio button inside the item; checking it has no effect on the other fields here.
   */
  @NonNull
  public final RadioButton dutiusRadioButton;

  @NonNull
  public final ImageView imageLockBtn;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ConstraintLayout ratingConstainsLayout;

  @NonNull
  public final TextViewRegular textView11;

  /**
   * Called through a subclass with all thirteen views in this parameter order; each is stored in a
   * final field and never replaced.
   */
  protected PremiumDutiesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout4, TextViewRegular dutiesCategoryName,
      ConstraintLayout dutiesLevel, TextView dutiesLevelEasy, TextView dutiesLevelHard,
      TextView dutiesLevelMedium, View dutiesListBackround, RadioButton dutiusRadioButton,
      ImageView imageLockBtn, ImageView imageView12, ImageView imageView13,
      ConstraintLayout ratingConstainsLayout, TextViewRegular textView11) {
    // _localFieldCount sizes the base class's store of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.dutiesCategoryName = dutiesCategoryName;
    this.dutiesLevel = dutiesLevel;
    this.dutiesLevelEasy = dutiesLevelEasy;
    this.dutiesLevelHard = dutiesLevelHard;
    this.dutiesLevelMedium = dutiesLevelMedium;
    this.dutiesListBackround = dutiesListBackround;
    this.dutiusRadioButton = dutiusRadioButton;
    this.imageLockBtn = imageLockBtn;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.ratingConstainsLayout = ratingConstainsLayout;
    this.textView11 = textView11;
  }

  @NonNull
  public static PremiumDutiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumDutiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.premium_duties_list_item into root, attaching it only when attachToRoot is
    // true, and returns the binding created for the new tree.
    return ViewDataBinding.<PremiumDutiesListItemBinding>inflateInternal(inflater, R.layout.premium_duties_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumDutiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumDutiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached item without parent layout params; the
    // caller must add it to a container.
    return ViewDataBinding.<PremiumDutiesListItemBinding>inflateInternal(inflater, R.layout.premium_duties_list_item, null, false, component);
  }

  public static PremiumDutiesListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumDutiesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds or creates this layout's binding on the view, and the cast narrows
    // its type.
    return (PremiumDutiesListItemBinding)bind(component, view, R.layout.premium_duties_list_item);
  }
}
