/*
 * Looks up the twelve views of the manual sleep-entry screen by id and binds no values. The static
 * table gives each id a slot from 1 to 12. The constructor passes mapBindings' 13-slot array up in
 * the superclass's parameter order, then marks the binding dirty. Each later pass only takes and
 * clears the flags.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

/**
 * Binds activity_manuel_insert_sleepdata. It has no expressions: views are only looked up, by tag
 * or id.
 */
public class ActivityManuelInsertSleepdataBindingImpl extends ActivityManuelInsertSleepdataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in this table, but the constructor reorders them by
        // field name; for example slot 7, diffHour, is passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_data_date, 1);
        sViewsWithIds.put(R.id.target_sleep_time, 2);
        sViewsWithIds.put(R.id.start_time, 3);
        sViewsWithIds.put(R.id.target_wakeup_time, 4);
        sViewsWithIds.put(R.id.end_time, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.diffHour, 7);
        sViewsWithIds.put(R.id.eff_hours, 8);
        sViewsWithIds.put(R.id.diffMinute, 9);
        sViewsWithIds.put(R.id.eff_minute, 10);
        sViewsWithIds.put(R.id.save_manuel_sleep_data, 11);
        sViewsWithIds.put(R.id.progress_loading_bar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityManuelInsertSleepdataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids, so the highest index, 12, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityManuelInsertSleepdataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table above: diffHour is 7, diffMinute 9, editDataDate 1,
        // effHours 8, and so on down to targetWakeupTime at 4.
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[7]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[3]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's lookup tag; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables here, and the method returns true whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; the copy is not used because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
