/*
 * Exposes the two views of language_row_layout: the root RelativeLayout as languageRow and a
 * TextViewRegular named language inside it. There are no bindable variables. Static inflate
 * methods pass R.layout.language_row_layout to ViewDataBinding to create the concrete binding, and
 * bind wraps an already inflated view. Overloads without a component use the default registered
 * through DataBindingUtil.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

public abstract class LanguageRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular language;

  /**
   * This is the root view of the layout, not a child of it.
   */
  @NonNull
  public final RelativeLayout languageRow;

  /**
   * A subclass supplies both views; they are stored once in final fields.
   */
  protected LanguageRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular language, RelativeLayout languageRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.language = language;
    this.languageRow = languageRow;
  }

  @NonNull
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.language_row_layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LanguageRowLayoutBinding>inflateInternal(inflater, R.layout.language_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the row comes back detached, with no parent layout params, for
    // the caller (such as a list adapter) to place.
    return ViewDataBinding.<LanguageRowLayoutBinding>inflateInternal(inflater, R.layout.language_row_layout, null, false, component);
  }

  public static LanguageRowLayoutBinding bind(@NonNull View view) {
    // Wraps an existing row view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the binding for this layout id on the view; the cast narrows it.
    return (LanguageRowLayoutBinding)bind(component, view, R.layout.language_row_layout);
  }
}
