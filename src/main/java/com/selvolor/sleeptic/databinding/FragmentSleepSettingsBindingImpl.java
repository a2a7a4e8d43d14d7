/*
 * Binds the sleep-settings layout and fills four text views from a string map of static keys. The
 * constructor maps the inflated view tree into a 13-slot array and hands the views found by id to
 * the parent class. It keeps the three untagged labels itself, then marks everything dirty.
 * setStaticKeys, or setVariable with id 38, stores the map, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object's lock, looks up
 * four keys and pushes the strings into the views.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentSleepSettingsBindingImpl extends FragmentSleepSettingsBinding  {

    /**
     * No included sub-layouts exist, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array, covering slots 5 to 12;
        // slots 0 to 4 are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameAll, 5);
        sViewsWithIds.put(R.id.frameOfMessagesList, 6);
        sViewsWithIds.put(R.id.imgBackToSettingsFromSleepSettings, 7);
        sViewsWithIds.put(R.id.frameLayoutOfSleepSounds, 8);
        sViewsWithIds.put(R.id.frameLayoutOfTime, 9);
        sViewsWithIds.put(R.id.frameLayoutOfAutoStart, 10);
        sViewsWithIds.put(R.id.switchButtonOfAuto, 11);
        sViewsWithIds.put(R.id.soundListFragmentLayout, 12);
    }
    // views
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView2;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView3;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView4;

    public FragmentSleepSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: 5 tagged views plus the 8 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSleepSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched here, which is why
        // onFieldChange never matches anything.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (com.selvolor.sleeptic.helper.wheelview.SwitchButton) bindings[11]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            );
        // These labels have no id field in the parent class, so they are held privately; their
        // tags only served to locate them during mapping and are cleared afterwards.
        this.mboundView2 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.sleepSettingsContainer.setTag(null);
        this.txtPfdOfTitle.setTag(null);
        // Links the root view to this binding so a later lookup on the same view finds this
        // object.
        setRootTag(root);
        // Forces a first pass so the labels are written even if no map is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 mask tested in
                // executeBindings, so it redraws exactly like a map change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setStaticKeys, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 38 (staticKeys) is accepted; false for any other id tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        // 38: staticKeys
        if (38 == variableId) {
            // The cast is unchecked, so a value that is not a Map fails here with
            // ClassCastException.
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // The field is written outside the lock; the dirty bit set under the lock is what
        // executeBindings checks.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero registered fields, every change report falls through and returns false, so no
        // rebind is triggered from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sleepSettingsAutoStartMboundView4 = null;
        java.lang.String sleepSettingsSleepSoundsMboundView2 = null;
        // Read once so that a single pass uses one map even if setStaticKeys swaps it meanwhile.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String commonTimeMboundView3 = null;
        java.lang.String screenSleepTxtPfdOfTitle = null;

        // 0x3 covers both staticKeys (0x1) and full refresh (0x2); after invalidateAll the flags
        // are 0x2, 0x2 & 0x3 = 2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map, or a key missing from it, the string stays null and the label
                // is set to null text.
                if (staticKeys != null) {
                    // read SLEEP_SETTINGS_AUTO_START
                    sleepSettingsAutoStartMboundView4 = staticKeys.get("SLEEP_SETTINGS_AUTO_START");
                    // read COMMON_TIME
                    commonTimeMboundView3 = staticKeys.get("COMMON_TIME");
                    // read SLEEP_SETTINGS_SLEEP_SOUNDS
                    sleepSettingsSleepSoundsMboundView2 = staticKeys.get("SLEEP_SETTINGS_SLEEP_SOUNDS");
                    // read SETTINGS_SCREEN_SLEEP
                    screenSleepTxtPfdOfTitle = staticKeys.get("SETTINGS_SCREEN_SLEEP");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same mask as the lookup block, so the views are written only on passes that
            // recomputed the strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sleepSettingsSleepSoundsMboundView2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commonTimeMboundView3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sleepSettingsAutoStartMboundView4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPfdOfTitle, screenSleepTxtPfdOfTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
flag 0 (0x1L): staticKeys
flag 1 (0x2L): null
flag mapping end*/
}
