/*
 * Builds the binding object for a list row with a message title, a status text, a date text and a
 * divider line under a Desk360ConstraintLayout root. The public constructor maps the tree into
 * five slots, and the private one casts them into the base class fields and keeps the root in
 * mboundView0. The layout has no variables or observables, so the dirty-flag methods only handle
 * one bit.
 */
package com.teldetro.desk360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.desk360.R;

/**
 * Binds desk360_ticket_list_item, which has no variables or observables; the views are set from code.
 */
public class Desk360TicketListItemBindingImpl extends Desk360TicketListItemBinding  {

    /**
     * Null: nothing is included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root; the other views are found by id, so mapBindings gets an
        // array of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // The super call takes these as date=3, line=4, message=1 and status=2. Date and status
        // are both Desk360TextViewInfo, so swapping their slots would not fail any cast; the two
        // fields would silently show each other's view.
        sViewsWithIds.put(R.id.ticket_item_message, 1);
        sViewsWithIds.put(R.id.ticket_item_status, 2);
        sViewsWithIds.put(R.id.ticket_item_date, 3);
        sViewsWithIds.put(R.id.ticket_item_line, 4);
    }
    // views
    @NonNull
    private final com.teldetro.desk360.helper.Desk360ConstraintLayout mboundView0;

    public Desk360TicketListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Desk360TicketListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the super constructor's (alphabetical) parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[3]
            , (com.teldetro.desk360.helper.Desk360LineView) bindings[4]
            , (com.teldetro.desk360.helper.Desk360TextTitle) bindings[1]
            , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[2]
            );
        // The root gets its own field since the base class has none for it. Its layout tag is
        // cleared, and setRootTag then tags it with this binding.
        this.mboundView0 = (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones start value, because nothing else can change.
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
        // Any id is accepted without effect, and true is returned.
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
            // The flags are taken and zeroed under the instance lock. There is no view work after
            // that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
