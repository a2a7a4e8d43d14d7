/*
 * Binds the language layout. The one mapped id, the languages list, fills slot 1 of a 2-slot
 * array, slot 0 holds the root RelativeLayout, and the constructor passes the list to the parent.
 * A dirty-flag long under the object's lock marks a pending pass. invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings resets it to 0 without writing to any view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.languagesList, 1);
    }
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 for the root and slot 1 for the list, matching the one entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be looked up from that view later.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the parent, no observed field exists whose change would
        // need a rebind.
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
