/*
 * Builds the binding for statistics_empty_layout. It maps the root and the two views with ids into
 * a three-slot array and passes them to the parent constructor, with slot 0 holding the root
 * ConstraintLayout. The layout has no expressions, so the flag set by invalidateAll is simply
 * cleared again by executeBindings.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class StatisticsEmptyLayoutBindingImpl extends StatisticsEmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView5 fills slot 1 and sleep_warning fills slot 2, matching the casts in the
        // private constructor. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.imageView5, 1);
        sViewsWithIds.put(R.id.sleep_warning, 2);
    }

    public StatisticsEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 sizes the array: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StatisticsEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            );
        // Clears the root's tag used during mapping. setRootTag then records this binding on the
        // root so it can be looked up from the view.
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the parent receives 0 as the
        // field count), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the pending state without writing any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
