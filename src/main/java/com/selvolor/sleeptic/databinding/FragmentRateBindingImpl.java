/*
 * Binds the rate screen layout to a map of localized strings. mapBindings fills an 8-slot array
 * that the constructor splits between the parent's fields and two views kept here. setStaticKeys,
 * directly or via setVariable, stores the map, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits and writes three looked-up labels. The dirty
 * bits, guarded by synchronized(this), are the state these paths share.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvolor.sleeptic.R;

import java.util.Map;

public class FragmentRateBindingImpl extends FragmentRateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4 to 7. Slots 0 to 3 are the tagged root, title, question and
        // send button, giving 8 slots.
        sViewsWithIds.put(R.id.frameOfMessagesList, 4);
        sViewsWithIds.put(R.id.imgBackToSettingsFromRateUs, 5);
        sViewsWithIds.put(R.id.starLayout, 6);
        sViewsWithIds.put(R.id.containerRateToForm, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular txtRateQuestion;

    public FragmentRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's order: slot 3 send button, 7 container, 4 frame, 5
     * back image, 6 star layout, 1 title.
     */
    private FragmentRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            );
        // Clearing these tags removes the markers used to find the bound views. invalidateAll runs
        // last, after every field is set.
        this.btnSendRatingPoints.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtRateQuestion = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2];
        this.txtRateQuestion.setTag(null);
        this.txtPfdOfTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, which the 0x3 mask in executeBindings matches, so the first pass writes
     * labels even with no map.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 38, the one setStaticKeys notifies, is accepted. Other ids return false, and a
     * non-Map value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setStaticKeys((Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set before requestRebind so the scheduled pass sees the new map. null leaves all
     * three labels null.
     */
    @Override
    public void setStaticKeys(@Nullable Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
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
        // Snapshot and clear under one lock, so a later setStaticKeys re-marks itself and triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String common_send_button = null;
        java.lang.String screen_sleeptic_rating_label = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String common_rate_us_question = null;

        // Either bit runs the lookups, and a missing key yields a null label.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    // localized labels looked up in the static key map
                    common_send_button = staticKeys.get("COMMON_SEND_BUTTON");
                    common_rate_us_question = staticKeys.get("COMMON_RATE_US_QUESTION");
                    screen_sleeptic_rating_label = staticKeys.get("SETTINGS_SCREEN_RATING_LABEL");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendRatingPoints, common_send_button);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRateQuestion, common_rate_us_question);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPfdOfTitle, screen_sleeptic_rating_label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
