/*
 * A binding type for activity_report_detail holding its single TextView, which DebugActivity fills
 * with the joined report text before showing it in a dialog. Its factories follow the same pattern
 * as the debug menu binding: all of them reach ViewDataBinding with
 * R.layout.activity_report_detail, using the default component when none is given.
 */
package com.teldetro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.debug.R;

/**
 * Binding for activity_report_detail: the text of one debug report. No variables.
 */
public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView reportDetailTV;

  protected ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reportDetailTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportDetailTV = reportDetailTV;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // DebugActivity uses this form: the root is inflated without a parent and handed to
    // AlertDialog.setView, which attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
  }

  public static ActivityReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper accepts only the "layout/activity_report_detail_0" tag here; a missing or
    // different tag throws.
    return (ActivityReportDetailBinding)bind(component, view, R.layout.activity_report_detail);
  }
}
