/*
 * Gives typed access to the daily statistics layout, which holds an empty-state container and a
 * RecyclerView, plus a bindable DailyStatisticsViewModel. The inflate overloads build the layout
 * from R.layout.fragment_statics_daily, and the bind overloads attach to an existing view. The
 * overloads without a component argument delegate with the default component. The subclass decides
 * what setting the view model does.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel;

public abstract class FragmentStaticsDailyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final RecyclerView staticsDailyList;

  /**
   * Holds whatever the last setDailyStaticsData call stored; it is null until then.
   */
  @Bindable
  protected DailyStatisticsViewModel mDailyStaticsData;

  /**
   * Both view references are taken positionally from the subclass's bindings array, so the
   * parameter order here must match its casts.
   */
  protected FragmentStaticsDailyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyScreen, RecyclerView staticsDailyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.staticsDailyList = staticsDailyList;
  }

  /**
   * The subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setDailyStaticsData(@Nullable DailyStatisticsViewModel dailyStaticsData);

  @Nullable
  public DailyStatisticsViewModel getDailyStaticsData() {
    return mDailyStaticsData;
  }

  @NonNull
  public static FragmentStaticsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component supplies any custom binding adapters when it is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaticsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaticsDailyBinding>inflateInternal(inflater, R.layout.fragment_statics_daily, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaticsDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaticsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no container layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<FragmentStaticsDailyBinding>inflateInternal(inflater, R.layout.fragment_statics_daily, null, false, component);
  }

  public static FragmentStaticsDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaticsDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_statics_daily, whose layout id
    // selects this binding.
    return (FragmentStaticsDailyBinding)bind(component, view, R.layout.fragment_statics_daily);
  }
}
