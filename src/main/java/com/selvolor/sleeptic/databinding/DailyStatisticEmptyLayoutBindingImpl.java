/*
 * Builds the binding for daily_statistic_empty_layout. mapBindings fills four slots: three go to
 * the parent's view fields and the root LinearLayout is kept here. With no variables and no
 * observed fields, each pass of executeBindings only clears the dirty flag.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvolor.sleeptic.R;

public class DailyStatisticEmptyLayoutBindingImpl extends DailyStatisticEmptyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Named ids map to slots 1 to 3, and slot 0 is the root. The id header_ feeds the field
        // named header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_, 1);
        sViewsWithIds.put(R.id.statics_daily_list, 2);
        sViewsWithIds.put(R.id.emptyEditSleepData, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public DailyStatisticEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyStatisticEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slot 3 first, then 1, then 2, matching its parameter order.
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            );
        // The root is cast to LinearLayout; a root of any other type would throw
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has; setting it makes the first pass run.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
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
