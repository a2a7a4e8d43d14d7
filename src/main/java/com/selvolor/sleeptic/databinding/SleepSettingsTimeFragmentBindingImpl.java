/*
 * Fills the title and three radio labels of the minute-choice screen from a string map.
 * setStaticKeys or invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and, when either bit is set, reads COMMON_TIME and
 * COMMON_MINUTES and writes the four texts. Nothing inside the map is observed, so an edit to the
 * same map shows only after setStaticKeys or invalidateAll is called again.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.BR;
import com.selvolor.sleeptic.R;

/**
 * Binds sleep_settings_time_fragment. The texts of 4 views come from staticKeys; any change of it
 * rebinds them all.
 */
public class SleepSettingsTimeFragmentBindingImpl extends SleepSettingsTimeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackFromTimesOfSleep, 5);
        // Only the back button and the radio group are found by id, at slots 5 and 6. Slots 1 to 4
        // are the tagged views that carry texts.
        sViewsWithIds.put(R.id.rbGroupTimes, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView1;

    public SleepSettingsTimeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, title at 1, the three radio buttons at 2 to 4, and the id-only
        // views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SleepSettingsTimeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1];
        this.mboundView1.setTag(null);
        this.rbFive.setTag(null);
        this.rbTen.setTag(null);
        this.rbFifteen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It replaces the field's all-ones start value, and
                // the 0x3 mask in executeBindings still picks it up.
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
        // An unknown id leaves the binding unchanged and returns false, so a caller can tell the
        // variable does not belong to this layout.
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
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the staticKeys property before the rebind is
        // queued.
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
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        java.lang.String text4 = null;

        // Example: with COMMON_TIME "Time" and COMMON_MINUTES "min", the texts are "Time", "5
        // min", "10 min" and "15 min". A null map leaves all four texts null. A missing key makes
        // get return null, which Java string joining turns into "null", as in "5 null".
        if ((dirtyFlags & 0x3L) != 0) {
            if (staticKeys != null) {
                // read staticKeys["COMMON_TIME"]
                text1 = staticKeys.get("COMMON_TIME");
                // read staticKeys["COMMON_MINUTES"]
                text2 = "5 " + staticKeys.get("COMMON_MINUTES");
                // read staticKeys["COMMON_MINUTES"]
                text3 = "10 " + staticKeys.get("COMMON_MINUTES");
                // read staticKeys["COMMON_MINUTES"]
                text4 = "15 " + staticKeys.get("COMMON_MINUTES");
            }
        }
        // Both bits lead to the same four writes, so the views are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbFive, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbTen, text3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbFifteen, text4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
