/*
 * Binds the monthly statistics layout: the four night fields from MonthlyResponseDetail and eight
 * label strings from the key map are written into text views. The static tables give every
 * relevant view a slot in a 36-entry array that mapBindings fills, and the constructor casts those
 * slots into the parent's fields. Each setter sets its own dirty bit (0x1 data, 0x2 keys) and
 * requests a rebind. executeBindings then takes and clears the bits under a lock and rewrites only
 * the view groups whose bits are set. Bit 0x4 forces both groups, and the two included layouts are
 * invalidated, rebound and given lifecycle owners together with this binding.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.model.MonthlyResponseDetail;

import java.util.Map;

public class FragmentStaticsMonthlyBindingImpl extends FragmentStaticsMonthlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the slot count: indices 0–13 for views carrying expressions, 14–15 for the two
        // included bindings, and 16–35 for views that have an id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The view in slot 12 (emptyScreen) contains statistics_empty_layout, whose binding object
        // lands in slot 14. The next call does the same for slot 13 (premiumScreenMonthly) and
        // premium_layout in slot 15.
        sIncludes.setIncludes(12, 
            new String[] {"statistics_empty_layout"},
            new int[] {14},
            new int[] {R.layout.statistics_empty_layout});
        sIncludes.setIncludes(13, 
            new String[] {"premium_layout"},
            new int[] {15},
            new int[] {R.layout.premium_layout});
        // Views without expressions are found by id and placed in slots 16–35, the order here
        // fixing which cast in the private constructor receives which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 16);
        sViewsWithIds.put(R.id.previous_scroll, 17);
        sViewsWithIds.put(R.id.statics_month_list, 18);
        sViewsWithIds.put(R.id.next_scroll, 19);
        sViewsWithIds.put(R.id.constraintLayout17, 20);
        sViewsWithIds.put(R.id.constraintLayout13, 21);
        sViewsWithIds.put(R.id.textView26, 22);
        sViewsWithIds.put(R.id.share_chart_monthly_debt, 23);
        sViewsWithIds.put(R.id.bar_chart_sleep_debt, 24);
        sViewsWithIds.put(R.id.constraintLayout14, 25);
        sViewsWithIds.put(R.id.sleep_eff, 26);
        sViewsWithIds.put(R.id.new_eff, 27);
        sViewsWithIds.put(R.id.old_eff, 28);
        sViewsWithIds.put(R.id.avarage_sleep, 29);
        sViewsWithIds.put(R.id.new_avarage, 30);
        sViewsWithIds.put(R.id.old_avarage, 31);
        sViewsWithIds.put(R.id.total_sleep, 32);
        sViewsWithIds.put(R.id.new_steps, 33);
        sViewsWithIds.put(R.id.old_steps, 34);
        sViewsWithIds.put(R.id.constraintLayout12, 35);
    }
    /**
     * Views that take bound text or include a layout but have no public field in the parent class.
     * Slot 0 is the root, slots 9–11 are label text views, and the two included bindings come from
     * slots 14 and 15.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView10;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView11;
    @NonNull
    private final com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding mboundView12;
    @NonNull
    private final com.selvolor.sleeptic.databinding.PremiumLayoutBinding mboundView13;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView9;

    /**
     * mapBindings walks the root view tree once and returns the filled slot array, which the
     * private constructor then distributes.
     */
    public FragmentStaticsMonthlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * 0 local fields because no observable objects are tracked, which is why onFieldChange always
     * returns false.
     */
    private FragmentStaticsMonthlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hookedonplay.decoviewlib.DecoView) bindings[29]
            , (com.github.mikephil.charting.charts.BarChart) bindings[24]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[4]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[3]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[30]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[31]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[1]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[32]
            );
        // Clears the view tags that were used to locate the expression-carrying views, for each of
        // slots 0–13 that is not an include.
        this.circuleChartDescription.setTag(null);
        this.emptyScreen.setTag(null);
        this.longestNight.setTag(null);
        this.longestNightSleepTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding) bindings[14];
        // Registers the included binding as belonging to this one so that its rebinds run through
        // this binding's pass.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.selvolor.sleeptic.databinding.PremiumLayoutBinding) bindings[15];
        setContainedBinding(this.mboundView13);
        this.mboundView9 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9];
        this.mboundView9.setTag(null);
        this.premiumScreenMonthly.setTag(null);
        this.shortestNight.setTag(null);
        this.shortestNightSleepTime.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView37.setTag(null);
        // Stores this binding on the root view so that a later DataBindingUtil lookup on the same
        // view returns it.
        setRootTag(root);
        // Forces the first binding pass to write every text view, even before any setter is
        // called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4, and 0x4 lies in both masks (0x5 and 0x6) that executeBindings
     * tests, so every view group is rewritten. For example, 0x4 & 0x5 = 0x4, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated first so that the single requested rebind
        // refreshes them as well.
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock, then asks each included binding, so pending
     * work anywhere in the tree reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts values by numeric id, the same ids the setters pass to notifyPropertyChanged. A
     * value of the wrong type fails the unchecked cast with a ClassCastException, and any other id
     * returns false, meaning the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setMonthlyStatisticsData((com.selvolor.sleeptic.model.MonthlyResponseDetail) variable);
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
    public void setMonthlyStatisticsData(@Nullable MonthlyResponseDetail MonthlyStatisticsData) {
        this.mMonthlyStatisticsData = MonthlyStatisticsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the variable changed. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setStaticKeys(@Nullable Map<String, String> staticKeys) {
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Forwards the owner so that the included bindings share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rewrites only the view groups whose inputs changed, then lets the included bindings run
     * their own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means that a setter called during this pass
        // sets a fresh bit for a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies are taken after the lock is released, so one pass uses a single consistent
        // snapshot of each variable.
        com.selvolor.sleeptic.model.MonthlyResponseDetail monthlyStatisticsData = mMonthlyStatisticsData;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String commonTotal = null;
        java.lang.String sleepStaticsEff = null;
        java.lang.String xsleepStaticsDebtx = null;
        java.lang.String longestNightSleepTime = null;
        java.lang.String monthlyStatisticsDataGetShortestNight = null;
        java.lang.String previousVsNextMonth = null;
        java.lang.String statisticsScreenSteps = null;
        java.lang.String shortestNightSleepTime = null;
        java.lang.String longestNightTitle = null;
        java.lang.String shortestNightTitle = null;
        java.lang.String longestNight = null;
        java.lang.String commonTotalStatisticsSteps = null;
        java.lang.String commonAverage = null;

        // 0x5 is the data bit plus the full-refresh bit. A keys-only change (0x2) gives 0x2 & 0x5
        // = 0, so the night texts stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null detail the four strings stay null and the night views below receive
                // null text.
                if (monthlyStatisticsData != null) {
                    longestNightSleepTime = monthlyStatisticsData.get_str_longest_night_sleep_time();
                    shortestNightSleepTime = monthlyStatisticsData.get_str_shortest_night_sleep_time();
                    monthlyStatisticsDataGetShortestNight = monthlyStatisticsData.getShortest_night();
                    longestNight = monthlyStatisticsData.getLongest_night();
                }
        }
        // When the map is null or lacks a key, the label stays null. In the concatenation that
        // follows, a missing part appears as the word null, so a null map produces "null null".
        if ((dirtyFlags & 0x6L) != 0) {

                if (staticKeys != null) {
                    sleepStaticsEff = staticKeys.get("SLEEP_STATISTICS_EFFICIENCY");
                    commonTotal = staticKeys.get("COMMON_TOTAL");
                    xsleepStaticsDebtx = staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT");
                    previousVsNextMonth = staticKeys.get("PREVIOUS_VS_NEXT_MONTH");
                    statisticsScreenSteps = staticKeys.get("SLEEP_STATISTICS_SCREEN_STEPS");
                    commonAverage = staticKeys.get("COMMON_AVERAGE");
                    longestNightTitle = staticKeys.get("SLEEP_STATISTICS_LONGEST_NIGHT");
                    shortestNightTitle = staticKeys.get("SLEEP_STATISTICS_SHORTEST_NIGHT");
                }
                // "total" label followed by the steps label
                commonTotalStatisticsSteps = commonTotal + " " + statisticsScreenSteps;
        }

        // Views are written only after every value has been computed, with the same mask as the
        // computation so the two stay paired.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.circuleChartDescription, previousVsNextMonth);
            TextViewBindingAdapter.setText(this.mboundView10, commonAverage);
            TextViewBindingAdapter.setText(this.mboundView11, commonTotalStatisticsSteps);
            TextViewBindingAdapter.setText(this.mboundView9, sleepStaticsEff);
            TextViewBindingAdapter.setText(this.textView29, shortestNightTitle);
            TextViewBindingAdapter.setText(this.textView30, longestNightTitle);
            TextViewBindingAdapter.setText(this.textView37, xsleepStaticsDebtx);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.longestNight, longestNight);
            TextViewBindingAdapter.setText(this.longestNightSleepTime, longestNightSleepTime);
            TextViewBindingAdapter.setText(this.shortestNight, monthlyStatisticsDataGetShortestNight);
            TextViewBindingAdapter.setText(this.shortestNightSleepTime, shortestNightSleepTime);
        }
        // Runs on every pass, whatever the dirty bits are, so that changes pending inside the
        // included layouts are applied here too.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll call replaces that value with
     * 0x4 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthlyStatisticsData
        flag 1 (0x2L): staticKeys
        flag 2 (0x4L): null
    flag mapping end*/
}
