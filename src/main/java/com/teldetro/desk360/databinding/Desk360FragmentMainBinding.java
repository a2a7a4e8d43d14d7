/*
 * Gives typed access to the host screen's views: the toolbar and its title, the fragment
 * container, the loading view, and the bottom bar with the footer. It declares no variables, so
 * callers only inflate or bind it and then drive the views from their own code. The inflate
 * overloads differ only in whether a parent and a DataBindingComponent are passed. The shorter
 * forms fall back to DataBindingUtil's default component.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.TextViewFooter;

/**
 * Holds the views of the desk360 host activity: toolbar, navigation host, loading and bottom bar.
 * It is created through the inflate and bind factories below.
 */
public abstract class Desk360FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contactUsMainBottomBar;

  /**
   * The root of the layout, which fills slot 0 when the views are mapped.
   */
  @NonNull
  public final Desk360ConstraintLayout desk360MainLayout;

  @NonNull
  public final TextViewFooter mainFooter;

  @NonNull
  public final Desk360Loading mainLoading;

  /**
   * The view that holds the fragments shown on this screen.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Desk360TextTitle toolbarTitle;

  protected Desk360FragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contactUsMainBottomBar, Desk360ConstraintLayout desk360MainLayout, TextViewFooter mainFooter, Desk360Loading mainLoading, FragmentContainerView navHostFragment, Toolbar toolbar, Desk360TextTitle toolbarTitle) {
    // _localFieldCount is 0 here because this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsMainBottomBar = contactUsMainBottomBar;
    this.desk360MainLayout = desk360MainLayout;
    this.mainFooter = mainFooter;
    this.mainLoading = mainLoading;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static Desk360FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete subclass registered for this layout id, so the cast to
    // this type holds.
    return ViewDataBinding.<Desk360FragmentMainBinding>inflateInternal(inflater, R.layout.desk360_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Desk360FragmentMainBinding>inflateInternal(inflater, R.layout.desk360_fragment_main, null, false, component);
  }

  public static Desk360FragmentMainBinding bind(@NonNull View view) {
    // Wraps a root already inflated from this layout; a root from any other layout fails the cast
    // in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360FragmentMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_fragment_main layout for the cast to hold.
    return (Desk360FragmentMainBinding)bind(component, view, R.layout.desk360_fragment_main);
  }
}
