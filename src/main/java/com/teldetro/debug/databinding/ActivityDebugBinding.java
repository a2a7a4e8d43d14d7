/*
 * A binding type for activity_debug that exposes its eleven rows as final view fields;
 * DebugActivity attaches one click listener to each. The constructor receives the root and every
 * row view in a fixed order and stores them, and the mapper builds the concrete
 * ActivityDebugBindingImpl. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.activity_debug. When no component is given, DataBindingUtil's default component is
 * used.
 */
package com.teldetro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.debug.R;

/**
 * Binding for activity_debug, the debug menu: one row per debug action. No variables.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteAresApplicationLL;

  @NonNull
  public final LinearLayout deleteDeviceFromServerLL;

  /**
   * This is the only row typed RelativeLayout; the field type must match the view in the layout,
   * or the binding cannot hold it.
   */
  @NonNull
  public final RelativeLayout deleteDeviceRL;

  @NonNull
  public final LinearLayout deleteLocalStorageLL;

  @NonNull
  public final LinearLayout flushServerLL;

  @NonNull
  public final LinearLayout refreshStaticContentsLL;

  @NonNull
  public final LinearLayout renewSecretLL;

  @NonNull
  public final LinearLayout reportsLL;

  @NonNull
  public final LinearLayout restartLL;

  @NonNull
  public final LinearLayout sendTestFirebaseEventsLL;

  @NonNull
  public final LinearLayout updateStoreReceiptLL;

  /**
   * The row parameters come in the same order as the fields, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteAresApplicationLL,
      LinearLayout deleteDeviceFromServerLL,
      RelativeLayout deleteDeviceRL,
      LinearLayout deleteLocalStorageLL,
      LinearLayout flushServerLL,
      LinearLayout refreshStaticContentsLL,
      LinearLayout renewSecretLL,
      LinearLayout reportsLL,
      LinearLayout restartLL,
      LinearLayout sendTestFirebaseEventsLL,
      LinearLayout updateStoreReceiptLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAresApplicationLL = deleteAresApplicationLL;
    this.deleteDeviceFromServerLL = deleteDeviceFromServerLL;
    this.deleteDeviceRL = deleteDeviceRL;
    this.deleteLocalStorageLL = deleteLocalStorageLL;
    this.flushServerLL = flushServerLL;
    this.refreshStaticContentsLL = refreshStaticContentsLL;
    this.renewSecretLL = renewSecretLL;
    this.reportsLL = reportsLL;
    this.restartLL = restartLL;
    this.sendTestFirebaseEventsLL = sendTestFirebaseEventsLL;
    this.updateStoreReceiptLL = updateStoreReceiptLL;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the other component-less ones pass DataBindingUtil.getDefaultComponent()
    // on to the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller places the root view.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }

  public static ActivityDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ActivityDebugBinding for this layout id. A root
    // with no tag throws RuntimeException and one with a wrong tag throws
    // IllegalArgumentException.
    return (ActivityDebugBinding)bind(component, view, R.layout.activity_debug);
  }
}
