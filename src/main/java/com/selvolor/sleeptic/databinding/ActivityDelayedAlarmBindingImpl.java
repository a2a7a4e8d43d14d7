/*
 * Binds the delayed-alarm layout, which has no variables or expressions, so the binding only
 * locates views. The constructor maps 17 slots, with the root at 0 and the sixteen id-listed views
 * at 1 to 16, and passes them to the superclass in field order. A single dirty bit is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports it; all three
 * access it under synchronized(this).
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

/**
 * Observes no fields and writes nothing to its views; it exists to locate the views and to take
 * part in the rebind cycle.
 */
public class ActivityDelayedAlarmBindingImpl extends ActivityDelayedAlarmBinding {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view that is needed here is found by id in slots 1 to 16; for example, close_repeat
     * goes to slot 3, which the constructor casts to ImageView as closeRepeat.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout18, 1);
        sViewsWithIds.put(R.id.duties_list_title, 2);
        sViewsWithIds.put(R.id.close_repeat, 3);
        sViewsWithIds.put(R.id.delayed_list, 4);
        sViewsWithIds.put(R.id.delayedOneItem, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.one_delayed, 7);
        sViewsWithIds.put(R.id.one_checked, 8);
        sViewsWithIds.put(R.id.delayedTwoItem, 9);
        sViewsWithIds.put(R.id.view7, 10);
        sViewsWithIds.put(R.id.two_delayed, 11);
        sViewsWithIds.put(R.id.two_checked, 12);
        sViewsWithIds.put(R.id.delayedThreeItem, 13);
        sViewsWithIds.put(R.id.view6, 14);
        sViewsWithIds.put(R.id.three_delayed, 15);
        sViewsWithIds.put(R.id.three_checked, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 17 slots: the root at 0 plus the sixteen ids in sViewsWithIds.
     */
    public ActivityDelayedAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's parameter order, not slot order: bindings[3] goes first as
     * closeRepeat and bindings[1] second as constraintLayout18.
     */
    private ActivityDelayedAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        // The root sits in slot 0 as a ConstraintLayout and is kept only so that its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so that bind and DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One bit, 0x1, is enough with no variables; it only makes hasPendingBindings report true
     * until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The local field count is 0, so no observable field reports here and the result is always
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is bound, so this only clears the bit, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
