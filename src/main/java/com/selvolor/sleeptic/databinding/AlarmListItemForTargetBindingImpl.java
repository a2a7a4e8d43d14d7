/*
 * Binds an alarm list row whose root is a SwipeLayout, filling seven day-of-week text views from a
 * map of string keys. The constructor captures fifteen view slots from the inflated tree, hands
 * them to the parent, then marks the binding dirty. setStaticKeys stores a new map and raises flag
 * 0x1. executeBindings later reads seven keys from that map and writes the texts. The dirty flags
 * are shared state, read and written only while synchronized on the binding.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvolor.sleeptic.R;

import java.util.Map;

public class AlarmListItemForTargetBindingImpl extends AlarmListItemForTargetBinding  {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 and slots 1 to 7 are absent because
     * those views are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362243, 8);
        sViewsWithIds.put(2131363155, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.view5, 11);
        sViewsWithIds.put(R.id.imageView18, 12);
        sViewsWithIds.put(R.id.wake_up_time, 13);
        sViewsWithIds.put(R.id.alarmSwith, 14);
    }
    public AlarmListItemForTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14, so the highest mapped slot, 14, fits; a smaller count
        // would leave bindings[14] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AlarmListItemForTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched. Arguments follow the
        // parent constructor's parameter order, not slot order, so bindings[14] comes first;
        // reordering them would put a view in the wrong field or fail its cast.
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
        // The root and the seven day views were captured by tag, and their tags are cleared now
        // that they are held in fields.
        this.friday.setTag(null);
        this.monday.setTag(null);
        this.saturday.setTag(null);
        this.sunday.setTag(null);
        this.swipe.setTag(null);
        this.thursday.setTag(null);
        this.tuesday.setTag(null);
        this.wendnesday.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a first pass that sets the day texts even if setStaticKeys is never called.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the binding id of the staticKeys variable
        if (38 == variableId) {
            // The cast is unchecked for the generic types; a value that is not a Map throws
            // ClassCastException. Any other variable id leaves the binding untouched and returns
            // false.
            setStaticKeys((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable Map<String, String> StaticKeys) {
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
        // Copies and clears the flags in one locked step, so a setStaticKeys that lands during
        // this pass sets a fresh flag for a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticKeysAlarmRepeatDayChar3 = null;
        java.lang.String staticKeysAlarmRepeatDayChar4 = null;
        java.lang.String staticKeysAlarmRepeatDayChar1 = null;
        java.lang.String staticKeysAlarmRepeatDayChar6 = null;
        java.lang.String staticKeysAlarmRepeatDayChar = null;
        java.lang.String staticKeysAlarmRepeatDayChar7 = null;
        java.lang.String staticKeysAlarmRepeatDayChar2 = null;
        // Reads the field once, so every lookup below uses the same map even if it is replaced
        // mid-pass.
        java.util.Map<String, String> staticKeys = mStaticKeys;

        // Mask 0x3 covers both flags, so either a new map (0x1) or invalidateAll (0x2) rereads the
        // keys. Example: right after construction the flags are 0x2; 0x2 & 0x3 = 0x2, nonzero, so
        // this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map every day string stays null; a key absent from the map also
                // yields null from get.
                if (staticKeys != null) {
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR3]
                    staticKeysAlarmRepeatDayChar3 = staticKeys.get("ALARM_REPEAT_DAY_CHAR3");
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR4]
                    staticKeysAlarmRepeatDayChar4 = staticKeys.get("ALARM_REPEAT_DAY_CHAR4");
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR1]
                    staticKeysAlarmRepeatDayChar1 = staticKeys.get("ALARM_REPEAT_DAY_CHAR1");
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR6]
                    staticKeysAlarmRepeatDayChar6 = staticKeys.get("ALARM_REPEAT_DAY_CHAR6");
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR5]
                    staticKeysAlarmRepeatDayChar = staticKeys.get("ALARM_REPEAT_DAY_CHAR5");
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR7]
                    staticKeysAlarmRepeatDayChar7 = staticKeys.get("ALARM_REPEAT_DAY_CHAR7");
                    // read staticKeys[ALARM_REPEAT_DAY_CHAR2]
                    staticKeysAlarmRepeatDayChar2 = staticKeys.get("ALARM_REPEAT_DAY_CHAR2");
                }
        }
        // Keys run Monday to Sunday: CHAR1 goes to monday and CHAR7 to sunday, and the unnumbered
        // local holds CHAR5 and feeds friday. A view whose key was not found is passed null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friday, staticKeysAlarmRepeatDayChar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monday, staticKeysAlarmRepeatDayChar1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturday, staticKeysAlarmRepeatDayChar6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sunday, staticKeysAlarmRepeatDayChar7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thursday, staticKeysAlarmRepeatDayChar4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuesday, staticKeysAlarmRepeatDayChar2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wendnesday, staticKeysAlarmRepeatDayChar3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
