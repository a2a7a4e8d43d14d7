/*
 * Implements the alarm row binding by turning a static-keys map into the seven day-label texts.
 * The constructor maps the row into a 15-slot array and passes the views to the parent in its
 * parameter order. Tagged slots 0 to 7 hold the root swipe layout and the day labels, and slots 8
 * to 14 come from sViewsWithIds. setStaticKeys and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads keys
 * ALARM_REPEAT_DAY_CHAR1 to CHAR7 and writes them to the labels.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class AlarmListItemBindingImpl extends AlarmListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have no binding expression, located by id. The day labels and the
        // root are absent because they carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.trash, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.view5, 11);
        sViewsWithIds.put(R.id.imageView18, 12);
        sViewsWithIds.put(R.id.wake_up_time, 13);
        sViewsWithIds.put(R.id.alarmStatus, 14);
    }

    /**
     * 0x1 marks a new map and 0x2 a full invalidation. Starting at -1 sets every bit, so the first
     * pass always writes the labels.
     */
    private long mDirtyFlags = -1L;

    public AlarmListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 covers slot indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AlarmListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the tag order, so arguments are not in slot order: monday comes from
        // slot 7 and sunday from slot 1.
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.wheelview.SwitchButton) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5]
            );
        // Removes the tags that located the eight tagged views; setRootTag then links the root
        // back to this binding.
        this.friday.setTag(null);
        this.monday.setTag(null);
        this.saturday.setTag(null);
        this.sunday.setTag(null);
        this.swipe.setTag(null);
        this.thursday.setTag(null);
        this.tuesday.setTag(null);
        this.wendnesday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1 bit, which has no effect because
                // executeBindings checks both bits through its 0x3 mask.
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
        // 38 is also the id that setStaticKeys notifies. Any other id returns false and stores
        // nothing, and a value that is not a Map throws ClassCastException.
        if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> staticKeys) {
        // The map is held by reference, so later changes to it are not seen until another rebind.
        this.mStaticKeys = staticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setStaticKeys call made during
        // binding sets a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fridayText = null;
        java.lang.String mondayText = null;
        java.lang.String tuesdayText = null;
        java.lang.String wednesdayText = null;
        java.lang.String thursdayText = null;
        java.lang.String saturdayText = null;
        java.lang.String sundayText = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        // Example: a map whose ALARM_REPEAT_DAY_CHAR1 entry is X and which has no CHAR7 entry
        // gives monday the text X and leaves sunday empty. A null map empties all seven labels.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    // Key numbers run from Monday to Sunday: CHAR1 goes to monday, CHAR2 to
                    // tuesday and on through CHAR7 to sunday, with CHAR3 going to the wendnesday
                    // field.
                    wednesdayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR3");
                    thursdayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR4");
                    mondayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR1");
                    saturdayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR6");
                    fridayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR5");
                    sundayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR7");
                    tuesdayText = staticKeys.get("ALARM_REPEAT_DAY_CHAR2");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friday, fridayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monday, mondayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturday, saturdayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sunday, sundayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thursday, thursdayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuesday, tuesdayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wendnesday, wednesdayText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
