/*
 * Fills the abstract ticket-list binding from an existing view tree. The public constructor has
 * ViewDataBinding.mapBindings collect the root and the twelve id-mapped views into a 13-slot
 * array, and the private constructor casts each slot into the superclass fields. The layout
 * declares no variables or observables, so the only binding state is one dirty flag. Construction
 * and invalidateAll set the flag and request a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it, always while holding the instance lock.
 */
package com.teldetro.desk360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.desk360.R;

/**
 * Binds desk360_fragment_ticket_list, which has no variables or observables; the views are set from code.
 */
public class Desk360FragmentTicketListBindingImpl extends Desk360FragmentTicketListBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; while mapBindings walks the tree, it stores each view it
     * finds at its id's slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root; the other views are found by id, so mapBindings gets an
        // array of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.empty_title, 2);
        sViewsWithIds.put(R.id.empty_description, 3);
        sViewsWithIds.put(R.id.empty_create_button, 4);
        sViewsWithIds.put(R.id.empty_create_button_icon, 5);
        sViewsWithIds.put(R.id.empty_create_button_text, 6);
        sViewsWithIds.put(R.id.empty_footer, 7);
        sViewsWithIds.put(R.id.list_layout, 8);
        sViewsWithIds.put(R.id.ticket_tabs, 9);
        sViewsWithIds.put(R.id.ticket_view_pager, 10);
        sViewsWithIds.put(R.id.add_ticket_button, 11);
        sViewsWithIds.put(R.id.ticket_list_loading, 12);
    }
    // views
    @NonNull
    private final com.teldetro.desk360.helper.Desk360ConstraintLayout mboundView0;

    /**
     * The array size must exceed the highest slot in sViewsWithIds, which is 12, or mapBindings
     * would have no room for the last view.
     */
    public Desk360FragmentTicketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Desk360FragmentTicketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the super constructor's (alphabetical) parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.teldetro.desk360.helper.Desk360SendButton) bindings[11]
            , (com.teldetro.desk360.themev2.Desk360TicketListEmptyButton) bindings[4]
            , (com.teldetro.desk360.themev2.Desk360TicketListEmptyButtonIcon) bindings[5]
            , (com.teldetro.desk360.themev2.Desk360TicketListEmptyButtonText) bindings[6]
            , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[3]
            , (com.teldetro.desk360.themev2.Desk360CommonFooterText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.teldetro.desk360.helper.Desk360TextTitle) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.teldetro.desk360.helper.Desk360Loading) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Slot 0 is the root, which must be a Desk360ConstraintLayout, or this cast throws
        // ClassCastException.
        this.mboundView0 = (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[0];
        // The root carried a layout tag that mapBindings used to recognize it; clearing the tag
        // frees it once the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Leaves the binding dirty from the start, so hasPendingBindings reports true until the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; any nonzero value means
                // a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings rather than
        // running it inside this block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a half-updated value is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variable ids, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flag in one locked step, so an invalidateAll that runs
            // afterwards still sets a fresh pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
