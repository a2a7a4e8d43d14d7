/*
 * Builds the binding object for a layout whose root is a Desk360ConstraintLayout holding a
 * toolbar, a fragment host, a loading view, a bottom bar and a footer. The public constructor has
 * mapBindings walk the inflated tree once: it puts the tagged root in slot 0 and each listed id in
 * the slot sViewsWithIds gives it. The private constructor then casts those slots into the base
 * class fields. The layout has no variables or observables, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only sets, tests and clears a single dirty bit.
 */
package com.teldetro.desk360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.desk360.R;

/**
 * Binds desk360_fragment_main, which has no variables or observables; the views are set from code.
 */
public class Desk360FragmentMainBindingImpl extends Desk360FragmentMainBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root; the other views are found by id, so mapBindings gets an
        // array of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot index. R.id.toolbar lands in bindings[1], which the private
        // constructor casts to Toolbar. A wrong slot here would throw ClassCastException when the
        // binding is built.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.main_loading, 4);
        sViewsWithIds.put(R.id.contactUsMainBottomBar, 5);
        sViewsWithIds.put(R.id.main_footer, 6);
    }

    public Desk360FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Desk360FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the super constructor's (alphabetical) parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[0]
            , (com.teldetro.desk360.helper.TextViewFooter) bindings[6]
            , (com.teldetro.desk360.helper.Desk360Loading) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.teldetro.desk360.helper.Desk360TextTitle) bindings[2]
            );
        // The root is itself the desk360MainLayout field, so there is no separate mboundView0. Its
        // layout tag is cleared through that field, and setRootTag then stores this binding as the
        // root's tag.
        this.desk360MainLayout.setTag(null);
        setRootTag(root);
        // Done last, after every field is set: it marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with one bit, because there is only one
                // thing to mark dirty.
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
        // Any variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the instance lock so invalidateAll on another
            // thread cannot interleave with the clear. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
