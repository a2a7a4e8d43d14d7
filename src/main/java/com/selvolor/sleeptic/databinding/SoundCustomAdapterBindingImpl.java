/*
 * Builds the sound cell binding, which has no variables and no expressions. mapBindings walks the
 * root once and fills a six-slot array with the root and the five views that have ids. The private
 * constructor passes those views to the base class and keeps the root. The dirty flags follow the
 * usual data binding scheme, but executeBindings only takes and clears them, because there is
 * nothing to write.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

/**
 * Binds sound_custom_adapter. It has no expressions: views are only looked up, by tag or id.
 */
public class SoundCustomAdapterBindingImpl extends SoundCustomAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the bindings array. Slot 0 is the root, so the five ids take
        // slots 1 to 5 and mapBindings is given 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_mode, 1);
        sViewsWithIds.put(R.id.premium_icon, 2);
        sViewsWithIds.put(R.id.bottom_bar_view, 3);
        sViewsWithIds.put(R.id.sounds_name, 4);
        sViewsWithIds.put(R.id.imgPlayOrPauseButton, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SoundCustomAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SoundCustomAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers: for
        // example bindings[3] becomes bottomBarView and bindings[1] becomes icMode.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding, after its own tag was cleared on the line
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means rebind everything; the field itself starts with
                // every bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the all-ones start value, counts as pending.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means that a flag raised during this
            // call survives for the next rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
