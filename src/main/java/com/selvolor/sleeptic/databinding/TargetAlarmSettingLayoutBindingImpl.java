/*
 * Fills the alarm settings screen's labels from one variable, a Map<String, String> called
 * staticKeys. setStaticKeys, reached directly or through setVariable with BR.staticKeys, stores
 * the map, raises flag 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the object lock, reads fifteen keys from the map and writes each text to its view.
 * The constructor maps 35 views, passes 34 of them to the base class and keeps the root, then
 * starts the first full bind through invalidateAll.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.BR;
import com.selvolor.sleeptic.R;

/**
 * Binds target_alarm_setting_layout. The texts of 15 views come from staticKeys; any change of it
 * rebinds them all.
 */
public class TargetAlarmSettingLayoutBindingImpl extends TargetAlarmSettingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with an id and no expression are listed, at slots 16 to 34. Slot 0 is the
        // root, and slots 1 to 15 are the bound views, which mapBindings finds by the tags the
        // constructor later clears.
        sViewsWithIds.put(R.id.frameOfMessagesList, 16);
        sViewsWithIds.put(R.id.close_settings, 17);
        sViewsWithIds.put(R.id.scrollView2, 18);
        sViewsWithIds.put(R.id.constraintLayout5, 19);
        sViewsWithIds.put(R.id.constraintLayout, 20);
        sViewsWithIds.put(R.id.view4, 21);
        sViewsWithIds.put(R.id.seekBar_volume_settings, 22);
        sViewsWithIds.put(R.id.delayed_settings, 23);
        sViewsWithIds.put(R.id.delayed_minute, 24);
        sViewsWithIds.put(R.id.imageView, 25);
        sViewsWithIds.put(R.id.linearLayout3, 26);
        sViewsWithIds.put(R.id.linearLayout8, 27);
        sViewsWithIds.put(R.id.remaining_list, 28);
        sViewsWithIds.put(R.id.reminderMinute, 29);
        sViewsWithIds.put(R.id.imageView11, 30);
        sViewsWithIds.put(R.id.duties_selected, 31);
        sViewsWithIds.put(R.id.view3, 32);
        sViewsWithIds.put(R.id.imageView3, 33);
        sViewsWithIds.put(R.id.select_alarm_sound, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TargetAlarmSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root, 15 bound views and 19 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TargetAlarmSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the bindings indexes jump
        // around. A change to the layout must keep the slot numbers and this order in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[29]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (android.widget.Button) bindings[10]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[15]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.SeekBar) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[14]
            , (android.widget.Button) bindings[11]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tags from the root and from the 15 bound views once mapping is done,
        // so these views end up with null tags.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.days.setTag(null);
        this.mon.setTag(null);
        this.tue.setTag(null);
        this.wed.setTag(null);
        this.thu.setTag(null);
        this.fri.setTag(null);
        this.sat.setTag(null);
        this.sun.setTag(null);
        this.reminderTitle.setTag(null);
        this.textView8.setTag(null);
        this.soundAlarm.setTag(null);
        this.saveOrUpdateAlarm.setTag(null);
        setRootTag(root);
        // Requests the first bind without waiting for a setter. With staticKeys still unset, flags
        // are 0x2, and 0x2 & 0x3 is nonzero, so all fifteen views are written with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for rebind everything. Both it and the staticKeys flag 0x1 fall
                // inside the 0x3 mask that executeBindings tests.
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
        // Any other id leaves the result false, telling the caller that this layout has no such
        // variable.
        if (BR.staticKeys == variableId) {
            // Because of erasure the cast checks only that the value is a Map; a value that is not
            // a Map throws ClassCastException here.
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
            // OR keeps any flag already pending, such as 0x2 from invalidateAll, so one rebind
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the new map first; the text update itself goes through
        // requestRebind.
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
            // A setStaticKeys call that races with this bind raises its flag again after the
            // reset, so its map gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means all fifteen lookups use the same map, even if the setter
        // runs meanwhile.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        // Every text starts as null, so a null map, or a key missing from the map, gives that view
        // null text.
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        java.lang.String text4 = null;
        java.lang.String text5 = null;
        java.lang.String text6 = null;
        java.lang.String text7 = null;
        java.lang.String text8 = null;
        java.lang.String text9 = null;
        java.lang.String text10 = null;
        java.lang.String text11 = null;
        java.lang.String text12 = null;
        java.lang.String text13 = null;
        java.lang.String text14 = null;
        java.lang.String text15 = null;

        // True for either flag. For example, after setStaticKeys alone the flags are 0x1, and 0x1
        // & 0x3 is 0x1, so the texts are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null map the lookups are skipped; the views are still written below, so their
            // old text is cleared rather than kept.
            if (staticKeys != null) {
                // read staticKeys["TARGET_SLEEP_ALARM_TITLE"]
                text1 = staticKeys.get("TARGET_SLEEP_ALARM_TITLE");
                // read staticKeys["ALARM_SETTINGS_SCREEN_SOUND_LEVEL"]
                text2 = staticKeys.get("ALARM_SETTINGS_SCREEN_SOUND_LEVEL");
                // read staticKeys["ALARM_SETTINGS_SCREEN_SNOOZE"]
                text3 = staticKeys.get("ALARM_SETTINGS_SCREEN_SNOOZE");
                // read staticKeys["ALARM_SETTINGS_SCREEN_REPEAT"]
                text4 = staticKeys.get("ALARM_SETTINGS_SCREEN_REPEAT");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR1"]
                text5 = staticKeys.get("ALARM_REPEAT_DAY_CHAR1");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR2"]
                text6 = staticKeys.get("ALARM_REPEAT_DAY_CHAR2");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR3"]
                text7 = staticKeys.get("ALARM_REPEAT_DAY_CHAR3");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR4"]
                text8 = staticKeys.get("ALARM_REPEAT_DAY_CHAR4");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR5"]
                text9 = staticKeys.get("ALARM_REPEAT_DAY_CHAR5");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR6"]
                text10 = staticKeys.get("ALARM_REPEAT_DAY_CHAR6");
                // read staticKeys["ALARM_REPEAT_DAY_CHAR7"]
                text11 = staticKeys.get("ALARM_REPEAT_DAY_CHAR7");
                // read staticKeys["BED_TIME_REMINDER"]
                text12 = staticKeys.get("BED_TIME_REMINDER");
                // read staticKeys["ALARM_GAMES"]
                text13 = staticKeys.get("ALARM_GAMES");
                // read staticKeys["ALARM_SETTINGS_SCREEN_SOUNDS"]
                text14 = staticKeys.get("ALARM_SETTINGS_SCREEN_SOUNDS");
                // read staticKeys["SET_ALARM"]
                text15 = staticKeys.get("SET_ALARM");
            }
        }
        // Same mask as the read block, so views are written only when their texts were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged label is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, text3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.days, text4);
            // The seven day keys go in order to mon through sun, from CHAR1 to CHAR7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mon, text5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tue, text6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wed, text7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thu, text8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fri, text9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sat, text10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sun, text11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderTitle, text12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, text13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundAlarm, text14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveOrUpdateAlarm, text15);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
