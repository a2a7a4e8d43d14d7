/*
 * Holds the views of alarm_remember_time_list_layout as final fields, plus a bindable string map,
 * and offers static factories that inflate that layout or bind an existing view to it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.alarm_remember_time_list_layout. The overloads without a component pass
 * DataBindingUtil's default component. A subclass supplies setStaticKeys and the binding logic.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

public abstract class AlarmRememberTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular aHundred;

  @NonNull
  public final TextViewRegular alertSubMessage;

  @NonNull
  public final TextViewRegular alertTitle;

  @NonNull
  public final CustomTextViewBold cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final TextViewRegular fiveteenMinute;

  @NonNull
  public final TextViewRegular fortyFiveMinute;

  @NonNull
  public final TextViewRegular sleepTime;

  @NonNull
  public final TextViewRegular thirtyMinute;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Takes each view already cast by the subclass; _localFieldCount sizes the parent's tracking of
   * observable fields.
   */
  protected AlarmRememberTimeListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewRegular aHundred, TextViewRegular alertSubMessage,
      TextViewRegular alertTitle, CustomTextViewBold cancelButton,
      ConstraintLayout constraintLayout18, TextViewRegular fiveteenMinute,
      TextViewRegular fortyFiveMinute, TextViewRegular sleepTime, TextViewRegular thirtyMinute,
      View view10, View view11, View view13, View view14, View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aHundred = aHundred;
    this.alertSubMessage = alertSubMessage;
    this.alertTitle = alertTitle;
    this.cancelButton = cancelButton;
    this.constraintLayout18 = constraintLayout18;
    this.fiveteenMinute = fiveteenMinute;
    this.fortyFiveMinute = fortyFiveMinute;
    this.sleepTime = sleepTime;
    this.thirtyMinute = thirtyMinute;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view14 = view14;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Left to the subclass, which decides whether storing the map also schedules a rebind.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static AlarmRememberTimeListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmRememberTimeListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which layout is inflated and which binding class is returned for it.
    return ViewDataBinding.<AlarmRememberTimeListLayoutBinding>inflateInternal(inflater, R.layout.alarm_remember_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmRememberTimeListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmRememberTimeListLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Null root with attachToRoot false: the layout params of the inflated root are not applied
    // and the tree has no parent.
    return ViewDataBinding.<AlarmRememberTimeListLayoutBinding>inflateInternal(inflater, R.layout.alarm_remember_time_list_layout, null, false, component);
  }

  @NonNull
  public static AlarmRememberTimeListLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmRememberTimeListLayoutBinding bind(View view, Object component) {
    // Binds using the layout id so the matching binding class is built, then narrows the result to
    // this type.
    return (AlarmRememberTimeListLayoutBinding)bind(component, view, R.layout.alarm_remember_time_list_layout);
  }
}
