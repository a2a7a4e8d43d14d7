/*
 * Sets the intro title and skip button text from staticKeys and finds the other views by id.
 * setStaticKeys stores the map, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the object's lock and, when either is
 * set, reads two keys and writes both views. Nothing observes the map's contents, so changing
 * entries in place shows nothing until setStaticKeys or invalidateAll runs again.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.BR;
import com.selvolor.sleeptic.R;

/**
 * Binds activity_intro. The texts of 2 views come from staticKeys; any change of it rebinds them
 * all.
 */
public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 and 2 hold the title and skip button, which are found by binding tag rather
        // than id, so the id lookups start at 3.
        sViewsWithIds.put(R.id.imgBackFromIntro1, 3);
        sViewsWithIds.put(R.id.introPager, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the two tagged text views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.rd.PageIndicatorView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two text views once they have been mapped.
        this.introTitle.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops any 0x1; that is harmless because executeBindings
                // tests both bits with 0x3.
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
        // Only BR.staticKeys is accepted; a value that is not a Map throws ClassCastException, and
        // any other id returns false and changes nothing.
        if (BR.staticKeys == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // The field is written before the lock; the flag set under the lock is what makes the next
        // pass read it.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that staticKeys changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.staticKeys);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both lookups use the same map even if setStaticKeys replaces it during the
        // pass.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String text1 = null;
        java.lang.String text2 = null;

        // 0x3 covers both flags: after setStaticKeys the bits are 0x1, after invalidateAll 0x2,
        // and at first all ones; each case enters.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null map, or an absent key (Map.get gives null), leaves the text null, so the view
            // is emptied rather than keeping its old text.
            if (staticKeys != null) {
                // read staticKeys["INTRO_NEW_TITLE"]
                text1 = staticKeys.get("INTRO_NEW_TITLE");
                // read staticKeys["COMMON_NEXT_BUTTON"]
                text2 = staticKeys.get("COMMON_NEXT_BUTTON");
            }
        }
        // Same test as above, so the views are written exactly when the texts were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introTitle, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipButton, text2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
