/*
 * Binds the statistics-static layout and writes one title string from a static-key map into its
 * screen-name view. The constructor maps the view tree into five slots, passes the id-found views
 * to the parent class, keeps the root itself and marks everything dirty. setStaticKeys records the
 * map, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under
 * the object's lock, looks up the title key and sets the text.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentSleepStaticBindingImpl extends FragmentSleepStaticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id entries cover slots 2 to 4; slots 0 (root) and 1 (screen name) come from the views'
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout20, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.static_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSleepStaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: two tagged views plus three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSleepStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        // The root has no id field in the parent class, so it is kept here; clearing tags drops
        // markers used only during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.screenName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, inside the 0x3 mask used by executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from invalidateAll or setStaticKeys is still unprocessed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 38 is accepted; any other id returns false.
        boolean variableSet = true;
        // 38: staticKeys
        if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // Written outside the lock; the bit set under the lock drives the next pass.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change report returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps a concurrent setter's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        java.lang.String statisticsNavigationTitleScreenName = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        // After setStaticKeys the flags hold 0x1, 0x1 & 0x3 = 1, so the title is read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null map or absent key leaves the title null, which clears the view's text.
                if (staticKeys != null) {
                    // read STATISTICS_NAVIGATION_TITLE
                    statisticsNavigationTitleScreenName = staticKeys.get("STATISTICS_NAVIGATION_TITLE");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenName, statisticsNavigationTitleScreenName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
flag 0 (0x1L): staticKeys
flag 1 (0x2L): null
flag mapping end*/
}
