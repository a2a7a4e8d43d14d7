/*
 * Declares the intro screen's binding as five final view handles, the staticKeys field and static
 * factories. The factories build instances from R.layout.activity_intro through ViewDataBinding.
 * Writing staticKeys is left abstract: the subclass stores the map, marks it dirty and schedules
 * the rebind that puts its strings on screen.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

/**
 * Binding for activity_intro: the intro pager with its page indicator, back arrow, title and
 * next/skip button. staticKeys gives the title and the first label of the button.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackFromIntro1;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager introPager;

  @NonNull
  public final TextViewRegular introTitle;

  @NonNull
  public final TextViewRegular skipButton;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The subclass looks the views up and passes them in, in this parameter order; _localFieldCount
   * is how many observable fields it tracks.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackFromIntro1,
      PageIndicatorView indicator,
      ViewPager introPager,
      TextViewRegular introTitle,
      TextViewRegular skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackFromIntro1 = imgBackFromIntro1;
    this.indicator = indicator;
    this.introPager = introPager;
    this.introTitle = introTitle;
    this.skipButton = skipButton;
  }

  /**
   * An implementation must store the map and request a rebind; with a null map the next pass
   * leaves both texts null.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    // Returns the map last given to setStaticKeys, or null if none was given.
    return mStaticKeys;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the result is cast to this type.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
