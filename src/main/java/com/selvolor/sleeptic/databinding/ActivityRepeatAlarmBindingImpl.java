/*
 * Concrete binding for activity_repeat_alarm: it locates 26 views once and fills eight text views
 * from the staticKeys map. setStaticKeys and invalidateAll mark bits in mDirtyFlags under the
 * object lock and then request a rebind. executeBindings takes and clears the bits; if either is
 * set, it reads eight keys from the map, one per weekday plus the screen title, and writes them to
 * the matching text views. Construction calls invalidateAll, so the first pass runs even with no
 * map and sets every bound text to null.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class ActivityRepeatAlarmBindingImpl extends ActivityRepeatAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 26 are views found only by id. Slots 1 to 8 are missing here because
        // mapBindings locates those text views by their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 9);
        sViewsWithIds.put(R.id.close_repeat, 10);
        sViewsWithIds.put(R.id.every_monday_view, 11);
        sViewsWithIds.put(R.id.monday_statusImageView, 12);
        sViewsWithIds.put(R.id.every_tuesday_view, 13);
        sViewsWithIds.put(R.id.tuesday_statusImageView, 14);
        sViewsWithIds.put(R.id.every_wednesday_view, 15);
        sViewsWithIds.put(R.id.wednesday_statusImageView, 16);
        sViewsWithIds.put(R.id.every_thursday_view, 17);
        sViewsWithIds.put(R.id.view3, 18);
        sViewsWithIds.put(R.id.thursday_statusImageView, 19);
        sViewsWithIds.put(R.id.every_friday_view, 20);
        sViewsWithIds.put(R.id.friday_statusImageView, 21);
        sViewsWithIds.put(R.id.every_saturday_view, 22);
        sViewsWithIds.put(R.id.saturday_statusImageView, 23);
        sViewsWithIds.put(R.id.every_sunday_view, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.sunday_statusImageView, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRepeatAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 27-slot array: the root, the eight tagged text views and the 18 id-only views,
        // each found in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityRepeatAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type in the parent constructor's parameter order. For example,
        // the second argument, everyFriday, is slot 6, and everyFridayView is slot 20. A mismatch
        // between slot and type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the binding-marker tags on the eight text views found by tag, so their tags do
        // not keep binding data.
        this.everyFriday.setTag(null);
        this.everyMonday.setTag(null);
        this.everySaturday.setTag(null);
        this.everySunday.setTag(null);
        this.everyThursday.setTag(null);
        this.everyTuesday.setTag(null);
        this.everyWednesday.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.screenTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. executeBindings tests the mask 0x3, so this
                // forces all eight texts to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 is the only variable accepted here; any other id returns false without changing
        // state.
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
            // ORs in the staticKeys bit so that a full-refresh bit that has not yet been consumed
            // survives.
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for property 38, then schedules the pass that rereads the map.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so this never reports a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a change made while this pass runs sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String midKeysALARMREPEATDAY3 = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysValueSCREENTITLE = null;
        java.lang.String midKeysALARMREPEATDAY4 = null;
        java.lang.String staticKeysValueEVERYMONDAY = null;
        java.lang.String midKeysALARMREPEATDAY2 = null;
        java.lang.String midKeysALARMREPEATDAY5 = null;
        java.lang.String midKeysALARMREPEATDAY7 = null;
        java.lang.String midKeysALARMREPEATDAY6 = null;

        // Example: if setStaticKeys ran after the first pass, the flags are 0x1 and 0x1 & 0x3 is
        // nonzero, so all eight keys are read again, not just the one that changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null map every local stays null, so every bound text is cleared. A missing
            // key gives the same result for that one view.
            if (staticKeys != null) {
                // read staticKeys.get("ALARM_REPEAT_DAY3")
                midKeysALARMREPEATDAY3 = staticKeys.get("ALARM_REPEAT_DAY3");
                // read staticKeys.get("ALARM_SETTINGS_SCREEN_REPEAT")
                staticKeysValueSCREENTITLE = staticKeys.get("ALARM_SETTINGS_SCREEN_REPEAT");
                // read staticKeys.get("ALARM_REPEAT_DAY4")
                midKeysALARMREPEATDAY4 = staticKeys.get("ALARM_REPEAT_DAY4");
                // read staticKeys.get("ALARM_REPEAT_DAY2")
                midKeysALARMREPEATDAY2 = staticKeys.get("ALARM_REPEAT_DAY2");
                // read staticKeys.get("ALARM_REPEAT_DAY7")
                midKeysALARMREPEATDAY7 = staticKeys.get("ALARM_REPEAT_DAY7");
                // read staticKeys.get("ALARM_REPEAT_DAY6")
                midKeysALARMREPEATDAY6 = staticKeys.get("ALARM_REPEAT_DAY6");
                // read staticKeys.get("ALARM_REPEAT_DAY1")
                staticKeysValueEVERYMONDAY = staticKeys.get("ALARM_REPEAT_DAY1");
                // read staticKeys.get("ALARM_REPEAT_DAY5")
                midKeysALARMREPEATDAY5 = staticKeys.get("ALARM_REPEAT_DAY5");
            }
        }
        // The same mask as the read step, so the texts are written exactly when the keys were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each weekday view takes the key whose number gives its position from Monday: Friday
            // is DAY5 and Monday is DAY1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everyFriday, midKeysALARMREPEATDAY5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everyMonday, staticKeysValueEVERYMONDAY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everySaturday, midKeysALARMREPEATDAY6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everySunday, midKeysALARMREPEATDAY7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everyThursday, midKeysALARMREPEATDAY4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everyTuesday, midKeysALARMREPEATDAY2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everyWednesday, midKeysALARMREPEATDAY3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenTitle, staticKeysValueSCREENTITLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
