/*
 * Declares the yearly statistics binding. It holds public final references to seventeen views of
 * fragment_statics_yearly and two bindable inputs, a YearlyStatisticsDetail and a label map, each
 * with a getter. It also provides static factories that inflate or bind that layout. The setters
 * are abstract, so storing an input and refreshing the views is left to the concrete subclass, and
 * the getters return whatever the subclass last stored.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.model.YearlyStatisticsDetail;

import java.util.Map;

public abstract class FragmentStaticsYearlyBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChartSleepDebt;
    @NonNull
    public final CustomTextViewBold bestMonth;
    @NonNull
    public final CustomTextViewBold bestMonthSleepTime;
    @NonNull
    public final ConstraintLayout constraintLayout13;
    @NonNull
    public final ConstraintLayout constraintLayout22;
    @NonNull
    public final LinearLayout emptyScreen;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final ImageView nextScroll;
    @NonNull
    public final LinearLayout premiumScreenYearly;
    @NonNull
    public final ImageView previousScroll;
    @NonNull
    public final ViewPager statisticsYearlyList;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextViewRegular textView29;
    @NonNull
    public final TextViewRegular textView30;
    @NonNull
    public final TextViewRegular textView37;
    @NonNull
    public final CustomTextViewBold worstMonth;
    @NonNull
    public final CustomTextViewBold worstMonthSleepTime;
    /**
     * Last value given to setStatisticsYearly. It is null until set, and getStatisticsYearly
     * returns it unchanged.
     */
    @Bindable
    protected YearlyStatisticsDetail mStatisticsYearly;
    /**
     * Label strings keyed by names such as SLEEP_STATISTICS_BEST_MONTH. May be null, in which case
     * the subclass gives every label view null text.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;

    /**
     * Receives views already located by the subclass. _localFieldCount is the number of observable
     * fields the parent tracks; the subclass shown passes 0.
     */
    protected FragmentStaticsYearlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BarChart barChartSleepDebt
            , CustomTextViewBold bestMonth
            , CustomTextViewBold bestMonthSleepTime
            , ConstraintLayout constraintLayout13
            , ConstraintLayout constraintLayout22
            , LinearLayout emptyScreen
            , LinearLayout linear
            , ImageView nextScroll
            , LinearLayout premiumScreenYearly
            , ImageView previousScroll
            , ViewPager statisticsYearlyList
            , TextView textView26
            , TextViewRegular textView29
            , TextViewRegular textView30
            , TextViewRegular textView37
            , CustomTextViewBold worstMonth
            , CustomTextViewBold worstMonthSleepTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChartSleepDebt = barChartSleepDebt;
        this.bestMonth = bestMonth;
        this.bestMonthSleepTime = bestMonthSleepTime;
        this.constraintLayout13 = constraintLayout13;
        this.constraintLayout22 = constraintLayout22;
        this.emptyScreen = emptyScreen;
        this.linear = linear;
        this.nextScroll = nextScroll;
        this.premiumScreenYearly = premiumScreenYearly;
        this.previousScroll = previousScroll;
        this.statisticsYearlyList = statisticsYearlyList;
        this.textView26 = textView26;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView37 = textView37;
        this.worstMonth = worstMonth;
        this.worstMonthSleepTime = worstMonthSleepTime;
    }

    public abstract void setStatisticsYearly(@Nullable YearlyStatisticsDetail StatisticsYearly);

    @Nullable
    public YearlyStatisticsDetail getStatisticsYearly() {
        return mStatisticsYearly;
    }

    public abstract void setStaticKeys(@Nullable
                                               java.util.Map<java.lang.String, java.lang.String> StaticKeys);

    @Nullable
    public java.util.Map<java.lang.String, java.lang.String> getStaticKeys() {
        return mStaticKeys;
    }

    @NonNull
    public static FragmentStaticsYearlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, the root only supplies
        // layout parameters and the caller attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStaticsYearlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_statics_yearly and returns the binding created for its root, passing
        // the component through to it.
        return ViewDataBinding.<FragmentStaticsYearlyBinding>inflateInternal(inflater, R.layout.fragment_statics_yearly, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaticsYearlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the overload it calls passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStaticsYearlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaticsYearlyBinding>inflateInternal(inflater, R.layout.fragment_statics_yearly, null, false, component);
    }

    /**
     * Expects a view that was inflated from fragment_statics_yearly, since the lookup in the
     * overload below is keyed by that layout id.
     */
    public static FragmentStaticsYearlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStaticsYearlyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStaticsYearlyBinding) bind(component, view, R.layout.fragment_statics_yearly);
    }
}
