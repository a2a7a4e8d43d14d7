/*
 * Concrete binding for the sleep mode layout. It finds the views, tracks pending changes in a
 * bitmask, and copies five strings from the static key map into text views. The public constructor
 * calls mapBindings to fill a 20-slot array: the root and the five text views bound from the map
 * take slots 0 to 5, and views listed in sViewsWithIds take slots 6 to 19. The private constructor
 * casts those slots into the parent's fields. setStaticKeys and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings later clears the mask and writes the text.
 * The methods read and write mDirtyFlags only inside synchronized(this).
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.CustomTextViewBold;
import com.selvolor.sleeptic.helper.TextViewRegular;
import com.selvolor.sleeptic.helper.wheelview.SwitchButton;

import java.util.Map;

public class ActivitySleepModeBindingImpl extends ActivitySleepModeBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; the slot numbers start at 6 because 0 to 5
     * are filled separately.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 6);
        sViewsWithIds.put(R.id.count_down_text, 7);
        sViewsWithIds.put(R.id.containerAlarmSounds, 8);
        sViewsWithIds.put(R.id.frameOfMessagesList, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.padd, 11);
        sViewsWithIds.put(R.id.current_time, 12);
        sViewsWithIds.put(R.id.next_alarm_time, 13);
        sViewsWithIds.put(R.id.txtRemaining, 14);
        sViewsWithIds.put(R.id.stop_snooze_button, 15);
        sViewsWithIds.put(R.id.charging_layout, 16);
        sViewsWithIds.put(R.id.close_charging_button, 17);
        sViewsWithIds.put(R.id.imageView16, 18);
        sViewsWithIds.put(R.id.switch_charging, 19);
    }

    /**
     * Twenty slots cover indexes 0 through 19, the highest value put in sViewsWithIds.
     */
    public ActivitySleepModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, or a view lands in the wrong
     * field or the cast fails at runtime. Passing 0 declares no observed fields, which is why
     * onFieldChange has nothing to handle.
     */
    private ActivitySleepModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (CustomTextViewBold) bindings[7]
            , (CustomTextViewBold) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (CustomTextViewBold) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[15]
            , (SwitchButton) bindings[19]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (CustomTextViewBold) bindings[14]
            , (VideoView) bindings[6]
            );
        // Clears the lookup tags on the six views that mapBindings found by tag rather than by id.
        this.goodNightMessage.setTag(null);
        this.modeContainer.setTag(null);
        this.textView9.setTag(null);
        this.touchForStopped.setTag(null);
        this.txtChargingDescription.setTag(null);
        this.txtChargingDontShow.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes the text even if setStaticKeys
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2). executeBindings tests the mask 0x3, so this bit alone makes
                // all five text views reread the map. Assigning instead of or-ing drops bit 0,
                // which loses nothing because the mask covers both bits.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // pass are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the id this binding uses for staticKeys, the same number later passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (38 == variableId) {
            // The cast checks only that the value is a Map; the key and value types are not
            // checked here.
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // The field is written before the flag is set, so a pass that sees bit 0 reads the new
        // map.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 38, then queues a rebind so the text views pick up the
        // new strings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the text is
        // being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string starts as null, so a null map passes null to all five views, and a key
        // missing from the map also yields null from get.
        java.lang.String txtchargingdescriptionStaticKeysGetBatteryWarningTxtchargingdescriptionandroidStringBATTERY_WARNING = null;
        java.lang.String txtchargingdontshowStaticKeysGetDontShowAgainSwitchTxtchargingdontshowandroidStringDONT_SHOW_AGAIN_SWITCH = null;
        java.lang.String goodnightmessageStaticKeysGetSleepModePageGoodnightGoodnightmessageandroidStringSLEEP_MODE_PAGE_GOODNIGHT = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String touchforstoppedStaticKeysGetSleepModePageStopTouchforstoppedandroidStringSLEEP_MODE_PAGE_STOP = null;
        java.lang.String textviewStaticKeysGetSleepModeTextviewandroidStringSLEEP_MODE = null;

        // Either bit, a new map or a full invalidate, requires rereading every key because there
        // is only one variable. For example, after the constructor the flags are 0x2, and 0x2 &
        // 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a map the reads are skipped and the strings stay null.
                if (staticKeys != null) {
                    // read static_keys.get("BATTERY_WARNING")
                    txtchargingdescriptionStaticKeysGetBatteryWarningTxtchargingdescriptionandroidStringBATTERY_WARNING = staticKeys.get("BATTERY_WARNING");
                    // read static_keys.get("DONT_SHOW_AGAIN_SWITCH")
                    txtchargingdontshowStaticKeysGetDontShowAgainSwitchTxtchargingdontshowandroidStringDONT_SHOW_AGAIN_SWITCH = staticKeys.get("DONT_SHOW_AGAIN_SWITCH");
                    // read static_keys.get("SLEEP_MODE_PAGE_GOODNIGHT")
                    goodnightmessageStaticKeysGetSleepModePageGoodnightGoodnightmessageandroidStringSLEEP_MODE_PAGE_GOODNIGHT = staticKeys.get("SLEEP_MODE_PAGE_GOODNIGHT");
                    // read static_keys.get("SLEEP_MODE_PAGE_STOP")
                    touchforstoppedStaticKeysGetSleepModePageStopTouchforstoppedandroidStringSLEEP_MODE_PAGE_STOP = staticKeys.get("SLEEP_MODE_PAGE_STOP");
                    // read static_keys.get("SLEEP_MODE")
                    textviewStaticKeysGetSleepModeTextviewandroidStringSLEEP_MODE = staticKeys.get("SLEEP_MODE");
                }
        }
        // Uses the same mask as the reads, so the views are written exactly when the strings were
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // content as the old text.
            TextViewBindingAdapter.setText(this.goodNightMessage, goodnightmessageStaticKeysGetSleepModePageGoodnightGoodnightmessageandroidStringSLEEP_MODE_PAGE_GOODNIGHT);
            TextViewBindingAdapter.setText(this.textView9, textviewStaticKeysGetSleepModeTextviewandroidStringSLEEP_MODE);
            TextViewBindingAdapter.setText(this.touchForStopped, touchforstoppedStaticKeysGetSleepModePageStopTouchforstoppedandroidStringSLEEP_MODE_PAGE_STOP);
            TextViewBindingAdapter.setText(this.txtChargingDescription, txtchargingdescriptionStaticKeysGetBatteryWarningTxtchargingdescriptionandroidStringBATTERY_WARNING);
            TextViewBindingAdapter.setText(this.txtChargingDontShow, txtchargingdontshowStaticKeysGetDontShowAgainSwitchTxtchargingdontshowandroidStringDONT_SHOW_AGAIN_SWITCH);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
