/*
 * Wraps a recorded-sound row whose views are only looked up. The constructor fills six slots,
 * passes them to the base binding, marks one pending pass and requests a rebind. executeBindings
 * only clears the flags, so afterwards hasPendingBindings reports false.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

/**
 * Binds snore_sounds_log_item_layout. It has no expressions: views are only looked up, by tag or
 * id.
 */
public class SnoreSoundsLogItemLayoutBindingImpl extends SnoreSoundsLogItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trash, 1);
        sViewsWithIds.put(R.id.play_pause_button, 2);
        sViewsWithIds.put(R.id.sounds_type, 3);
        sViewsWithIds.put(R.id.sounds_size, 4);
        // Slot 0 is the root, the swipe layout, so the ids take slots 1 to 5 and mapBindings is
        // given a size of 6.
        sViewsWithIds.put(R.id.sounds_time, 5);
    }

    public SnoreSoundsLogItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SnoreSoundsLogItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is the swipe layout, so this clears the root's own tag before setRootTag
        // records the binding on it. No separate mboundView0 field exists.
        this.snoreListSwipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding has only one flag. invalidateAll replaces the all-ones start value
                // of the field with 0x1.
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
        switch (localFieldId) {
        }
        // The local field count is 0, so no observable is registered and every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
