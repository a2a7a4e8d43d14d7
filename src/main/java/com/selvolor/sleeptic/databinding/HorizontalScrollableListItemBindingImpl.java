/*
 * Copies values from a DailyStatisticsDetail and from a string map into the text views of one list
 * item. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits under a lock, clears them, and rewrites
 * only the group of views whose source changed. Bit 0x1 covers the record, bit 0x2 covers the
 * label map, and bit 0x4 is the full refresh that invalidateAll sets, so both groups are drawn
 * after construction. Every read and write of mDirtyFlags is synchronized on the instance, so a
 * setter and a binding pass cannot lose each other's bits.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class HorizontalScrollableListItemBindingImpl extends HorizontalScrollableListItemBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 16 through 30 hold the views found by
     * id. They reach the superclass, but executeBindings never writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_, 16);
        sViewsWithIds.put(R.id.statics_daily_list, 17);
        sViewsWithIds.put(R.id.editSleepData, 18);
        sViewsWithIds.put(R.id.constraintLayout13, 19);
        sViewsWithIds.put(R.id.textView26, 20);
        sViewsWithIds.put(R.id.textView27, 21);
        sViewsWithIds.put(R.id.textView28, 22);
        sViewsWithIds.put(R.id.avarageInfo, 23);
        sViewsWithIds.put(R.id.imageView19, 24);
        sViewsWithIds.put(R.id.bar_chart, 25);
        sViewsWithIds.put(R.id.bar_chart_sleep_debt, 26);
        sViewsWithIds.put(R.id.imageView20, 27);
        sViewsWithIds.put(R.id.bar_chart_sleep_time, 28);
        sViewsWithIds.put(R.id.chart_line, 29);
        sViewsWithIds.put(R.id.imageView21, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 31 is the length of the bindings array, one slot for each index from 0 to 30.
     */
    public HorizontalScrollableListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the view type of the superclass parameter in the same position. A
     * wrong index casts the wrong view, which throws ClassCastException at construction or puts
     * text into the wrong view. A local field count of 0 means no observable fields are tracked.
     */
    private HorizontalScrollableListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[23]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[7]
            , (com.github.mikephil.charting.charts.BarChart) bindings[25]
            , (com.github.mikephil.charting.charts.BarChart) bindings[26]
            , (com.github.mikephil.charting.charts.BarChart) bindings[28]
            , (com.github.mikephil.charting.charts.LineChart) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[17]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[14]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[1]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            );
        // Slots 0 through 15 are the root plus the fifteen views that executeBindings writes, and
        // each of them has its tag reset to null after mapping.
        this.avarageValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepsCount.setTag(null);
        this.textView35.setTag(null);
        this.textView37.setTag(null);
        this.textView39.setTag(null);
        this.textView40.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        this.textViewRegular.setTag(null);
        this.timeInBadValue.setTag(null);
        this.timeInBedInfo.setTag(null);
        this.timeSleepInfo.setTag(null);
        this.timeSleepValue.setTag(null);
        this.wokeup.setTag(null);
        this.wokeupInfo.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then marks everything
        // dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setDailyStatisticsData((com.selvolor.sleeptic.model.DailyStatisticsDetail) variable);
        }
        else if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyStatisticsData(@Nullable com.selvolor.sleeptic.model.DailyStatisticsDetail DailyStatisticsData) {
        this.mDailyStatisticsData = DailyStatisticsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyStatisticsIntegerEfficiencyValue = null;
        // Both variables are read once into locals, so every view in this pass is filled from the
        // same record and map even if a setter runs at the same time.
        com.selvolor.sleeptic.model.DailyStatisticsDetail dailyStatisticsData = mDailyStatisticsData;
        java.lang.String dailyStatisticsStepsForDaily = null;
        java.lang.String dailyStatisticsWakeupForDaily = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String dailyStatisticsSleepStartTime = null;
        java.lang.String dailyStatisticsCountryDataForDaily = null;
        java.lang.String dailyStatisticsTimeSleeptForDaily = null;
        java.lang.String staticKeysSleepQuality = null;
        java.lang.String staticKeysSleepDebt = null;
        java.lang.String staticKeysSleepTime = null;
        java.lang.String staticKeysBedtime = null;
        java.lang.String staticKeysEfficiency = null;
        java.lang.String staticKeysSteps = null;
        java.lang.String staticKeysTimeAsleep = null;
        java.lang.String staticKeysWakeupTime = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null record leaves all six values null, and they are still passed to setText
                // below, so those views are cleared rather than left with their old text.
                if (dailyStatisticsData != null) {
                    // read dailyStatisticsData.integerEfficiencyValue()
                    dailyStatisticsIntegerEfficiencyValue = dailyStatisticsData.integerEfficiencyValue();
                    // read dailyStatisticsData.stepsForDaily
                    dailyStatisticsStepsForDaily = dailyStatisticsData.getStepsForDaily();
                    // read dailyStatisticsData.wakeupForDaily
                    dailyStatisticsWakeupForDaily = dailyStatisticsData.getWakeupForDaily();
                    // read dailyStatisticsData.sleep_start_time
                    dailyStatisticsSleepStartTime = dailyStatisticsData.getSleep_start_time();
                    // read dailyStatisticsData.countryDataForDaily
                    dailyStatisticsCountryDataForDaily = dailyStatisticsData.getCountryDataForDaily();
                    // read dailyStatisticsData.timeSleeptForDaily
                    dailyStatisticsTimeSleeptForDaily = dailyStatisticsData.getTimeSleeptForDaily();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Map.get returns null for an absent key, which blanks only that label. A null map
                // blanks all nine label views.
                if (staticKeys != null) {
                    // read staticKeys.get("SLEEP_STATISTICS_SLEEP_QUALITY")
                    staticKeysSleepQuality = staticKeys.get("SLEEP_STATISTICS_SLEEP_QUALITY");
                    // read staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT")
                    staticKeysSleepDebt = staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT");
                    // read staticKeys.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
                    staticKeysSleepTime = staticKeys.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME");
                    // read staticKeys.get("COMMON_BEDTIME")
                    staticKeysBedtime = staticKeys.get("COMMON_BEDTIME");
                    // read staticKeys.get("SLEEP_STATISTICS_EFFICIENCY")
                    staticKeysEfficiency = staticKeys.get("SLEEP_STATISTICS_EFFICIENCY");
                    // read staticKeys.get("SLEEP_STATISTICS_SCREEN_STEPS")
                    staticKeysSteps = staticKeys.get("SLEEP_STATISTICS_SCREEN_STEPS");
                    // read staticKeys.get("TIME_ASLEEP")
                    staticKeysTimeAsleep = staticKeys.get("TIME_ASLEEP");
                    // read staticKeys.get("COMMON_WAKEUP_TIME")
                    staticKeysWakeupTime = staticKeys.get("COMMON_WAKEUP_TIME");
                }
        }
        // Record group of six views. The 0x5 mask accepts either the record bit or the
        // full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avarageValue, dailyStatisticsCountryDataForDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepsCount, dailyStatisticsStepsForDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRegular, dailyStatisticsIntegerEfficiencyValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInBadValue, dailyStatisticsTimeSleeptForDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeSleepValue, dailyStatisticsSleepStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wokeup, dailyStatisticsWakeupForDaily);
        }
        // Label group of nine views filled from eight keys, because the COMMON_BEDTIME value is
        // written to both textView40 and timeSleepInfo.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, staticKeysSleepQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, staticKeysSleepDebt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView39, staticKeysSleepTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, staticKeysBedtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, staticKeysEfficiency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, staticKeysSteps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInBedInfo, staticKeysTimeAsleep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeSleepInfo, staticKeysBedtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wokeupInfo, staticKeysWakeupTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyStatisticsData
        flag 1 (0x2L): staticKeys
        flag 2 (0x4L): null
    flag mapping end*/
}
