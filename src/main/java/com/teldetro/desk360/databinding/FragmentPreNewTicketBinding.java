/*
 * Declares the typed holder for the pre-screen layout, with six final view fields set once through
 * the protected constructor. Static factories inflate the layout or attach to an inflated root,
 * and the overloads without a component pass DataBindingUtil's default component to their
 * deprecated twins. FragmentPreNewTicketBindingImpl writes the four texts from the desk360
 * settings; the button container and its icon are only looked up.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.Desk360TextViewInfo;
import com.teldetro.desk360.helper.TextViewFooter;

/**
 * Holds the pre-screen's texts, its button (with icon and text) and its footer note.
 * It is created through the inflate and bind factories below.
 */
public abstract class FragmentPreNewTicketBinding extends ViewDataBinding {
  /**
   * Found by id only; the binding writes nothing to it, so anything shown on it is set through
   * this field.
   */
  @NonNull
  public final ConstraintLayout preScreenButton;

  @NonNull
  public final TextView preScreenButtonText;

  @NonNull
  public final Desk360TextViewInfo preScreenDesc;

  /**
   * Named after the id pre_screenn_button_icon; like the button, it is found by id and never
   * written by the binding.
   */
  @NonNull
  public final ImageView preScreennButtonIcon;

  @NonNull
  public final Desk360TextTitle subTitlePreScreen;

  @NonNull
  public final TextViewFooter txtBottomFooterPreScreen;

  /**
   * Parameters come in alphabetical order of field name, not in layout slot order, so a subclass
   * must cast each mapped slot into the matching position.
   */
  protected FragmentPreNewTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout preScreenButton, TextView preScreenButtonText,
      Desk360TextViewInfo preScreenDesc, ImageView preScreennButtonIcon,
      Desk360TextTitle subTitlePreScreen, TextViewFooter txtBottomFooterPreScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preScreenButton = preScreenButton;
    this.preScreenButtonText = preScreenButtonText;
    this.preScreenDesc = preScreenDesc;
    this.preScreennButtonIcon = preScreennButtonIcon;
    this.subTitlePreScreen = subTitlePreScreen;
    this.txtBottomFooterPreScreen = txtBottomFooterPreScreen;
  }

  @NonNull
  public static FragmentPreNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root, which may be null,
    // only lends layout parameters.
    return ViewDataBinding.<FragmentPreNewTicketBinding>inflateInternal(inflater, R.layout.fragment_pre_new_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any container.
    return ViewDataBinding.<FragmentPreNewTicketBinding>inflateInternal(inflater, R.layout.fragment_pre_new_ticket, null, false, component);
  }

  public static FragmentPreNewTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreNewTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_pre_new_ticket layout for the cast to
    // hold.
    return (FragmentPreNewTicketBinding)bind(component, view, R.layout.fragment_pre_new_ticket);
  }
}
