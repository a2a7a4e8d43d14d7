/*
 * Binds the statistics layout and keeps its title text in step with the view model's observable
 * object. setDailyViewModel stores the model, sets bit 0x2 and requests a rebind. executeBindings
 * reads the model's observable, registers it as watched field 0 and writes its text_analysis value
 * into the title. When that observable later reports a change, onFieldChange sets bit 0x1 or 0x4
 * and returns true. The base class then schedules a rebind, so the title follows new text without
 * the view model being set again.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel;

public class FragmentSleepStatisticNewBindingImpl extends FragmentSleepStatisticNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entries cover slots 2 to 12 and are matched against view ids during mapping, some keys
        // given as R.id constants and some as literal integers; slots 0 and 1 come from binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362482, 2);
        sViewsWithIds.put(2131363185, 3);
        sViewsWithIds.put(R.id.img_previous_day, 4);
        sViewsWithIds.put(R.id.img_next_days_statictics, 5);
        sViewsWithIds.put(R.id.segmentButtonContainer, 6);
        sViewsWithIds.put(2131362955, 7);
        sViewsWithIds.put(R.id.textView36, 8);
        sViewsWithIds.put(2131361966, 9);
        sViewsWithIds.put(R.id.textView24, 10);
        sViewsWithIds.put(2131362565, 11);
        sViewsWithIds.put(R.id.frameContainerSleepAnalysis, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSleepStatisticNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: two tagged views plus eleven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSleepStatisticNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the view model's observable, registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The root ScrollView has no field in the parent class, so it is kept here; its tag served
        // only for mapping.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepStatisticTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies inside the 0xf mask, so it forces a
                // complete pass.
                mDirtyFlags = 0x8L;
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
        // 10: dailyViewModel
        if (10 == variableId) {
            // Only id 10 (dailyViewModel) is accepted; other ids return false.
            setDailyViewModel((com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDailyViewModel(@Nullable com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel DailyViewModel) {
        this.mDailyViewModel = DailyViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, so the next pass re-fetches its
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches the slot used by updateRegistration, so reports from that
                // observable land here.
                return onChangeDailyViewModelObservable((DailyStatisticsViewModel.DailyObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDailyViewModelObservable(DailyStatisticsViewModel.DailyObservable DailyViewModelObservable, int fieldId) {
        // 0: any property, 42: text_analysis
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyViewModelObservableTextAnalysis = null;
        DailyStatisticsViewModel.DailyObservable dailyViewModelObservable = null;
        com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel dailyViewModel = mDailyViewModel;

        // 0xf spans all four bits; a text_analysis change sets 0x4, 0x4 & 0xf = 4, so the
        // observable and title are reread.
        if ((dirtyFlags & 0xfL) != 0) {


                // A null view model leaves the observable null, and so the title null.
                if (dailyViewModel != null) {
                    // read DailyViewModel.observable
                    dailyViewModelObservable = dailyViewModel.getObservable();
                }

            // Runs every pass, even with null: re-registering drops the listener on a previous
            // observable, so a replaced model stops triggering rebinds and the new one is watched.
            updateRegistration(0, dailyViewModelObservable);

                // Reads the text only when an observable exists; otherwise null is written.
                if (dailyViewModelObservable != null) {
                    // read DailyViewModel.observable.text_analysis
                    dailyViewModelObservableTextAnalysis = dailyViewModelObservable.getText_analysis();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // A null string clears the title's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleepStatisticTitle, dailyViewModelObservableTextAnalysis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
flag 0 (0x1L): dailyViewModel.observable
flag 1 (0x2L): dailyViewModel
flag 2 (0x4L): dailyViewModel.observable.text_analysis
flag 3 (0x8L): null
flag mapping end*/
}
