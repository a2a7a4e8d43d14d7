/*
 * Gives LandingActivity and LandingViewModel typed access to every view of the erzurum template
 * and carries its one bindable variable. Inflating follows the same chain as the carousel item
 * binding: the short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and hand
 * over to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.landing_template_erzurum. LandingActivity builds it through
 * DataBindingUtil.setContentView, then sets lifecycleOwner and vm before filling the views from
 * the configuration. Every view field is final from construction, while mVm changes only through
 * setVm.
 */
package com.teldetro.ares.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.teldetro.ares.landing.LandingViewModel;
import com.teldetro.ares.landing.R;

/**
 * Binding for landing_template_erzurum, the "erzurum" paywall template: background, video or
 * image carousel, title, three benefit rows, trial and price texts, the action button and a
 * footer with the privacy, terms and restore links. The one variable, vm, receives their clicks.
 */
public abstract class LandingTemplateErzurumBinding extends ViewDataBinding {
  /**
   * LandingActivity sets its click listener to start the purchase and gives it the action button's
   * colour and text colour. Its text is empty when the configuration has no action button.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Gets the same background colour as btnAction and is set to GONE when the configuration has no
   * action_button.
   */
  @NonNull
  public final CardView cvAction;

  /**
   * Hidden when the configuration lists no benefits; past the list's length, each of the three
   * benefit rows is hidden one by one.
   */
  @NonNull
  public final ConstraintLayout flBenefits;

  /**
   * LandingActivity gives each child of this row a width of 0 and a weight of 1, so the links
   * split its width equally whatever their count.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBenefit1;

  @NonNull
  public final ImageView ivBenefit2;

  @NonNull
  public final ImageView ivBenefit3;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivSingleimage;

  @NonNull
  public final LinearLayout llBenefit1;

  @NonNull
  public final LinearLayout llBenefit2;

  @NonNull
  public final LinearLayout llBenefit3;

  /**
   * Its visibility is copied from tvSubtitle after that text is set, so the row disappears
   * together with an empty subtitle.
   */
  @NonNull
  public final LinearLayout llSubtitle;

  /**
   * LandingActivity sets this to GONE unconditionally; with a video URL, only ivPlaceholder shows
   * the placeholder image.
   */
  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTos;

  @NonNull
  public final TextView tvTrial;

  /**
   * LandingActivity reads its layout height and falls back to a third of the screen height when
   * that is not a positive fixed size. It keeps the pager on the middle of three copies of the
   * features.
   */
  @NonNull
  public final ViewPager vpImages;

  /**
   * Null until setVm is called; getVm returns it as it stands.
   */
  @Bindable
  protected LandingViewModel mVm;

  protected LandingTemplateErzurumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction,
      ConstraintLayout clParent,
      ConstraintLayout clTop,
      ConstraintLayout clVideo,
      CardView cvAction,
      ConstraintLayout flBenefits,
      LinearLayout footer,
      ImageView ivBackground,
      ImageView ivBenefit1,
      ImageView ivBenefit2,
      ImageView ivBenefit3,
      ImageView ivCancel,
      ImageView ivPlaceholder,
      ImageView ivSingleimage,
      LinearLayout llBenefit1,
      LinearLayout llBenefit2,
      LinearLayout llBenefit3,
      LinearLayout llSubtitle,
      PlayerView pvVideo,
      TextView tvBenefit1,
      TextView tvBenefit2,
      TextView tvBenefit3,
      TextView tvNotice,
      TextView tvNotice2,
      TextView tvPrice,
      TextView tvPrivacy,
      TextView tvRestore,
      TextView tvSubtitle,
      TextView tvTitle,
      TextView tvTos,
      TextView tvTrial,
      ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clParent = clParent;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.cvAction = cvAction;
    this.flBenefits = flBenefits;
    this.footer = footer;
    this.ivBackground = ivBackground;
    this.ivBenefit1 = ivBenefit1;
    this.ivBenefit2 = ivBenefit2;
    this.ivBenefit3 = ivBenefit3;
    this.ivCancel = ivCancel;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSingleimage = ivSingleimage;
    this.llBenefit1 = llBenefit1;
    this.llBenefit2 = llBenefit2;
    this.llBenefit3 = llBenefit3;
    this.llSubtitle = llSubtitle;
    this.pvVideo = pvVideo;
    this.tvBenefit1 = tvBenefit1;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit3 = tvBenefit3;
    this.tvNotice = tvNotice;
    this.tvNotice2 = tvNotice2;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTos = tvTos;
    this.tvTrial = tvTrial;
    this.vpImages = vpImages;
  }

  /**
   * Implemented by the concrete subclass for this layout. LandingActivity calls it through the
   * Kotlin vm property right after setting the lifecycle owner.
   */
  public abstract void setVm(@Nullable LandingViewModel vm);

  @Nullable
  public LandingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingTemplateErzurumBinding>inflateInternal(inflater, R.layout.landing_template_erzurum, root, attachToRoot, component);
  }

  @NonNull
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandingTemplateErzurumBinding>inflateInternal(inflater, R.layout.landing_template_erzurum, null, false, component);
  }

  public static LandingTemplateErzurumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingTemplateErzurumBinding bind(@NonNull View view, @Nullable Object component) {
    return (LandingTemplateErzurumBinding)bind(component, view, R.layout.landing_template_erzurum);
  }
}
