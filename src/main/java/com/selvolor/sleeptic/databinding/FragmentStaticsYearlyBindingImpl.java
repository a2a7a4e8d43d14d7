/*
 * Keeps the yearly statistics text views in step with a YearlyStatisticsDetail and a label map.
 * Each setter stores its value, raises a dirty bit and requests a rebind, and executeBindings
 * turns the accumulated bits into view updates. Bit 0x1 stands for the yearly data, 0x2 for the
 * labels and 0x4 for a full refresh. The empty-state and premium layouts are included as child
 * bindings and are invalidated, rebound and given the lifecycle owner along with this one.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.model.YearlyStatisticsDetail;

public class FragmentStaticsYearlyBindingImpl extends FragmentStaticsYearlyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 20 slots. Container slot 8 holds statistics_empty_layout, bound
        // at slot 10, and container slot 9 holds premium_layout, bound at slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(8, new String[]{"statistics_empty_layout"}, new int[]{10}, new int[]{R.layout.statistics_empty_layout});
        sIncludes.setIncludes(9, new String[]{"premium_layout"}, new int[]{11}, new int[]{R.layout.premium_layout});
        // Views with these ids are placed at slots 12 to 19. The casts in the private constructor
        // read the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear, 12);
        sViewsWithIds.put(R.id.previous_scroll, 13);
        sViewsWithIds.put(R.id.statistics_yearly_list, 14);
        sViewsWithIds.put(R.id.next_scroll, 15);
        sViewsWithIds.put(R.id.constraintLayout22, 16);
        sViewsWithIds.put(R.id.constraintLayout13, 17);
        sViewsWithIds.put(R.id.textView26, 18);
        sViewsWithIds.put(R.id.bar_chart_sleep_debt, 19);
    }

    /**
     * Root FrameLayout at slot 0. Only its tag is cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Named for container slot 8 but read from slot 10. The premium binding below is likewise
     * named for slot 9 and read from slot 11.
     */
    @NonNull
    private final com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding mboundView8;
    @NonNull
    private final PremiumLayoutBinding mboundView9;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentStaticsYearlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 20-slot array from the inflated root before the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentStaticsYearlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands views to the parent in its parameter order; for example slot 2 becomes bestMonth
        // and slot 1 becomes bestMonthSleepTime. Swapping a slot here changes which view receives
        // which value.
        super(bindingComponent, root, 0
                , (BarChart) bindings[19]
                , (CustomTextViewBold) bindings[2]
                , (CustomTextViewBold) bindings[1]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[13]
                , (ViewPager) bindings[14]
                , (TextView) bindings[18]
                , (TextViewRegular) bindings[5]
                , (TextViewRegular) bindings[6]
                , (TextViewRegular) bindings[7]
                , (CustomTextViewBold) bindings[4]
                , (CustomTextViewBold) bindings[3]
        );
        // Clears the lookup tags on the views that receive text, on the root and on the two
        // include containers.
        this.bestMonth.setTag(null);
        this.bestMonthSleepTime.setTag(null);
        this.emptyScreen.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.selvolor.sleeptic.databinding.StatisticsEmptyLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (PremiumLayoutBinding) bindings[11];
        setContainedBinding(this.mboundView9);
        this.premiumScreenYearly.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView37.setTag(null);
        this.worstMonth.setTag(null);
        this.worstMonthSleepTime.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every text even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 and the 0x6 test, so the next pass rewrites the data and the
            // labels. Both includes are invalidated alongside.
            mDirtyFlags = 0x4L;
        }
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this binding has any bit set or either include still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 39 selects the yearly data and id 38 the label map. Any other id returns false and is
        // left unhandled here.
        boolean variableSet = true;
        if (39 == variableId) {
            setStatisticsYearly((YearlyStatisticsDetail) variable);
        } else if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatisticsYearly(@Nullable YearlyStatisticsDetail StatisticsYearly) {
        this.mStatisticsYearly = StatisticsYearly;
        synchronized (this) {
            // Bit 0x1 alone reruns only the month and sleep-time views: 0x1 & 0x5 = 1 and 0x1 &
            // 0x6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized (this) {
            // Bit 0x2 alone reruns only textView29, textView30 and textView37.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter racing this pass keeps its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YearlyStatisticsDetail StatisticsYearly = mStatisticsYearly;
        java.lang.String StatisticsYearlyStr_best_month_sleep_time = null;
        java.lang.String staticKeysSLEEPSTATISTICSBESTMONTH = null;
        java.lang.String staticKeysSLEEPSTATISTICSWORSTMONTH = null;
        java.lang.String staticKeysSLEEPSTATISTICSSLEEPDEBT = null;
        java.lang.String StatisticsYearlyBest_month = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String StatisticsYearlyStr_worst_month_sleep_time = null;
        java.lang.String StatisticsYearlyWorst_month = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null detail leaves all four locals null, and the month views then receive null
            // text.
            if (StatisticsYearly != null) {
                // read Statistics_yearly.str_best_month_sleep_time
                StatisticsYearlyStr_best_month_sleep_time = StatisticsYearly.getStr_best_month_sleep_time();
                // read Statistics_yearly.worst_month
                StatisticsYearlyWorst_month = StatisticsYearly.getWorst_month();
                // read Statistics_yearly.best_month
                StatisticsYearlyBest_month = StatisticsYearly.getBest_month();
                // read Statistics_yearly.str_worst_month_sleep_time
                StatisticsYearlyStr_worst_month_sleep_time = StatisticsYearly.getStr_worst_month_sleep_time();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null map, or a key missing from it, leaves the matching label local null.
            if (staticKeys != null) {
                // read staticKeys.get("SLEEP_STATISTICS_WORST_MONTH")
                staticKeysSLEEPSTATISTICSWORSTMONTH = staticKeys.get("SLEEP_STATISTICS_WORST_MONTH");
                // read staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT")
                staticKeysSLEEPSTATISTICSSLEEPDEBT = staticKeys.get("SLEEP_STATISTICS_SLEEP_DEBT");
                // read staticKeys.get("SLEEP_STATISTICS_BEST_MONTH")
                staticKeysSLEEPSTATISTICSBESTMONTH = staticKeys.get("SLEEP_STATISTICS_BEST_MONTH");
            }
        }
        // Written only under the same mask as the data reads above, so no view gets a local that
        // was skipped this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bestMonth, StatisticsYearlyBest_month);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bestMonthSleepTime, StatisticsYearlyStr_best_month_sleep_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worstMonth, StatisticsYearlyWorst_month);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worstMonthSleepTime, StatisticsYearlyStr_worst_month_sleep_time);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, staticKeysSLEEPSTATISTICSBESTMONTH);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, staticKeysSLEEPSTATISTICSWORSTMONTH);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, staticKeysSLEEPSTATISTICSSLEEPDEBT);
        }
        // The includes bind last, within the same pass as this layout.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
    }

}
