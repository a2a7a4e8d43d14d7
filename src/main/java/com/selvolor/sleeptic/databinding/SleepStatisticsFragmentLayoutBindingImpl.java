/*
 * Shows daily sleep figures by reading eight strings from the view model's observable into text
 * views. Three dirty bits drive it: 0x1 when a new model is set, 0x2 when the watched observable
 * reports a change, and 0x4 for a full refresh. executeBindings takes the bits, fetches the
 * observable, registers it in listener slot 0 so later changes call onFieldChange, and then writes
 * all eight texts. A new model or a change to any property therefore redraws every text, not only
 * the one that changed.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.BR;
import com.selvolor.sleeptic.R;

/**
 * Binds sleep_statistics_fragment_layout. The texts of 8 views come from dailyViewModel's
 * observable; any change of it rebinds them all.
 */
public class SleepStatisticsFragmentLayoutBindingImpl extends SleepStatisticsFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.mChart, 10);
        sViewsWithIds.put(R.id.textSleepTime, 11);
        sViewsWithIds.put(R.id.textSleepQuality, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.textGoToBedTime, 14);
        sViewsWithIds.put(R.id.textWakeUpTime, 15);
        sViewsWithIds.put(R.id.imageView5, 16);
        sViewsWithIds.put(R.id.textSleepDept, 17);
        sViewsWithIds.put(R.id.textSleepCountryAvarage, 18);
        // Id-only views take slots 9 to 19. Slots 1 to 8 hold the tagged views that show bound
        // texts.
        sViewsWithIds.put(R.id.textSteps, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView7 show, in order, sleep time, sleep quality, bed time, wake-up
     * time, sleep debt, average and steps, as written in executeBindings.
     */
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView1;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView2;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView3;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView4;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView5;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView6;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView7;

    public SleepStatisticsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: root at 0, bound texts at 1 to 8, and the eleven id-only views at 9 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SleepStatisticsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the view
        // model's observable.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (com.github.mikephil.charting.charts.PieChart) bindings[10]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[14]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[18]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[17]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[12]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[11]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[19]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[15]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7];
        this.mboundView7.setTag(null);
        // txtManualSettings is bound too, so its tag is cleared like those of the private bound
        // views.
        this.txtManualSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the field's all-ones start value. The 0x7 mask still picks it up,
                // so the first pass writes every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including an observable change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dailyViewModel == variableId) {
            // The cast throws ClassCastException if the value is not a DailyStatisticsViewModel. A
            // null value passes and clears the model.
            setDailyViewModel((com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyViewModel(@Nullable com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel DailyViewModel) {
        // Swapping the model does not unregister the old observable here. That happens on the next
        // pass, when updateRegistration gets the new model's observable or null.
        this.mDailyViewModel = DailyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners of this binding see the new model before the pass that rebinds the texts
        // runs.
        notifyPropertyChanged(BR.dailyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Returning true tells the base that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                // Any property of the observable (or all of them, BR._all) rebinds the texts read from it.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this swap, for example by an observable change during the pass, stay
            // set for the next pass.
            mDirtyFlags = 0;
        }
        com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel dailyViewModel = mDailyViewModel;
        com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel.DailyObservable dailyViewModelObservable = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        java.lang.String text4 = null;
        java.lang.String text5 = null;
        java.lang.String text6 = null;
        java.lang.String text7 = null;
        java.lang.String text8 = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (dailyViewModel != null) {
                dailyViewModelObservable = dailyViewModel.getObservable();
            }
            // Registering null drops the listener on the old observable, and registering a new one
            // moves the listener. Only the current model's observable can trigger onFieldChange.
            updateRegistration(0, dailyViewModelObservable);
            // Example: after setDailyViewModel(m) the bits are 0x1, and the pass reads
            // m.getObservable(), registers it and calls the eight getters. If the observable is
            // null, all eight texts stay null and every view is cleared.
            if (dailyViewModelObservable != null) {
                // read dailyViewModel.observable.sleep_time
                text1 = dailyViewModelObservable.getSleep_time();
                // read dailyViewModel.observable.sleep_quality
                text2 = dailyViewModelObservable.getSleep_quality();
                // read dailyViewModel.observable.bed_time
                text3 = dailyViewModelObservable.getBed_time();
                // read dailyViewModel.observable.wake_up_time
                text4 = dailyViewModelObservable.getWake_up_time();
                // read dailyViewModel.observable.sleep_debt
                text5 = dailyViewModelObservable.getSleep_debt();
                // read dailyViewModel.observable.average
                text6 = dailyViewModelObservable.getAverage();
                // read dailyViewModel.observable.steps
                text7 = dailyViewModelObservable.getSteps();
                // read dailyViewModel.observable.save_automaticly
                text8 = dailyViewModelObservable.getSave_automaticly();
            }
        }
        // Every dirty bit leads to all eight writes. text8 goes to the public txtManualSettings.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, text4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, text5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, text6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, text7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtManualSettings, text8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyViewModel
        flag 1 (0x2L): dailyViewModel.observable
        flag 2 (0x4L): null
    flag mapping end*/
}
