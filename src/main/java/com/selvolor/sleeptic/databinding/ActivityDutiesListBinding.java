/*
 * Gives typed access to the four views of activity_duties_list. The inflate overloads build the
 * view tree from that layout, and bind wraps a tree that already exists. Both paths go through
 * ViewDataBinding with the layout id. The class is abstract, so a subclass sets the final fields
 * through the protected constructor, and they never change after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

/**
 * Binding for activity_duties_list, the mission (duty) chooser: a header with its close
 * button, the difficulty tabs and the grid of duties. No variables.
 */
public abstract class ActivityDutiesListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDutiesButton;

  @NonNull
  public final TextViewRegular dutiesHeader;

  @NonNull
  public final RecyclerView dutiesListRV;

  @NonNull
  public final TabLayout selectDutiesLevel;

  protected ActivityDutiesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDutiesButton,
      TextViewRegular dutiesHeader,
      RecyclerView dutiesListRV,
      TabLayout selectDutiesLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDutiesButton = closeDutiesButton;
    this.dutiesHeader = dutiesHeader;
    this.dutiesListRV = dutiesListRV;
    this.selectDutiesLevel = selectDutiesLevel;
  }

  @NonNull
  public static ActivityDutiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this form behaves as the deprecated one
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDutiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDutiesListBinding>inflateInternal(inflater, R.layout.activity_duties_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDutiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDutiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityDutiesListBinding>inflateInternal(inflater, R.layout.activity_duties_list, null, false, component);
  }

  public static ActivityDutiesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDutiesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view; the cast holds only when
    // that class for activity_duties_list is a subclass of this type.
    return (ActivityDutiesListBinding)bind(component, view, R.layout.activity_duties_list);
  }
}
