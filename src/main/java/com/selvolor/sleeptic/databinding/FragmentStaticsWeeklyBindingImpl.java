/*
 * Keeps the weekly statistics screen's text views in step with two inputs: a WeeklyStatisticDetail
 * and a map of label strings keyed by fixed names. The constructor finds every view through
 * mapBindings. Each setter stores its input, records the change as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads that bitmask and copies only the affected values
 * into the views. The empty-state and premium layouts are held as child bindings, and they are
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.hookedonplay.decoviewlib.DecoView;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.model.WeeklyStatisticDetail;

/**
 * Writes text into views that the superclass constructor receives. Views the superclass has no
 * parameter for, the root and slots 11 to 13, are kept in the private mboundView fields.
 */
public class FragmentStaticsWeeklyBindingImpl extends FragmentStaticsWeeklyBinding {

    /**
     * Describes the two included layouts. Container slot 14 holds statistics_empty_layout, whose
     * binding lands in slot 16. Container slot 15 holds premium_layout, whose binding lands in
     * slot 17.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 18 to 39 of the bindings array so mapBindings can place them.
     * The casts in the private constructor read those same slot numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The capacity of 40 matches the count passed to mapBindings in the public constructor, so
        // slots run from 0 to 39.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(14, new String[]{"statistics_empty_layout"}, new int[]{16}, new int[]{R.layout.statistics_empty_layout});
        sIncludes.setIncludes(15, new String[]{"premium_layout"}, new int[]{17}, new int[]{R.layout.premium_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewWeekly, 18);
        sViewsWithIds.put(R.id.textView23, 19);
        sViewsWithIds.put(R.id.previous_scroll, 20);
        sViewsWithIds.put(R.id.statics_weekly_list_header, 21);
        sViewsWithIds.put(R.id.next_scroll, 22);
        sViewsWithIds.put(R.id.constraintLayout17, 23);
        sViewsWithIds.put(R.id.constraintLayout13, 24);
        sViewsWithIds.put(R.id.textView26, 25);
        sViewsWithIds.put(R.id.textView28, 26);
        sViewsWithIds.put(R.id.imageView24, 27);
        sViewsWithIds.put(R.id.weekly_bar_chart_sleep_debt, 28);
        sViewsWithIds.put(R.id.constraintLayout14, 29);
        sViewsWithIds.put(R.id.sleep_eff, 30);
        sViewsWithIds.put(R.id.eff_new_target, 31);
        sViewsWithIds.put(R.id.eff_old_target, 32);
        sViewsWithIds.put(R.id.avarage_sleep, 33);
        sViewsWithIds.put(R.id.new_avarage, 34);
        sViewsWithIds.put(R.id.old_avarage, 35);
        sViewsWithIds.put(R.id.total_sleep, 36);
        sViewsWithIds.put(R.id.new_total, 37);
        sViewsWithIds.put(R.id.old_total, 38);
        sViewsWithIds.put(R.id.constraintLayout12, 39);
    }

    /**
     * Root layout at slot 0. Only its tag is cleared; no value is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 11 to 13 receive the SLEEP_EFFICIENCY, AVERAGE_SLEEP and TOTAL_STEP labels. The super
     * call passes no view for these slots, so they are held here.
     */
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView11;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView12;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView13;
    /**
     * Child binding of the empty-state include. The field is named for container slot 14, but the
     * object comes from bindings[16].
     */
    @NonNull
    private final com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding mboundView14;
    /**
     * Child binding of the premium include, read from bindings[17] while named for container slot
     * 15.
     */
    @NonNull
    private final PremiumLayoutBinding mboundView15;
    /**
     * Dirty bits: 0x1 means the weekly data changed, 0x2 means the label map changed and 0x4 means
     * everything must be rebound. The starting value of -1 has every bit set until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 40-slot array with views and the two child
     * bindings. The private constructor then unpacks that array by index.
     */
    public FragmentStaticsWeeklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentStaticsWeeklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which fits onFieldChange never reacting. Each view is
        // then handed to the superclass by the slot index it was given during mapping.
        super(bindingComponent, root, 0
                , (DecoView) bindings[33]
                , (TextViewRegular) bindings[10]
                , (LinearLayout) bindings[39]
                , (ConstraintLayout) bindings[24]
                , (LinearLayout) bindings[29]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[27]
                , (CustomTextViewBold) bindings[2]
                , (TextView) bindings[34]
                , (TextView) bindings[37]
                , (ImageView) bindings[22]
                , (TextView) bindings[35]
                , (TextView) bindings[38]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[20]
                , (ScrollView) bindings[18]
                , (CustomTextViewBold) bindings[1]
                , (DecoView) bindings[30]
                , (ViewPager) bindings[21]
                , (TextViewRegular) bindings[7]
                , (CustomTextViewBold) bindings[5]
                , (TextViewRegular) bindings[8]
                , (CustomTextViewBold) bindings[6]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextViewRegular) bindings[3]
                , (TextViewRegular) bindings[4]
                , (TextViewRegular) bindings[9]
                , (DecoView) bindings[36]
                , (BarChart) bindings[28]
        );
        // Clearing the tags releases the markers that mapBindings used to find these views, so
        // View tags are free for other use afterwards.
        this.circuleChartDescription.setTag(null);
        this.emptyScreen.setTag(null);
        this.longestNight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding) bindings[16];
        // Links the include to this binding as its container, so it is treated as part of this
        // layout's binding tree.
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (PremiumLayoutBinding) bindings[17];
        setContainedBinding(this.mboundView15);
        this.premiumScreenWeekly.setTag(null);
        this.shortestNight.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView16.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView37.setTag(null);
        // Stores this binding on the root view, so a binding lookup from that root returns this
        // object.
        setRootTag(root);
        // Forces the first executeBindings to write both the data texts and the label texts, even
        // if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing it in. Both masks test 0x4 (0x4 & 0x5 and 0x4 & 0x6 are
            // nonzero), so the next pass rewrites every text.
            mDirtyFlags = 0x4L;
        }
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use. The includes are checked
        // afterwards, and any one pending source makes the result true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id: 56 goes to the weekly data setter and 38 goes to the label
        // map. Any other id returns false, so the caller can tell this layout has no such
        // variable. A value of the wrong type for id 56, or a non-Map for id 38, fails at the
        // cast.
        boolean variableSet = true;
        if (56 == variableId) {
            setWeeklyStaticsData((WeeklyStatisticDetail) variable);
        } else if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeeklyStaticsData(@Nullable WeeklyStatisticDetail WeeklyStaticsData) {
        // Stores the reference before marking bit 0x1, so the rebind that follows reads the new
        // object. Calling this twice before a frame only sets the same bit again, and the last
        // object wins.
        this.mWeeklyStaticsData = WeeklyStaticsData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 56 first. The requestRebind that follows is what actually
        // updates the views.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized (this) {
            // Marks bit 0x2 only, so the next pass rewrites the label texts and leaves the data
            // texts alone: 0x2 & 0x6 = 2 but 0x2 & 0x5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both includes the same owner, so their bindings follow the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock. A setter that runs while views are being
        // written then sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read into locals once, so every view written in this pass sees the same
        // objects even if a setter replaces a field meanwhile.
        WeeklyStatisticDetail weeklyStaticsData = mWeeklyStaticsData;
        java.lang.String weeklyStaticsDataCountryDataForWeekly = null;
        java.lang.String staticKeysSLEEPSTATISTICSSCREENSLEEPTIME = null;
        java.lang.String weeklyStaticsDataNameOfLanguage = null;
        java.lang.String staticKeysSLEEPSTATISTICSEFFICIENCY = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysSLEEPSTATISTICSSLEEPDEBT = null;
        java.lang.String weeklyStaticsDataSleepTime = null;
        java.lang.String staticKeysTOTALSTEP = null;
        java.lang.String weeklyStaticsDataStepsForWeekly = null;
        java.lang.String staticKeysSLEEPSTATISTICSSCREENSTEPS = null;
        java.lang.String weeklyStaticsDataIntegerEfficiencyValue = null;
        java.lang.String staticKeysPREVIOUSVSCURRENTWEEK = null;
        java.lang.String staticKeysSLEEPEFFICIENCY = null;
        java.lang.String staticKeysAVERAGESLEEP = null;

        // 0x5 is the data bit or the invalidate-all bit. For example, after only
        // setWeeklyStaticsData the flags are 0x1: 0x1 & 0x5 = 1, so these getters run, while 0x1 &
        // 0x6 = 0, so the label reads are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // With null data every local stays null, and the data views below still receive null
            // as their text.
            if (weeklyStaticsData != null) {
                // read weeklyStaticsData.nameOfLanguage
                weeklyStaticsDataNameOfLanguage = weeklyStaticsData.getNameOfLanguage();
                // read weeklyStaticsData.countryDataForWeekly
                weeklyStaticsDataCountryDataForWeekly = weeklyStaticsData.getCountryDataForWeekly();
                // read weeklyStaticsData.sleepTime
                weeklyStaticsDataSleepTime = weeklyStaticsData.getSleepTime();
                // read weeklyStaticsData.stepsForWeekly
                weeklyStaticsDataStepsForWeekly = weeklyStaticsData.getStepsForWeekly();
                // read weeklyStaticsData.integerEfficiencyValue()
                weeklyStaticsDataIntegerEfficiencyValue = weeklyStaticsData.integerEfficiencyValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null map, or a key that is absent from it, leaves that local null, so its label
            // view receives null instead of keeping its old text.
            if (staticKeys != null) {
                // read staticKeys.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
                staticKeysSLEEPSTATISTICSSCREENSLEEPTIME = staticKeys.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME");
                // read staticKeys.get("SLEEP_STATISTICS_EFFICIENCY")
                staticKeysSLEEPSTATISTICSEFFICIENCY = staticKeys.get("SLEEP_STATISTICS_EFFICIENCY");
                // read staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT")
                staticKeysSLEEPSTATISTICSSLEEPDEBT = staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT");
                // read staticKeys.get("TOTAL_STEP")
                staticKeysTOTALSTEP = staticKeys.get("TOTAL_STEP");
                // read staticKeys.get("SLEEP_STATISTICS_SCREEN_STEPS")
                staticKeysSLEEPSTATISTICSSCREENSTEPS = staticKeys.get("SLEEP_STATISTICS_SCREEN_STEPS");
                // read staticKeys.get("PREVIOUS_VS_CURRENT_WEEK")
                staticKeysPREVIOUSVSCURRENTWEEK = staticKeys.get("PREVIOUS_VS_CURRENT_WEEK");
                // read staticKeys.get("SLEEP_EFFICIENCY")
                staticKeysSLEEPEFFICIENCY = staticKeys.get("SLEEP_EFFICIENCY");
                // read staticKeys.get("AVERAGE_SLEEP")
                staticKeysAVERAGESLEEP = staticKeys.get("AVERAGE_SLEEP");
            }
        }
        // Uses the same mask as the read block, so a label view is never written from a local that
        // was skipped and is still null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circuleChartDescription, staticKeysPREVIOUSVSCURRENTWEEK);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, staticKeysSLEEPEFFICIENCY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, staticKeysAVERAGESLEEP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, staticKeysTOTALSTEP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, staticKeysSLEEPSTATISTICSEFFICIENCY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, staticKeysSLEEPSTATISTICSSCREENSTEPS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, staticKeysSLEEPSTATISTICSSCREENSLEEPTIME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, staticKeysSLEEPSTATISTICSSLEEPDEBT);
        }
        // Each getter's value goes to the view named here; for example getSleepTime goes to
        // shortestNight and getCountryDataForWeekly goes to longestNight. Moving a value to
        // another view means editing this block.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longestNight, weeklyStaticsDataCountryDataForWeekly);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortestNight, weeklyStaticsDataSleepTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, weeklyStaticsDataIntegerEfficiencyValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, weeklyStaticsDataStepsForWeekly);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, weeklyStaticsDataNameOfLanguage);
        }
        // Runs any pending bindings of both includes after this layout's own writes, within the
        // same pass.
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }

}
