/*
 * Gives typed access to the four id-bearing views of ringtons_list_item. It creates them by
 * inflation or by binding to an existing row view. Every overload passes
 * R.layout.ringtons_list_item to ViewDataBinding, which builds the subclass that fills these final
 * fields. No method here sets text, images or selection; that is left to whoever holds the
 * binding.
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
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for ringtons_list_item, one row of the ringtone and snooze lists: a background
 * that shows the selection, a radio icon, the name and a play/pause control. No variables.
 */
public abstract class RingtonsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mediaController;

  /**
   * Typed as a plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View ringtoneItemBackround;

  @NonNull
  public final TextViewRegular ringtoneName;

  @NonNull
  public final ImageView ringtoneRadioButton;

  /**
   * The subclass sets the fields once, passing the arguments in field order.
   */
  protected RingtonsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaController,
      View ringtoneItemBackround,
      TextViewRegular ringtoneName,
      ImageView ringtoneRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaController = mediaController;
    this.ringtoneItemBackround = ringtoneItemBackround;
    this.ringtoneName = ringtoneName;
    this.ringtoneRadioButton = ringtoneRadioButton;
  }

  /**
   * For a list row, pass the list as root with attachToRoot false. The row then gets layout params
   * from the parent, and the list adds the view itself.
   */
  @NonNull
  public static RingtonsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RingtonsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RingtonsListItemBinding>inflateInternal(inflater, R.layout.ringtons_list_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_width and layout_height of the row's root are not applied when the
   * view is inflated.
   */
  @NonNull
  public static RingtonsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RingtonsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RingtonsListItemBinding>inflateInternal(inflater, R.layout.ringtons_list_item, null, false, component);
  }

  /**
   * Returns the binding already stored on the row view if there is one; otherwise it maps that
   * view, which must come from this layout.
   */
  public static RingtonsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RingtonsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RingtonsListItemBinding)bind(component, view, R.layout.ringtons_list_item);
  }
}
