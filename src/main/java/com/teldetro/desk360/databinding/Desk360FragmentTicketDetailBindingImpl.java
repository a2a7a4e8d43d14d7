/*
 * Builds the ticket detail binding from an inflated root by mapping its views into a 10-slot array
 * and storing each slot in the parent's typed fields. mapBindings fills slot 0 with the tagged
 * root and slots 1 to 9 with the views found by the ids in sViewsWithIds. The private constructor
 * then casts each slot to its field's type. Nothing is bound or observed, so the dirty flag only
 * records whether a pass is pending.
 */
package com.teldetro.desk360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.desk360.R;

/**
 * Binds desk360_fragment_ticket_detail, which has no variables or observables; the views are set from code.
 */
public class Desk360FragmentTicketDetailBindingImpl extends Desk360FragmentTicketDetailBinding  {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root; the other views are found by id, so mapBindings gets an
        // array of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is an index into the 10-slot array. If an id here no longer matches the
        // layout, its slot stays null and the matching @NonNull field receives null.
        sViewsWithIds.put(R.id.message_list, 1);
        sViewsWithIds.put(R.id.detail_bottom_area, 2);
        sViewsWithIds.put(R.id.send_message_layout, 3);
        sViewsWithIds.put(R.id.message_edit_text, 4);
        sViewsWithIds.put(R.id.send_message_button, 5);
        sViewsWithIds.put(R.id.closed_ticket_layout, 6);
        sViewsWithIds.put(R.id.closed_ticket_text, 7);
        sViewsWithIds.put(R.id.create_new_ticket_button, 8);
        sViewsWithIds.put(R.id.detail_loading, 9);
    }
    // views
    @NonNull
    private final com.teldetro.desk360.helper.Desk360ConstraintLayout mboundView0;

    /**
     * Maps the root's view tree into a 10-slot array, then passes that array to the private
     * constructor.
     */
    public Desk360FragmentTicketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array comes from mapBindings, so its length is 10 and slots 0 to 9 are valid.
     */
    private Desk360FragmentTicketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the super constructor's (alphabetical) parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[7]
            , (com.teldetro.desk360.helper.Desk360SendButton) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (com.teldetro.desk360.helper.Desk360Loading) bindings[9]
            , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[4]
            , (com.teldetro.desk360.helper.Desk360RecyclerView) bindings[1]
            , (com.teldetro.desk360.helper.Desk360SendMessageView) bindings[5]
            , (com.teldetro.desk360.helper.Desk360SendMessageLayoutView) bindings[3]
            );
        // The root is kept here because the parent class has no field for it.
        this.mboundView0 = (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Leaves one pass pending, which executeBindings consumes by zeroing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass runs, because the field starts at all
     * ones.
     */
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
            // This layout has no variables, so the id and value are ignored and true is still
            // returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag.
        long dirtyFlags = 0;
        // The flag is read and cleared under the same lock that hasPendingBindings and
        // invalidateAll use, so the three calls see one consistent value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
