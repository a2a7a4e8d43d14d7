/*
 * Gives typed access to the five views of desk360_success_screen_layout: the icon, the title, the
 * description, the button and the footer. Each inflate overload goes through
 * ViewDataBinding.inflateInternal, and each bind overload goes through its static bind, both with
 * this layout's id. When no component is passed, DataBindingUtil's default component is used. The
 * protected constructor receives the found views from a subclass and keeps them in final fields.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.Desk360TextViewInfo;
import com.teldetro.desk360.themev2.Desk360TicketSuccessScreenFooter;

/**
 * Holds the success screen's icon, texts, button and footer.
 * It is created through the inflate and bind factories below.
 */
public abstract class Desk360SuccessScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Desk360SendButton successButton;

  @NonNull
  public final Desk360TextViewInfo successDescription;

  @NonNull
  public final Desk360TicketSuccessScreenFooter successFooter;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final Desk360TextTitle successTitle;

  /**
   * The views come in alphabetical field order (button, description, footer, icon, title), not in
   * their slot order 4, 3, 5, 1, 2. Each has a distinct type, so a misplaced argument fails at the
   * subclass casts.
   */
  protected Desk360SuccessScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360SendButton successButton, Desk360TextViewInfo successDescription, Desk360TicketSuccessScreenFooter successFooter, ImageView successIcon, Desk360TextTitle successTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successButton = successButton;
    this.successDescription = successDescription;
    this.successFooter = successFooter;
    this.successIcon = successIcon;
    this.successTitle = successTitle;
  }

  @NonNull
  public static Desk360SuccessScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated screen is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360SuccessScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.desk360_success_screen_layout and returns the binding created for its root
    // view.
    return ViewDataBinding.<Desk360SuccessScreenLayoutBinding>inflateInternal(inflater, R.layout.desk360_success_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360SuccessScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose layout_ attributes are left for whichever parent it is
    // later added to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Desk360SuccessScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Desk360SuccessScreenLayoutBinding>inflateInternal(inflater, R.layout.desk360_success_screen_layout, null, false, component);
  }

  /**
   * Creates no views; it wraps a success screen that has already been inflated, using the default
   * component.
   */
  public static Desk360SuccessScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360SuccessScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated desk360_success_screen_layout layout for the cast to hold.
    return (Desk360SuccessScreenLayoutBinding)bind(component, view, R.layout.desk360_success_screen_layout);
  }
}
