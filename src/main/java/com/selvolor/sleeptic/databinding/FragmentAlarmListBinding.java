/*
 * Declares the typed view holder for the fragment_alarm_list layout: one final field per view with
 * an id, plus two bindable variables, an AlarmViewModel and a string-keyed map of display texts.
 * Callers get an instance through inflate or bind. These pass the layout id to the data binding
 * library, which builds the concrete subclass, and that subclass fills the fields through the
 * protected constructor. Variables go in through the abstract setters, and the subclass decides
 * which views change on the next rebind.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.viewmodel.AlarmViewModel;

import java.util.Map;

public abstract class FragmentAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAlarmButton;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final ConstraintLayout alarmListEmptyMessage;

  @NonNull
  public final TextViewRegular alarmListFragmentTitle;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final CircleButton gotoModeButton;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextViewRegular textView17;

  /**
   * Set only through the subclass setter, so getAlarmViewModel returns null until
   * setAlarmViewModel has been called.
   */
  @Bindable
  protected AlarmViewModel mAlarmViewModel;

  /**
   * Map of display strings looked up by key. The getter returns the map last set, or null before
   * any set.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The component, the root view and the count of observed local fields go to ViewDataBinding.
   * Each view argument is stored unchanged, so the calling subclass decides which view lands in
   * which field.
   */
  protected FragmentAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addAlarmButton, RecyclerView alarmList, ConstraintLayout alarmListEmptyMessage,
      TextViewRegular alarmListFragmentTitle, ConstraintLayout constraintLayout21,
      FrameLayout detailContainer, ConstraintLayout frameOfMessagesList,
      CircleButton gotoModeButton, ImageView imageView8, TextViewRegular textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlarmButton = addAlarmButton;
    this.alarmList = alarmList;
    this.alarmListEmptyMessage = alarmListEmptyMessage;
    this.alarmListFragmentTitle = alarmListFragmentTitle;
    this.constraintLayout21 = constraintLayout21;
    this.detailContainer = detailContainer;
    this.frameOfMessagesList = frameOfMessagesList;
    this.gotoModeButton = gotoModeButton;
    this.imageView8 = imageView8;
    this.textView17 = textView17;
  }

  public abstract void setAlarmViewModel(@Nullable AlarmViewModel alarmViewModel);

  @Nullable
  public AlarmViewModel getAlarmViewModel() {
    return mAlarmViewModel;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmListBinding>inflateInternal(inflater, R.layout.fragment_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentAlarmListBinding>inflateInternal(inflater, R.layout.fragment_alarm_list, null, false, component);
  }

  /**
   * Only valid for a view already inflated from fragment_alarm_list, because the cast relies on
   * the library building the binding for that layout id.
   */
  public static FragmentAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlarmListBinding)bind(component, view, R.layout.fragment_alarm_list);
  }
}
