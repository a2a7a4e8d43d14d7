/*
 * Binds the bed-time statistic layout. The single mapped id, the chart, takes slot 1 of a 2-slot
 * array whose slot 0 is the root ConstraintLayout, and the constructor hands the chart to the
 * parent. A dirty-flag long guarded by the object's lock tracks pending passes. invalidateAll sets
 * bit 0 and requests a rebind, executeBindings clears it, and no view property is written.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentGoToBedTimeStatisticBindingImpl extends FragmentGoToBedTimeStatisticBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bed_time_chart, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGoToBedTimeStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGoToBedTimeStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts as all ones, but this call from the constructor narrows it to 0x1;
                // hasPendingBindings stays true until executeBindings sets 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
