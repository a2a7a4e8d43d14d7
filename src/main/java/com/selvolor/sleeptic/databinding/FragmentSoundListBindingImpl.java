/*
 * Concrete binding for the sleep-sound list screen, filling the header title from a map of display
 * strings. The root frame is also one of the named view fields, so no separate root field is kept.
 * Thirteen slots are filled at construction, then tags are cleared and a first pass is queued.
 * setStaticKeys, or setVariable with id 38, stores the map, sets dirty bit 0x1 and requests a
 * rebind. executeBindings snapshots the bits and writes the "SLEEP_SETTINGS_SLEEP_SOUNDS" entry
 * into txtPfdOfTitle.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSoundListBindingImpl extends FragmentSoundListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table for slots 2 through 12; slot 0 is the root and slot 1 the title, and
        // neither is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.frameOfMessagesList, 2);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.imgBackToSleepSettingsFromList, 3);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.recyclerSoundList, 4);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.progress_loading_bar, 5);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.media_player_controllers, 6);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.blur_layout, 7);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.footerPlayingSoundsIcon, 8);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.footer_playing_sounds_name, 9);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.time_list, 10);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.footerPlayPauseIcon, 11);
        sViewsWithIds.put(com.selvolor.sleeptic.R.id.footer_expired_time, 12);
    }

    public FragmentSoundListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Bit 0x1 marks a map change and bit 0x2 a full invalidation; -1 keeps everything dirty until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;
    private FragmentSoundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, blurLayout
        // comes first but sits in slot 7, and the root frame in slot 0 becomes
        // frameOfSleepSoundsContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            );
        // Only the root and the title are tag-located, so only these two views have their tags
        // cleared.
        this.frameOfSleepSoundsContainer.setTag(null);
        this.txtPfdOfTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops any 0x1 bit, but both fall under the 0x3
                // mask, so the title is still refreshed.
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
        // Any id other than 38 is rejected with false and has no effect.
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
            // The bit is set under the same lock that executeBindings uses, so a change made
            // during a pass is kept for the next one.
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
        // Taking and zeroing the flags together lets calls made meanwhile set new bits, which
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticKeysSLEEPSETTINGSSLEEPSOUNDS = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null map or a missing key yields null text, leaving the title empty.
                if (staticKeys != null) {
                    staticKeysSLEEPSETTINGSSLEEPSOUNDS = staticKeys.get("SLEEP_SETTINGS_SLEEP_SOUNDS");
                }
        }
        // For example, after invalidateAll the flags are 0x2; 0x2 & 0x3 = 2 is nonzero, so the
        // title is set again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPfdOfTitle, staticKeysSLEEPSETTINGSSLEEPSOUNDS);
        }
    }
}
