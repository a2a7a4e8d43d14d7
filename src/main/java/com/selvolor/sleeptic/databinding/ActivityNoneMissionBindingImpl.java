/*
 * Concrete binding for activity_none_mission: it locates its views once, holds the staticKeys map
 * and copies one entry of it into an untagged text view. setStaticKeys and invalidateAll set bits
 * in mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits and, when either bit is set, writes the SLEEP_MODE_SCREEN_STOP entry into
 * mboundView1. The constructor calls invalidateAll, so a first pass is scheduled even before any
 * map is supplied.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class ActivityNoneMissionBindingImpl extends ActivityNoneMissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent here because
        // mapBindings finds the root and mboundView1 through their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delayed_alarm, 2);
        sViewsWithIds.put(R.id.textView38, 3);
        sViewsWithIds.put(R.id.current_time, 4);
        sViewsWithIds.put(R.id.sliderOfButtonStopAlarms, 5);
        sViewsWithIds.put(R.id.slide_child, 6);
        sViewsWithIds.put(R.id.stop_alarm, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ActivityNoneMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array: slot 0 is the root, slot
        // 1 is the text view, and slots 2 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNoneMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[4]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.selvolor.sleeptic.helper.swipebutton.SlideLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            );
        // Clears the marker tag that mapBindings used to find this view, so the view's tag does
        // not keep binding data.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the full-refresh bit. executeBindings
                // tests the mask 0x3, so it treats this bit like a staticKeys change.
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
        // 38 is the only id this binding accepts, and it routes that id to setStaticKeys. Any
        // other id returns false, telling the caller that this layout has no such variable.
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
            // ORs in the staticKeys bit so that a pending full-refresh bit (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 38 before scheduling the rebind that will read the new
        // map.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setStaticKeys call made during this
        // pass therefore sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String androidTextViewTextSLEEPMODESCREENSTOP = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. With no
        // map yet, the text variable stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (staticKeys != null) {
                // read staticKeys.get("SLEEP_MODE_SCREEN_STOP")
                androidTextViewTextSLEEPMODESCREENSTOP = staticKeys.get("SLEEP_MODE_SCREEN_STOP");
            }
        }
        // A null map or a missing key sets null text on mboundView1.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidTextViewTextSLEEPMODESCREENSTOP);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
