/*
 * Exposes the four id-bearing views of sleep_log_list_item_layout as final fields. It creates them
 * by inflating the layout or by binding to an existing row view. Every overload passes
 * R.layout.sleep_log_list_item_layout to ViewDataBinding, which builds the binding for that layout
 * and fills the fields through the protected constructor. No method here sets the icon, texts or
 * divider; that is left to whoever holds the binding, such as an adapter filling rows.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for sleep_log_list_item_layout, one log entry: its icon, name, time and the
 * divider image below it. No variables.
 */
public abstract class SleepLogListItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as ImageView rather than a plain View, so image methods work on the divider without a
   * cast.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextViewRegular sleepLogName;

  @NonNull
  public final ImageView sleepLogStatisticImage;

  @NonNull
  public final CustomTextViewBold sleepLogTime;

  /**
   * Only the subclass calls this. The arguments arrive in field order, divider, sleepLogName,
   * sleepLogStatisticImage, sleepLogTime, whatever order the views have in the layout.
   */
  protected SleepLogListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider,
      TextViewRegular sleepLogName,
      ImageView sleepLogStatisticImage,
      CustomTextViewBold sleepLogTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.sleepLogName = sleepLogName;
    this.sleepLogStatisticImage = sleepLogStatisticImage;
    this.sleepLogTime = sleepLogTime;
  }

  /**
   * For a list row, pass the list as root with attachToRoot false, so the row gets layout params
   * from the parent and the list adds it itself.
   */
  @NonNull
  public static SleepLogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepLogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SleepLogListItemLayoutBinding>inflateInternal(inflater, R.layout.sleep_log_list_item_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_width and layout_height of the row's root are not applied when the
   * view is inflated.
   */
  @NonNull
  public static SleepLogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepLogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepLogListItemLayoutBinding>inflateInternal(inflater, R.layout.sleep_log_list_item_layout, null, false, component);
  }

  /**
   * Returns the binding already stored on the row view if there is one; otherwise it maps that
   * view.
   */
  public static SleepLogListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepLogListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the layout id, so the view must come from sleep_log_list_item_layout.
    return (SleepLogListItemLayoutBinding)bind(component, view, R.layout.sleep_log_list_item_layout);
  }
}
