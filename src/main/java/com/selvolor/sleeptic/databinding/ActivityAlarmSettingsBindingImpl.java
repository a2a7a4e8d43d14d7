/*
 * Fills the labels of the alarm settings screen from a string map. Construction maps the inflated
 * view tree into 36 slots and passes them to the superclass in field order. Slot 0 holds the root,
 * slots 1 to 15 hold the fifteen text views that receive strings, and slots 16 to 35 hold the
 * twenty views listed by id in sViewsWithIds. The constructor then schedules a first bind. Setting
 * the map sets a dirty bit and requests a rebind; executeBindings later copies and clears the
 * bits, looks up fifteen keys and writes each result into its text view. mDirtyFlags is the state
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and each of them
 * touches it inside synchronized(this).
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

/**
 * The only variable is the staticKeys map and no fields are observed, so the texts change only
 * through setStaticKeys or invalidateAll.
 */
public class ActivityAlarmSettingsBindingImpl extends ActivityAlarmSettingsBinding {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These twenty entries fill slots 16 to
     * 35; slots 0 to 15 are found from the tags on the root and on the bound text views.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, close_settings goes to slot 17, which the private constructor casts to
        // ImageView and passes on as closeSettings.
        sViewsWithIds.put(R.id.frameOfMessagesList, 16);
        sViewsWithIds.put(R.id.close_settings, 17);
        sViewsWithIds.put(R.id.scrollView2, 18);
        sViewsWithIds.put(R.id.constraintLayout5, 19);
        sViewsWithIds.put(R.id.constraintLayout, 20);
        sViewsWithIds.put(R.id.view4, 21);
        sViewsWithIds.put(R.id.seekBar_volume_settings, 22);
        sViewsWithIds.put(R.id.constraintLayout6, 23);
        sViewsWithIds.put(R.id.switch_button_vibration_settings, 24);
        sViewsWithIds.put(R.id.delayed_settings, 25);
        sViewsWithIds.put(R.id.delayed_minute, 26);
        sViewsWithIds.put(R.id.imageView, 27);
        sViewsWithIds.put(R.id.repeat_settings, 28);
        sViewsWithIds.put(R.id.alarm_repeat_of_day, 29);
        sViewsWithIds.put(R.id.imageView2, 30);
        sViewsWithIds.put(R.id.duties_selected, 31);
        sViewsWithIds.put(R.id.view3, 32);
        sViewsWithIds.put(R.id.imageView3, 33);
        sViewsWithIds.put(R.id.select_alarm_sound, 34);
        sViewsWithIds.put(R.id.detailChildContainer, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 36 is the slot count: the root, 15 bound text views and 20 id-only views. mapBindings fills
     * the array from root before the private constructor uses it.
     */
    public ActivityAlarmSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's parameter order, not slot order: for example, bindings[29]
     * goes first as alarmRepeatOfDay, and bindings[8] becomes friday. A mismatch here would store
     * the wrong view or throw ClassCastException.
     */
    private ActivityAlarmSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[15]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.SeekBar) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[14]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (com.selvolor.sleeptic.helper.wheelview.SwitchButton) bindings[24]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[21]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            );
        // The views in slots 0 to 15 have their tags reset to null once they are mapped, so code
        // that reads their tags afterwards gets null.
        this.friday.setTag(null);
        // The root sits in slot 0 as a RelativeLayout; it is kept only so that its tag can be
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monday.setTag(null);
        this.saturday.setTag(null);
        this.saveOrUpdateAlarm.setTag(null);
        this.soundAlarm.setTag(null);
        this.sunday.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.thursday.setTag(null);
        this.tuesday.setTag(null);
        this.wendnesday.setTag(null);
        // Stores this binding on root, so that bind and DataBindingUtil.getBinding can later find
        // it from the view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the labels are
        // filled even if setStaticKeys is never called; in that case they get null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of ORing it in. The 0x3 mask in executeBindings treats
     * this bit the same as a new map, and the all-ones start value is replaced here during
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings. With no included layouts, there are no child bindings to check.
     */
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
     * 38 is the id this class uses for staticKeys, the same id passed to notifyPropertyChanged.
     * Any other id returns false and changes nothing, and a value that is not a Map fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * The binding was built with a local field count of 0, so no observable field reports here and
     * the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the flags under the lock, so a setStaticKeys that arrives during
        // a bind sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueAlarmRepeatDayChar3 = null;
        java.lang.String stringValueAlarmRepeatDayChar4 = null;
        java.lang.String stringValueAlarmRepeatDayChar1 = null;
        java.lang.String stringValueAlarmSettings = null;
        java.lang.String stringValueAlarmGames = null;
        java.lang.String stringValueSetAlarm = null;
        java.lang.String stringValueAlarmRepeatDayChar2 = null;
        java.lang.String stringValueAlarmSettingsScreenSoundLevel = null;
        java.lang.String stringValueAlarmRepeatDayChar6 = null;
        java.lang.String stringValueAlarmRepeatDayChar5 = null;
        java.lang.String stringValueAlarmRepeatDayChar7 = null;
        java.lang.String stringValueAlarmSettingsScreenSnooze = null;
        java.lang.String stringValueAlarmSettingsScreenRepeat = null;
        java.lang.String stringValueAlarmSettingsScreenVibration = null;
        java.lang.String stringValueAlarmSettingsScreenSounds = null;
        // Reads the field once into a local, so every lookup in this pass uses the same map even
        // if another is set while the pass runs.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        // The 0x3 mask is true for a new map (0x1) or a full invalidation (0x2); after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the lookups run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map all fifteen strings stay null; a key missing from a non-null map
                // gives null for that one view only.
                if (staticKeys != null) {
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR3")
                    stringValueAlarmRepeatDayChar3 = staticKeys.get("ALARM_REPEAT_DAY_CHAR3");
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR4")
                    stringValueAlarmRepeatDayChar4 = staticKeys.get("ALARM_REPEAT_DAY_CHAR4");
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR1")
                    stringValueAlarmRepeatDayChar1 = staticKeys.get("ALARM_REPEAT_DAY_CHAR1");
                    // read StaticKeys.get("ALARM_SETTINGS")
                    stringValueAlarmSettings = staticKeys.get("ALARM_SETTINGS");
                    // read StaticKeys.get("ALARM_GAMES")
                    stringValueAlarmGames = staticKeys.get("ALARM_GAMES");
                    // read StaticKeys.get("SET_ALARM")
                    stringValueSetAlarm = staticKeys.get("SET_ALARM");
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR2")
                    stringValueAlarmRepeatDayChar2 = staticKeys.get("ALARM_REPEAT_DAY_CHAR2");
                    // read StaticKeys.get("ALARM_SETTINGS_SCREEN_SOUND_LEVEL")
                    stringValueAlarmSettingsScreenSoundLevel = staticKeys.get("ALARM_SETTINGS_SCREEN_SOUND_LEVEL");
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR6")
                    stringValueAlarmRepeatDayChar6 = staticKeys.get("ALARM_REPEAT_DAY_CHAR6");
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR5")
                    stringValueAlarmRepeatDayChar5 = staticKeys.get("ALARM_REPEAT_DAY_CHAR5");
                    // read StaticKeys.get("ALARM_REPEAT_DAY_CHAR7")
                    stringValueAlarmRepeatDayChar7 = staticKeys.get("ALARM_REPEAT_DAY_CHAR7");
                    // read StaticKeys.get("ALARM_SETTINGS_SCREEN_SNOOZE")
                    stringValueAlarmSettingsScreenSnooze = staticKeys.get("ALARM_SETTINGS_SCREEN_SNOOZE");
                    // read StaticKeys.get("ALARM_SETTINGS_SCREEN_REPEAT")
                    stringValueAlarmSettingsScreenRepeat = staticKeys.get("ALARM_SETTINGS_SCREEN_REPEAT");
                    // read StaticKeys.get("ALARM_SETTINGS_SCREEN_VIBRATION")
                    stringValueAlarmSettingsScreenVibration = staticKeys.get("ALARM_SETTINGS_SCREEN_VIBRATION");
                    // read StaticKeys.get("ALARM_SETTINGS_SCREEN_SOUNDS")
                    stringValueAlarmSettingsScreenSounds = staticKeys.get("ALARM_SETTINGS_SCREEN_SOUNDS");
                }
        }
        // Uses the same mask as the lookup block, so texts are written exactly when the lookups
        // ran, and each view gets this pass's value, including null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Day views take CHAR1 for monday through CHAR7 for sunday, so the numbering of the
            // day keys starts at Monday.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friday, stringValueAlarmRepeatDayChar5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monday, stringValueAlarmRepeatDayChar1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturday, stringValueAlarmRepeatDayChar6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveOrUpdateAlarm, stringValueSetAlarm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundAlarm, stringValueAlarmSettingsScreenSounds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sunday, stringValueAlarmRepeatDayChar7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringValueAlarmSettings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, stringValueAlarmSettingsScreenSoundLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, stringValueAlarmSettingsScreenVibration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, stringValueAlarmSettingsScreenSnooze);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, stringValueAlarmSettingsScreenRepeat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, stringValueAlarmGames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thursday, stringValueAlarmRepeatDayChar4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuesday, stringValueAlarmRepeatDayChar2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wendnesday, stringValueAlarmRepeatDayChar3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StaticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
