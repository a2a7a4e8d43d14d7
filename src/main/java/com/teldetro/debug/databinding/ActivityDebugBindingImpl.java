/*
 * Connects a debug screen layout, a ScrollView holding eleven row views, to its base binding
 * class, with no binding variables and no data to push into the views. The constructor finds the
 * rows by resource id, hands them to the superclass, then marks the binding dirty and asks for a
 * rebind. executeBindings later only clears the dirty flag, so hasPendingBindings turns false
 * after that one pass.
 */
package com.teldetro.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.debug.R;

public class ActivityDebugBindingImpl extends ActivityDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are the slots in the array that mapBindings fills. Slot 0 holds the root
        // ScrollView, so the rows use 1 to 11 and 12 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reportsLL, 1);
        sViewsWithIds.put(R.id.restartLL, 2);
        sViewsWithIds.put(R.id.updateStoreReceiptLL, 3);
        sViewsWithIds.put(R.id.refreshStaticContentsLL, 4);
        sViewsWithIds.put(R.id.deleteLocalStorageLL, 5);
        sViewsWithIds.put(R.id.flushServerLL, 6);
        sViewsWithIds.put(R.id.sendTestFirebaseEventsLL, 7);
        sViewsWithIds.put(R.id.renewSecretLL, 8);
        sViewsWithIds.put(R.id.deleteAresApplicationLL, 9);
        sViewsWithIds.put(R.id.deleteDeviceRL, 10);
        sViewsWithIds.put(R.id.deleteDeviceFromServerLL, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ActivityDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the rows in alphabetical order of their id names, not in slot
        // order. That is why slot 10 (deleteDeviceRL, a RelativeLayout) comes third. A new row
        // must be added both to the map and at its alphabetical place in this list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag drops the tag it carried from inflation, and setRootTag then
        // records this binding on the root view.
        this.rootScrollView.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
