/*
 * Holds the views of the fragment_statics_weekly layout together with two bindable values: the
 * week's statistics detail and a map of text labels. The constructor stores each view once in a
 * public final field. The setters are abstract and the getters return the stored values, so how
 * values reach the views is left to a subclass. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads attach to a view
 * that already exists.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.selvolor.sleeptic.model.WeeklyStatisticDetail;

import java.util.Map;

public abstract class FragmentStaticsWeeklyBinding extends ViewDataBinding {

    /**
     * Latest weekly detail set through setWeeklyStaticsData; the getter returns it as is, so it is
     * null until set.
     */
    @Bindable
    protected WeeklyStatisticDetail mWeeklyStaticsData;
    /**
     * Label map, with the same role and key style as the monthly binding's map.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;
    /**
     * The view fields are final, so each keeps the instance the constructor received for the
     * binding's lifetime.
     */
    @NonNull
    public final DecoView avarageSleep;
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
    @NonNull
    public final TextView effNewTarget;
    @NonNull
    public final TextView effOldTarget;
    /**
     * emptyScreen and premiumScreenWeekly are the weekly counterparts of the monthly binding's
     * containers for the empty-state and premium content.
     */
    @NonNull
    public final LinearLayout emptyScreen;
    @NonNull
    public final ImageView imageView24;
    @NonNull
    public final CustomTextViewBold longestNight;
    @NonNull
    public final TextView newAvarage;
    @NonNull
    public final TextView newTotal;
    @NonNull
    public final ImageView nextScroll;
    @NonNull
    public final TextView oldAvarage;
    @NonNull
    public final TextView oldTotal;
    @NonNull
    public final LinearLayout premiumScreenWeekly;
    @NonNull
    public final ImageView previousScroll;
    /**
     * Scroll container. Unlike the monthly layout, this layout exposes one as a field.
     */
    @NonNull
    public final ScrollView scrollViewWeekly;
    @NonNull
    public final CustomTextViewBold shortestNight;
    @NonNull
    public final DecoView sleepEff;
    /**
     * Weekly header pager, paired with the previousScroll and nextScroll image views.
     */
    @NonNull
    public final ViewPager staticsWeeklyListHeader;
    @NonNull
    public final TextViewRegular textView12;
    @NonNull
    public final CustomTextViewBold textView13;
    @NonNull
    public final TextViewRegular textView14;
    @NonNull
    public final CustomTextViewBold textView16;
    @NonNull
    public final LinearLayout textView23;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextViewRegular textView29;
    @NonNull
    public final TextViewRegular textView30;
    @NonNull
    public final TextViewRegular textView37;
    @NonNull
    public final DecoView totalSleep;
    @NonNull
    public final BarChart weeklyBarChartSleepDebt;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which uses it to size its
     * observable-field tracking. The view arguments follow field order and are assigned unchanged.
     */
    protected FragmentStaticsWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           DecoView avarageSleep, TextViewRegular circuleChartDescription, LinearLayout constraintLayout12, ConstraintLayout constraintLayout13, LinearLayout constraintLayout14, ConstraintLayout constraintLayout17, TextView effNewTarget, TextView effOldTarget, LinearLayout emptyScreen, ImageView imageView24, CustomTextViewBold longestNight, TextView newAvarage, TextView newTotal, ImageView nextScroll, TextView oldAvarage, TextView oldTotal, LinearLayout premiumScreenWeekly, ImageView previousScroll, ScrollView scrollViewWeekly, CustomTextViewBold shortestNight, DecoView sleepEff, ViewPager staticsWeeklyListHeader, TextViewRegular textView12, CustomTextViewBold textView13, TextViewRegular textView14, CustomTextViewBold textView16, LinearLayout textView23, TextView textView26, TextView textView28, TextViewRegular textView29, TextViewRegular textView30, TextViewRegular textView37, DecoView totalSleep, BarChart weeklyBarChartSleepDebt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avarageSleep = avarageSleep;
        this.circuleChartDescription = circuleChartDescription;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout13 = constraintLayout13;
        this.constraintLayout14 = constraintLayout14;
        this.constraintLayout17 = constraintLayout17;
        this.effNewTarget = effNewTarget;
        this.effOldTarget = effOldTarget;
        this.emptyScreen = emptyScreen;
        this.imageView24 = imageView24;
        this.longestNight = longestNight;
        this.newAvarage = newAvarage;
        this.newTotal = newTotal;
        this.nextScroll = nextScroll;
        this.oldAvarage = oldAvarage;
        this.oldTotal = oldTotal;
        this.premiumScreenWeekly = premiumScreenWeekly;
        this.previousScroll = previousScroll;
        this.scrollViewWeekly = scrollViewWeekly;
        this.shortestNight = shortestNight;
        this.sleepEff = sleepEff;
        this.staticsWeeklyListHeader = staticsWeeklyListHeader;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView16 = textView16;
        this.textView23 = textView23;
        this.textView26 = textView26;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView37 = textView37;
        this.totalSleep = totalSleep;
        this.weeklyBarChartSleepDebt = weeklyBarChartSleepDebt;
    }

    /**
     * Abstract: the subclass decides how a new value is marked and applied to the views.
     */
    public abstract void setWeeklyStaticsData(@Nullable WeeklyStatisticDetail weeklyStaticsData);

    /**
     * Returns the stored field with no copy and no null check.
     */
    @Nullable
    public WeeklyStatisticDetail getWeeklyStaticsData() {
        return mWeeklyStaticsData;
    }

    /**
     * Takes the label map for this layout, and may receive null.
     */
    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }

    /**
     * Delegates with the default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentStaticsWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate overloads all pass R.layout.fragment_statics_weekly, which is how
     * inflateInternal chooses this binding type.
     */
    @NonNull
    @Deprecated
    public static FragmentStaticsWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        return ViewDataBinding.<FragmentStaticsWeeklyBinding>inflateInternal(inflater, R.layout.fragment_statics_weekly, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaticsWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent: the root is null and attachToRoot is false.
     */
    @NonNull
    @Deprecated
    public static FragmentStaticsWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStaticsWeeklyBinding>inflateInternal(inflater, R.layout.fragment_statics_weekly, null, false, component);
    }

    /**
     * Attaches a binding to a view that is already inflated, using the default component.
     */
    public static FragmentStaticsWeeklyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStaticsWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_statics_weekly, since that
        // layout id selects the binding class returned.
        return (FragmentStaticsWeeklyBinding)bind(component, view, R.layout.fragment_statics_weekly);
    }
}
