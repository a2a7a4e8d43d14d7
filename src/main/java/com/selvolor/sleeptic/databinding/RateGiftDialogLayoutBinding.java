/*
 * Holds typed references to the sixteen id-bearing views of rate_gift_dialog_layout and offers two
 * ways to get them. The inflate overloads build a new view tree from the layout, and the bind
 * overloads attach to a tree that already exists. Both paths end in ViewDataBinding with
 * R.layout.rate_gift_dialog_layout, which creates the concrete subclass; that subclass locates the
 * views and passes them to the protected constructor. The fields are final and set once, so
 * callers read them straight after inflate or bind returns, and nothing in this class changes a
 * view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for rate_gift_dialog_layout, the rate-us dialog that offers a gift: the star row
 * and three panels stacked in one frame (the offer, the feedback form for low ratings and
 * the thank-you for high ones), of which one is shown at a time. No variables.
 */
public abstract class RateGiftDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextViewRegular descriptionText;

  @NonNull
  public final TextViewRegular detailText;

  @NonNull
  public final TextViewRegular okButton;

  @NonNull
  public final CustomTextViewBold rateApp;

  @NonNull
  public final LinearLayout rateUsFeedback;

  @NonNull
  public final LinearLayout rateUsGiftMain;

  @NonNull
  public final LinearLayout rateUsMarketing;

  @NonNull
  public final TextViewRegular sendFeedback;

  @NonNull
  public final TextViewRegular sendMarketing;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextViewRegular startFreeTrialFeedback;

  @NonNull
  public final TextViewRegular startFreeTrialMarketing;

  @NonNull
  public final CustomTextViewBold thanksForRateUsFeedback;

  @NonNull
  public final CustomTextViewBold thanksForRateUsMarketing;

  @NonNull
  public final EditText userFeedback;

  /**
   * Only the subclass calls this, after it has located the views. Each argument lands in the field
   * of the same name, so the subclass's casts must follow this parameter order, not the slot
   * numbers it uses to find the views.
   */
  protected RateGiftDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextViewRegular descriptionText,
      TextViewRegular detailText,
      TextViewRegular okButton,
      CustomTextViewBold rateApp,
      LinearLayout rateUsFeedback,
      LinearLayout rateUsGiftMain,
      LinearLayout rateUsMarketing,
      TextViewRegular sendFeedback,
      TextViewRegular sendMarketing,
      LinearLayout starLayout,
      TextViewRegular startFreeTrialFeedback,
      TextViewRegular startFreeTrialMarketing,
      CustomTextViewBold thanksForRateUsFeedback,
      CustomTextViewBold thanksForRateUsMarketing,
      EditText userFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.okButton = okButton;
    this.rateApp = rateApp;
    this.rateUsFeedback = rateUsFeedback;
    this.rateUsGiftMain = rateUsGiftMain;
    this.rateUsMarketing = rateUsMarketing;
    this.sendFeedback = sendFeedback;
    this.sendMarketing = sendMarketing;
    this.starLayout = starLayout;
    this.startFreeTrialFeedback = startFreeTrialFeedback;
    this.startFreeTrialMarketing = startFreeTrialMarketing;
    this.thanksForRateUsFeedback = thanksForRateUsFeedback;
    this.thanksForRateUsMarketing = thanksForRateUsMarketing;
    this.userFeedback = userFeedback;
  }

  /**
   * Pass the container as root with attachToRoot false to have the root's layout params resolved
   * without adding the view; the caller then adds it. The default component stays null unless one
   * was set through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static RateGiftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.rate_gift_dialog_layout and returns the
   * binding created for that layout; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static RateGiftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateGiftDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_gift_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout_width and layout_height of the
   * root are not applied until whatever receives the view gives it params.
   */
  @NonNull
  public static RateGiftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateGiftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateGiftDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_gift_dialog_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated rate_gift_dialog_layout. If a binding is already
   * stored on it, DataBindingUtil returns that binding instead of mapping the tree again.
   */
  public static RateGiftDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateGiftDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the layout id, so the same view always yields a binding of this layout's
    // class.
    return (RateGiftDialogLayoutBinding)bind(component, view, R.layout.rate_gift_dialog_layout);
  }
}
