/*
 * Declares the typed view holder for activity_ringtones_select, with four view fields and no
 * bindable variables. inflate and bind pass the layout id to the data binding library, which
 * returns the concrete subclass. That subclass's constructor fills the fields once; after that,
 * callers work with the views directly, for example by giving soundsList an adapter.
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

public abstract class ActivityRingtonesSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeSounds;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final TextViewRegular ringtoneListHeader;

  @NonNull
  public final RecyclerView soundsList;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the concrete
   * subclass passes 0.
   */
  protected ActivityRingtonesSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeSounds, ConstraintLayout frameOfMessagesList,
      TextViewRegular ringtoneListHeader, RecyclerView soundsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSounds = closeSounds;
    this.frameOfMessagesList = frameOfMessagesList;
    this.ringtoneListHeader = ringtoneListHeader;
    this.soundsList = soundsList;
  }

  /**
   * Uses the default binding component. With attachToRoot true the result is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRingtonesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingtonesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingtonesSelectBinding>inflateInternal(inflater, R.layout.activity_ringtones_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityRingtonesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingtonesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRingtonesSelectBinding>inflateInternal(inflater, R.layout.activity_ringtones_select, null, false, component);
  }

  /**
   * Expects a view inflated from activity_ringtones_select, because the result is cast to this
   * binding type.
   */
  public static ActivityRingtonesSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingtonesSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRingtonesSelectBinding)bind(component, view, R.layout.activity_ringtones_select);
  }
}
