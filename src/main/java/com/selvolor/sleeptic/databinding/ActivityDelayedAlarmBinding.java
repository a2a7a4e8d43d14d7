/*
 * Gives typed access to the views of the delayed-alarm layout: a header with a title and a close
 * image, a RecyclerView, and three groups, each made of a container, a text view, a check image
 * and a plain view. The layout has no bindable variables, so the view fields are the whole API
 * apart from the static factories. The inflate and bind factories create or attach a binding for
 * R.layout.activity_delayed_alarm. The overloads without a component delegate to the deprecated
 * ones, passing DataBindingUtil's default component.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Has no setters and no variable fields; its state is fixed once the constructor has stored the
 * views.
 */
public abstract class ActivityDelayedAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeRepeat;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  /**
   * No adapter is assigned to this list here, so whatever fills it must set one.
   */
  @NonNull
  public final RecyclerView delayedList;

  @NonNull
  public final ConstraintLayout delayedOneItem;

  @NonNull
  public final ConstraintLayout delayedThreeItem;

  @NonNull
  public final ConstraintLayout delayedTwoItem;

  @NonNull
  public final TextViewRegular dutiesListTitle;

  @NonNull
  public final ImageView oneChecked;

  @NonNull
  public final TextViewRegular oneDelayed;

  @NonNull
  public final ImageView threeChecked;

  @NonNull
  public final TextViewRegular threeDelayed;

  @NonNull
  public final ImageView twoChecked;

  @NonNull
  public final TextViewRegular twoDelayed;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Each argument is stored as given, so the subclass must pass the views in exactly this
   * parameter order.
   */
  protected ActivityDelayedAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeRepeat, ConstraintLayout constraintLayout18, RecyclerView delayedList,
      ConstraintLayout delayedOneItem, ConstraintLayout delayedThreeItem,
      ConstraintLayout delayedTwoItem, TextViewRegular dutiesListTitle, ImageView oneChecked,
      TextViewRegular oneDelayed, ImageView threeChecked, TextViewRegular threeDelayed,
      ImageView twoChecked, TextViewRegular twoDelayed, View view4, View view6, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRepeat = closeRepeat;
    this.constraintLayout18 = constraintLayout18;
    this.delayedList = delayedList;
    this.delayedOneItem = delayedOneItem;
    this.delayedThreeItem = delayedThreeItem;
    this.delayedTwoItem = delayedTwoItem;
    this.dutiesListTitle = dutiesListTitle;
    this.oneChecked = oneChecked;
    this.oneDelayed = oneDelayed;
    this.threeChecked = threeChecked;
    this.threeDelayed = threeDelayed;
    this.twoChecked = twoChecked;
    this.twoDelayed = twoDelayed;
    this.view4 = view4;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller must add the returned root
   * view to a parent itself.
   */
  @NonNull
  public static ActivityDelayedAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_delayed_alarm; component is passed on to the binding for any custom
   * adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityDelayedAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDelayedAlarmBinding>inflateInternal(inflater, R.layout.activity_delayed_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDelayedAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root gets no layout parameters until it is attached.
   */
  @NonNull
  @Deprecated
  public static ActivityDelayedAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDelayedAlarmBinding>inflateInternal(inflater, R.layout.activity_delayed_alarm, null, false, component);
  }

  /**
   * Wraps a root view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityDelayedAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDelayedAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDelayedAlarmBinding)bind(component, view, R.layout.activity_delayed_alarm);
  }
}
