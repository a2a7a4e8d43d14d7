/*
 * Declares the binding type for the bed-time statistic layout, exposing its LineChart as a final
 * field set once by the protected constructor. Each inflate overload and bind passes
 * R.layout.fragment_go_to_bed_time_statistic to the data binding library. The overloads without a
 * component argument pass DataBindingUtil's default component. The object returned is the concrete
 * subclass, which supplies the chart.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selvolor.sleeptic.R;

public abstract class FragmentGoToBedTimeStatisticBinding extends ViewDataBinding {

    public  final LineChart bedTimeChart;

    protected FragmentGoToBedTimeStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart bedTimeChart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bedTimeChart = bedTimeChart;
    }

    public static FragmentGoToBedTimeStatisticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoToBedTimeStatisticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentGoToBedTimeStatisticBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_go_to_bed_time_statistic, root, attachToRoot, bindingComponent);
    }

    public static FragmentGoToBedTimeStatisticBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoToBedTimeStatisticBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the new view is not attached anywhere and the caller
        // must place it.
        return (FragmentGoToBedTimeStatisticBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_go_to_bed_time_statistic, null, false, bindingComponent);
    }

    public static FragmentGoToBedTimeStatisticBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoToBedTimeStatisticBinding bind(View view, Object bindingComponent) {
        // The view must be the root of this layout for the library to return a binding of this
        // type.
        return (FragmentGoToBedTimeStatisticBinding)bind(bindingComponent, view, R.layout.fragment_go_to_bed_time_statistic);
    }
}
