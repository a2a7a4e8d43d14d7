/*
 * Holds the views of the fragment_statics_monthly layout and the two values the layout displays: a
 * month's statistics detail and a map of text labels. Each view is a public final field, set once
 * by the protected constructor from views that a subclass locates. The two setters are abstract,
 * so FragmentStaticsMonthlyBindingImpl decides how a new value gets onto the views, while the
 * getters just return the stored fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in bind(component,
 * view, layout id), which attaches to a view that is already inflated.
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
import com.hookedonplay.decoviewlib.DecoView;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.model.MonthlyResponseDetail;

import java.util.Map;

public abstract class FragmentStaticsMonthlyBinding extends ViewDataBinding {

    /**
     * Latest value passed to setMonthlyStatisticsData, and null until one is set.
     * FragmentStaticsMonthlyBindingImpl announces changes to it through notifyPropertyChanged(19)
     * and reads its longest- and shortest-night strings when binding.
     */
    @Bindable
    protected MonthlyResponseDetail mMonthlyStatisticsData;
    /**
     * Label lookup map. FragmentStaticsMonthlyBindingImpl reads fixed keys such as "COMMON_TOTAL"
     * and "SLEEP_STATISTICS_EFFICIENCY" from it, and a missing key yields null text.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;
    /**
     * Each view field below is final, so it keeps the instance assigned by the constructor for the
     * life of this binding.
     */
    @NonNull
    public final DecoView avarageSleep;
    @NonNull
    public final BarChart barChartSleepDebt;
    @NonNull
    public final TextViewRegular circuleChartDescription;
    @NonNull
    public final LinearLayout constraintLayout12;
    @NonNull
    public final ConstraintLayout constraintLayout13;
    @NonNull
    public final LinearLayout constraintLayout14;
    @NonNull
    public final ConstraintLayout constraintLayout17;
    /**
     * In FragmentStaticsMonthlyBindingImpl, this container (slot 12) hosts the included
     * statistics_empty_layout, and premiumScreenMonthly (slot 13) hosts premium_layout.
     */
    @NonNull
    public final LinearLayout emptyScreen;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final CustomTextViewBold longestNight;
    @NonNull
    public final CustomTextViewBold longestNightSleepTime;
    @NonNull
    public final TextViewRegular newAvarage;
    @NonNull
    public final TextViewRegular newEff;
    @NonNull
    public final TextView newSteps;
    @NonNull
    public final ImageView nextScroll;
    @NonNull
    public final TextViewRegular oldAvarage;
    @NonNull
    public final TextViewRegular oldEff;
    @NonNull
    public final TextView oldSteps;
    @NonNull
    public final LinearLayout premiumScreenMonthly;
    @NonNull
    public final ImageView previousScroll;
    @NonNull
    public final ImageView shareChartMonthlyDebt;
    @NonNull
    public final CustomTextViewBold shortestNight;
    @NonNull
    public final CustomTextViewBold shortestNightSleepTime;
    @NonNull
    public final DecoView sleepEff;
    /**
     * Month pager. In the layout it sits between the previousScroll and nextScroll image views,
     * according to the id order in the implementation's table.
     */
    @NonNull
    public final ViewPager staticsMonthList;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextViewRegular textView29;
    @NonNull
    public final TextViewRegular textView30;
    @NonNull
    public final TextViewRegular textView37;
    @NonNull
    public final DecoView totalSleep;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields, and
     * the implementation passes 0 because it observes none. The remaining arguments arrive in
     * field order and are stored unchanged.
     */
    protected FragmentStaticsMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            DecoView avarageSleep, BarChart barChartSleepDebt, TextViewRegular circuleChartDescription, LinearLayout constraintLayout12, ConstraintLayout constraintLayout13, LinearLayout constraintLayout14, ConstraintLayout constraintLayout17, LinearLayout emptyScreen, LinearLayout linear, CustomTextViewBold longestNight, CustomTextViewBold longestNightSleepTime, TextViewRegular newAvarage, TextViewRegular newEff, TextView newSteps, ImageView nextScroll, TextViewRegular oldAvarage, TextViewRegular oldEff, TextView oldSteps, LinearLayout premiumScreenMonthly, ImageView previousScroll, ImageView shareChartMonthlyDebt, CustomTextViewBold shortestNight, CustomTextViewBold shortestNightSleepTime, DecoView sleepEff, ViewPager staticsMonthList, TextView textView26, TextViewRegular textView29, TextViewRegular textView30, TextViewRegular textView37, DecoView totalSleep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avarageSleep = avarageSleep;
        this.barChartSleepDebt = barChartSleepDebt;
        this.circuleChartDescription = circuleChartDescription;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout13 = constraintLayout13;
        this.constraintLayout14 = constraintLayout14;
        this.constraintLayout17 = constraintLayout17;
        this.emptyScreen = emptyScreen;
        this.linear = linear;
        this.longestNight = longestNight;
        this.longestNightSleepTime = longestNightSleepTime;
        this.newAvarage = newAvarage;
        this.newEff = newEff;
        this.newSteps = newSteps;
        this.nextScroll = nextScroll;
        this.oldAvarage = oldAvarage;
        this.oldEff = oldEff;
        this.oldSteps = oldSteps;
        this.premiumScreenMonthly = premiumScreenMonthly;
        this.previousScroll = previousScroll;
        this.shareChartMonthlyDebt = shareChartMonthlyDebt;
        this.shortestNight = shortestNight;
        this.shortestNightSleepTime = shortestNightSleepTime;
        this.sleepEff = sleepEff;
        this.staticsMonthList = staticsMonthList;
        this.textView26 = textView26;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView37 = textView37;
        this.totalSleep = totalSleep;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind, so views change
     * on the next binding pass and not during this call.
     */
    public abstract void setMonthlyStatisticsData(@Nullable MonthlyResponseDetail monthlyStatisticsData);

    /**
     * Returns the stored field as is, including null.
     */
    @Nullable
    public MonthlyResponseDetail getMonthlyStatisticsData() {
        return mMonthlyStatisticsData;
    }

    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }

    /**
     * Uses the default binding component. root and attachToRoot follow LayoutInflater.inflate, so
     * with attachToRoot false the view is returned without a parent.
     */
    @NonNull
    public static FragmentStaticsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or at the two-argument variant, and both pass
     * R.layout.fragment_statics_monthly so that the right binding class is produced.
     */
    @NonNull
    @Deprecated
    public static FragmentStaticsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.<FragmentStaticsMonthlyBinding>inflateInternal(inflater, R.layout.fragment_statics_monthly, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaticsMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the inflated view gets no parent layout params and is
     * attached nowhere.
     */
    @NonNull
    @Deprecated
    public static FragmentStaticsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaticsMonthlyBinding>inflateInternal(inflater, R.layout.fragment_statics_monthly, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout, such as one created by a fragment's
     * own inflater.
     */
    public static FragmentStaticsMonthlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStaticsMonthlyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view's layout is fragment_statics_monthly, because the layout id
        // passed here selects the binding class.
        return (FragmentStaticsMonthlyBinding)bind(component, view, R.layout.fragment_statics_monthly);
    }
}
