/*
 * Binds the weekly and monthly statistics layout to a WeeklyStatisticsViewModel. Eight views, five
 * radio buttons and three TextViews, show strings read from the model's WeeklyObservable. Calling
 * setWeeklyViewModel, or a property change reported by that observable, ORs bits into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * re-reads the observable, registering a listener on it as local field 0. It then reads and sets
 * only the texts whose bits are set. The flag mapping at the end of the class names each of the
 * eleven bits.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel;

public class FragmentWeekAndMonthlyStatisticsBindingImpl extends FragmentWeekAndMonthlyStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expression take slots 9 to 19. Slots 1 to 8 hold the
        // views with bound text, and slot 0 holds the root, so mapBindings needs 20 slots.
        sViewsWithIds.put(R.id.graphsContainer, 9);
        sViewsWithIds.put(R.id.radioGroupContainer, 10);
        sViewsWithIds.put(R.id.rgrp, 11);
        sViewsWithIds.put(R.id.text_type_statistic, 12);
        sViewsWithIds.put(R.id.months_weeks_statistics_container, 13);
        sViewsWithIds.put(R.id.avarage_month_week_container, 14);
        sViewsWithIds.put(R.id.imageView22, 15);
        sViewsWithIds.put(R.id.country_averages, 16);
        sViewsWithIds.put(R.id.avarage_month_week_container_time, 17);
        sViewsWithIds.put(R.id.imageView222, 18);
        sViewsWithIds.put(R.id.sleep_dept_time, 19);
    }

    public FragmentWeekAndMonthlyStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout includes no other layouts that need their own
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentWeekAndMonthlyStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the WeeklyObservable, is ever
        // registered. Each cast has to match the view type found at that slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags these bound views carried in the layout once they have been mapped to
        // their slots.
        this.radioGoToBedTime.setTag(null);
        this.radioSleepQuality.setTag(null);
        this.radioSleepTime.setTag(null);
        this.radioSteps.setTag(null);
        this.radioWakeUpTime.setTag(null);
        this.rootGraphs.setTag(null);
        this.txtCountryAverages.setTag(null);
        this.txtNoDataEntry.setTag(null);
        this.txtSleepDeptTime.setTag(null);
        // Stores this binding on the root so that a later bind on the same root view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 10 (0x400) is part of every text mask in executeBindings. Setting it alone
                // is enough to make the next pass re-read and rewrite all eight texts.
                mDirtyFlags = 0x400L;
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
        // 57 is the id this class uses for the weeklyViewModel variable. Any other id is left
        // unhandled, and the method returns false for it.
        if (57 == variableId) {
            setWeeklyViewModel((WeeklyStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeeklyViewModel(@Nullable WeeklyStatisticsViewModel WeeklyViewModel) {
        this.mWeeklyViewModel = WeeklyViewModel;
        synchronized(this) {
            // Flag 1 (0x2) is in every text mask, so a new model, or null, rewrites all eight
            // texts on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id 57 that setVariable accepts, then asks for a
        // rebind.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered slot, set up by updateRegistration in executeBindings.
        // Changes from any other slot are ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeWeeklyViewModelObservable((com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel.WeeklyObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeeklyViewModelObservable(com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel.WeeklyObservable WeeklyViewModelObservable, int fieldId) {
        // fieldId 0 sets flag 0, which every text mask includes, so it stands for a change of the
        // whole observable. Each other handled id marks exactly one text, as the flag mapping
        // lists. An unhandled id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means bits set by changes during
            // this pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weeklyViewModelTextSleepQuality = null;
        java.lang.String weeklyViewModelTextWakeUpTime = null;
        java.lang.String weeklyViewModelTextStepsGetWeeklyViewModelTextSteps = null;
        java.lang.String weeklyViewModelTextAverageGetWeeklyViewModelTextAverage = null;
        java.lang.String weeklyViewModelTextSleepWarningGetWeeklyViewModelTextSleepWarning = null;
        // Reads the model once into a local, so the whole pass uses one value even if
        // setWeeklyViewModel runs meanwhile.
        com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel weeklyViewModel = mWeeklyViewModel;
        java.lang.String weeklyViewModelTextBedTimeGetWeeklyViewModelTextBedTime = null;
        java.lang.String weeklyViewModelTextSleepDept = null;
        java.lang.String weeklyViewModelTextSleepTimeGetWeeklyViewModelTextSleepTime = null;
        com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel.WeeklyObservable weeklyViewModelObservable = null;

        // 0x7ff covers flags 0 to 10, so any dirty bit leads to fetching the observable again.
        if ((dirtyFlags & 0x7ffL) != 0) {

                if (weeklyViewModel != null) {
                    // read weeklyViewModel.observable
                    weeklyViewModelObservable = weeklyViewModel.getObservable();
                }
                // Runs even when the model or its observable is null. The listener moves to the
                // current observable or is dropped, and the texts below then stay null.
                updateRegistration(0, weeklyViewModelObservable);

            // Each text mask combines flag 10 (0x400), flags 0 and 1 (0x3) and one text flag. Here
            // that flag is 0x10, text_wake_up_time: with fieldId 50, 0x10 & 0x413 is nonzero,
            // while 0x10 & 0x423 is zero, so sleep quality is skipped.
            if ((dirtyFlags & 0x413L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_wake_up_time
                    weeklyViewModelTextWakeUpTime = weeklyViewModelObservable.getText_wake_up_time();
                }
            }
            if ((dirtyFlags & 0x423L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_sleep_quality
                    weeklyViewModelTextSleepQuality = weeklyViewModelObservable.getText_sleep_quality();
                }
            }
            if ((dirtyFlags & 0x603L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_sleep_warning
                    weeklyViewModelTextSleepWarningGetWeeklyViewModelTextSleepWarning = weeklyViewModelObservable.getText_sleep_warning();
                }
            }
            if ((dirtyFlags & 0x483L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_average
                    weeklyViewModelTextAverageGetWeeklyViewModelTextAverage = weeklyViewModelObservable.getText_average();
                }
            }
            if ((dirtyFlags & 0x443L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_steps
                    weeklyViewModelTextStepsGetWeeklyViewModelTextSteps = weeklyViewModelObservable.getText_steps();
                }
            }
            if ((dirtyFlags & 0x407L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_sleep_time
                    weeklyViewModelTextSleepTimeGetWeeklyViewModelTextSleepTime = weeklyViewModelObservable.getText_sleep_time();
                }
            }
            if ((dirtyFlags & 0x40bL) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_bed_time
                    weeklyViewModelTextBedTimeGetWeeklyViewModelTextBedTime = weeklyViewModelObservable.getText_bed_time();
                }
            }
            if ((dirtyFlags & 0x503L) != 0) {

                if (weeklyViewModelObservable != null) {
                    // read weeklyViewModel.observable.text_sleep_dept
                    weeklyViewModelTextSleepDept = weeklyViewModelObservable.getText_sleep_dept();
                }
            }
        }
        // Views are written under the same masks used for the reads above, so every setText call
        // uses a value fetched in this pass.
        if ((dirtyFlags & 0x40bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioGoToBedTime, weeklyViewModelTextBedTimeGetWeeklyViewModelTextBedTime);
        }
        if ((dirtyFlags & 0x423L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioSleepQuality, weeklyViewModelTextSleepQuality);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioSleepTime, weeklyViewModelTextSleepTimeGetWeeklyViewModelTextSleepTime);
        }
        if ((dirtyFlags & 0x443L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioSteps, weeklyViewModelTextStepsGetWeeklyViewModelTextSteps);
        }
        if ((dirtyFlags & 0x413L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioWakeUpTime, weeklyViewModelTextWakeUpTime);
        }
        if ((dirtyFlags & 0x483L) != 0) {
            // txtCountryAverages shows text_average, while the five radio buttons above show the
            // bed time, sleep quality, sleep time, steps and wake-up time strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCountryAverages, weeklyViewModelTextAverageGetWeeklyViewModelTextAverage);
        }
        if ((dirtyFlags & 0x603L) != 0) {
            // txtNoDataEntry shows the text_sleep_warning string, which is refreshed by flag 9
            // (0x200).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNoDataEntry, weeklyViewModelTextSleepWarningGetWeeklyViewModelTextSleepWarning);
        }
        if ((dirtyFlags & 0x503L) != 0) {
            // txtSleepDeptTime shows text_sleep_dept, which is refreshed by flag 8 (0x100).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSleepDeptTime, weeklyViewModelTextSleepDept);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weeklyViewModel.observable
        flag 1 (0x2L): weeklyViewModel
        flag 2 (0x4L): weeklyViewModel.observable.text_sleep_time
        flag 3 (0x8L): weeklyViewModel.observable.text_bed_time
        flag 4 (0x10L): weeklyViewModel.observable.text_wake_up_time
        flag 5 (0x20L): weeklyViewModel.observable.text_sleep_quality
        flag 6 (0x40L): weeklyViewModel.observable.text_steps
        flag 7 (0x80L): weeklyViewModel.observable.text_average
        flag 8 (0x100L): weeklyViewModel.observable.text_sleep_dept
        flag 9 (0x200L): weeklyViewModel.observable.text_sleep_warning
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
