/*
 * Holds typed references to four views of premium_layout: two text views, a TextViewRegular and a
 * ConstraintLayout, with no bindable variables. The static inflate methods pass
 * R.layout.premium_layout to ViewDataBinding, which constructs the concrete binding, and the bind
 * methods wrap a view that is already inflated. Overloads without a component fall back to the
 * default from DataBindingUtil.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class PremiumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyPaid;

  @NonNull
  public final TextView bePremium;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final TextViewRegular startFreeTrial;

  /**
   * Only reachable through a subclass constructor; the four views it passes are stored once in
   * final fields.
   */
  protected PremiumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alreadyPaid, TextView bePremium, ConstraintLayout constraintLayout16,
      TextViewRegular startFreeTrial) {
    // _localFieldCount sizes the base class's store of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyPaid = alreadyPaid;
    this.bePremium = bePremium;
    this.constraintLayout16 = constraintLayout16;
    this.startFreeTrial = startFreeTrial;
  }

  @NonNull
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.premium_layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<PremiumLayoutBinding>inflateInternal(inflater, R.layout.premium_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root with no parent layout params, which the
    // caller must place.
    return ViewDataBinding.<PremiumLayoutBinding>inflateInternal(inflater, R.layout.premium_layout, null, false, component);
  }

  public static PremiumLayoutBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds or creates the binding for this layout id, and the cast narrows it
    // to this type.
    return (PremiumLayoutBinding)bind(component, view, R.layout.premium_layout);
  }
}
