/*
 * Connects a sleep-target screen layout to a map of display strings, filling one title text view
 * from that map. The constructor finds the views by slot number, clears their tags and schedules a
 * first binding pass. Callers pass in the map through setStaticKeys or through setVariable with id
 * 38. Either call sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * the dirty bits under this object's lock, then copies the "TARGET_SCREEN_TITLE" entry into the
 * title view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSleepTargetBindingImpl extends FragmentSleepTargetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array; slot 0 (the root) and slot 1 (the
        // title view) have no entry here and are located without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.frameOfMessagesList, 2);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.tabLayout, 3);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.weekdays, 4);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.weekend, 5);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.target_container, 6);
    }

    public FragmentSleepTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all, 0 through 6, which matches the highest index cast in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Bit 0x1 means the map changed and bit 0x2 means a full invalidation; starting at -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private FragmentSleepTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the views the mapper located, so those views do not keep them after
        // setup.
        this.rootLayout.setTag(null);
        this.screenName.setTag(null);
        setRootTag(root);
        // Queues the first pass so the title is set once the map is supplied, or cleared to null
        // if it never is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending map-change bit is absorbed; that loses
                // nothing, because mask 0x3 in executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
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
        // Id 38 is the only variable this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Flags are set before the rebind request so that the pass it triggers sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setStaticKeys call during the pass leaves
            // a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticKeysTARGETSCREENTITLE = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null map, or a map without the key, leaves the text null, which empties the
                // title view.
                if (staticKeys != null) {
                    staticKeysTARGETSCREENTITLE = staticKeys.get("TARGET_SCREEN_TITLE");
                }
        }
        // For example, setStaticKeys after a finished pass leaves flags 0x1; 0x1 & 0x3 = 1 is
        // nonzero, so the title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenName, staticKeysTARGETSCREENTITLE);
        }
    }
}
