/*
 * Gives typed access to the views of the fragment_others layout: one final field per view that has
 * an id, plus a bindable OthersViewModel slot. The static inflate and bind methods create an
 * instance or attach one to an existing view tree. The concrete subclass receives the view
 * references through the protected constructor and implements setOthersViewModel. Callers use
 * these fields instead of looking views up by id.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.viewmodel.OthersViewModel;

/**
 * Every view field is final and set once in the constructor, so it points at the same view for the
 * life of the binding. The fields are annotated non-null, so code that reads them does not
 * null-check.
 */
public abstract class FragmentOthersBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular appVersionName;

  @NonNull
  public final LinearLayout containerFree;

  @NonNull
  public final LinearLayout containerPremium;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final FrameLayout fragmentContainerOfPrivacy;

  @NonNull
  public final RelativeLayout fragmentOthersLayout;

  @NonNull
  public final FrameLayout frameContactUs;

  @NonNull
  public final FrameLayout frameDebug;

  @NonNull
  public final FrameLayout frameLanguage;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final FrameLayout framePrivacySummary;

  @NonNull
  public final FrameLayout frameTermsAndPrivacy;

  @NonNull
  public final FrameLayout frameUserProfile;

  @NonNull
  public final FrameLayout framereRateUs;

  @NonNull
  public final LinearLayout layoutGoToPremiumSettings;

  @NonNull
  public final TextViewRegular txtDate;

  @NonNull
  public final TextViewRegular txtPfdOfTitle;

  /**
   * Holds the last view model passed to setOthersViewModel. It stays null until then, and
   * getOthersViewModel returns it unchanged.
   */
  @Bindable
  protected OthersViewModel mOthersViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable objects this
   * binding can track. The view arguments are assigned one-to-one in this order, so a caller that
   * swaps two FrameLayout arguments puts the wrong view behind a field without any type error.
   */
  protected FragmentOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular appVersionName, LinearLayout containerFree, LinearLayout containerPremium,
      FrameLayout detailContainer, FrameLayout fragmentContainerOfPrivacy,
      RelativeLayout fragmentOthersLayout, FrameLayout frameContactUs, FrameLayout frameDebug,
      FrameLayout frameLanguage, ConstraintLayout frameOfMessagesList,
      FrameLayout framePrivacySummary, FrameLayout frameTermsAndPrivacy,
      FrameLayout frameUserProfile, FrameLayout framereRateUs,
      LinearLayout layoutGoToPremiumSettings, TextViewRegular txtDate,
      TextViewRegular txtPfdOfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionName = appVersionName;
    this.containerFree = containerFree;
    this.containerPremium = containerPremium;
    this.detailContainer = detailContainer;
    this.fragmentContainerOfPrivacy = fragmentContainerOfPrivacy;
    this.fragmentOthersLayout = fragmentOthersLayout;
    this.frameContactUs = frameContactUs;
    this.frameDebug = frameDebug;
    this.frameLanguage = frameLanguage;
    this.frameOfMessagesList = frameOfMessagesList;
    this.framePrivacySummary = framePrivacySummary;
    this.frameTermsAndPrivacy = frameTermsAndPrivacy;
    this.frameUserProfile = frameUserProfile;
    this.framereRateUs = framereRateUs;
    this.layoutGoToPremiumSettings = layoutGoToPremiumSettings;
    this.txtDate = txtDate;
    this.txtPfdOfTitle = txtPfdOfTitle;
  }

  /**
   * Left to the subclass, which must also mark the view model dirty and schedule a rebind rather
   * than only storing the reference.
   */
  public abstract void setOthersViewModel(@Nullable OthersViewModel othersViewModel);

  @Nullable
  public OthersViewModel getOthersViewModel() {
    return mOthersViewModel;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, if any, so
    // binding adapters installed there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_others. When attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, null, false, component);
  }

  public static FragmentOthersBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, but for a view tree that already exists
    // instead of a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_others layout. The library finds or
    // builds the binding using that layout id.
    return (FragmentOthersBinding)bind(component, view, R.layout.fragment_others);
  }
}
