/*
 * Holds the views of one feature-carousel page and the ways to obtain them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_cyclic, and both bind overloads end
 * in a cast of ViewDataBinding.bind on an existing view. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The three view fields are final and set
 * once in the constructor, so they stay the same for the binding's life.
 */
package com.teldetro.ares.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.ares.landing.R;

/**
 * Binding for item_cyclic, one page of the landing's feature carousel: a card holding the
 * feature image. No variables.
 */
public abstract class ItemCyclicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView ivImage;

  /**
   * The views arrive already found in the inflated layout; _localFieldCount is passed on untouched
   * to ViewDataBinding.
   */
  protected ItemCyclicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      CardView cvParent,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.cvParent = cvParent;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemCyclicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyclicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCyclicBinding>inflateInternal(inflater, R.layout.item_cyclic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCyclicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyclicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not added to any view
    // group, so the caller must add it itself.
    return ViewDataBinding.<ItemCyclicBinding>inflateInternal(inflater, R.layout.item_cyclic, null, false, component);
  }

  public static ItemCyclicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCyclicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCyclicBinding)bind(component, view, R.layout.item_cyclic);
  }
}
