/*
 * Holds typed references to the four views of the landing_page_item layout: a background image,
 * two text views and a progress bar. It has no bindable variables. The static inflate methods hand
 * R.layout.landing_page_item to ViewDataBinding, which builds the concrete binding; the bind
 * methods wrap a view that already exists. The overloads without a component fill in the default
 * from DataBindingUtil.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public abstract class LandingPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The abstract class can only be built through a subclass, which supplies the views it located;
   * the fields are final and set once here.
   */
  protected LandingPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView detailText, TextView headerText, ProgressBar progressBar) {
    // _localFieldCount sizes the base class's store of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.detailText = detailText;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LandingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.landing_page_item into root, attaching it only when attachToRoot is true,
    // and returns the binding made for that tree.
    return ViewDataBinding.<LandingPageItemBinding>inflateInternal(inflater, R.layout.landing_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static LandingPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a detached root with no parent layout params; the
    // caller adds it to a container.
    return ViewDataBinding.<LandingPageItemBinding>inflateInternal(inflater, R.layout.landing_page_item, null, false, component);
  }

  public static LandingPageItemBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds or creates the binding for this layout id on the view, and the cast
    // narrows it to this type.
    return (LandingPageItemBinding)bind(component, view, R.layout.landing_page_item);
  }
}
