/*
 * Passes 23 views, located by slot number, to the ActivitySoundsAlarmBinding constructor and keeps
 * two of them showing entries from a string map. setStaticKeys, reached directly or through
 * setVariable with id 66, stores the map and sets dirty bit 0x1; invalidateAll sets 0x2; both
 * request a rebind. executeBindings then takes and clears the flags under the object lock and, if
 * either bit was set, copies two entries into textView9 and the privately held boundView2. No
 * observable fields are tracked, so onFieldChange always returns false.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

import java.util.Map;

/**
 * Impl Data Binding Class
 *
 */
public class ActivitySoundsAlarmBindingV21Impl extends ActivitySoundsAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids fill slots 3 to 22 of the array mapBindings builds; slots 0 to 2 are absent and
        // are filled from view tags, which is why the constructor clears the tags on
        // containerAlarmSounds, boundView2 and textView9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 3);
        sViewsWithIds.put(R.id.imgGoToSleepSettings, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.padd, 6);
        sViewsWithIds.put(R.id.next_alarm_time, 7);
        sViewsWithIds.put(R.id.txtRemaining, 8);
        sViewsWithIds.put(R.id.txtDuties, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.txtNameOfSound, 11);
        sViewsWithIds.put(R.id.constraintLayout3, 12);
        sViewsWithIds.put(R.id.imgPrevious, 13);
        sViewsWithIds.put(R.id.imgPlayOrStop, 14);
        sViewsWithIds.put(R.id.imgNext, 15);
        sViewsWithIds.put(R.id.imageView9, 16);
        sViewsWithIds.put(R.id.seekBar2, 17);
        sViewsWithIds.put(R.id.sliderOfButton, 18);
        sViewsWithIds.put(R.id.slide_child_3, 19);
        sViewsWithIds.put(R.id.imageView10, 20);
        sViewsWithIds.put(R.id.fragmentContainer, 21);
        sViewsWithIds.put(R.id.progressLoadingBar, 22);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView boundView2;

    /**
     * Bit 0x1 marks a new map and bit 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivitySoundsAlarmBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indexes 0 to 22, the highest slot in sViewsWithIds being 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySoundsAlarmBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot; arguments follow the base
        // constructor's parameter order, not slot order, so slot 5 comes first and slot 0 third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[22]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (com.selvolor.sleeptic.helper.swipebutton.SlideLayout) bindings[18]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            );
        this.containerAlarmSounds.setTag(null);
        this.boundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.boundView2.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // The first pass runs even without a map and leaves both texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears a pending 0x1, yet executeBindings tests 0x3, so the
                // rebind still reads the current map.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including right after construction until the first pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but 66 returns false without touching the map; a non-Map value for 66 fails the
        // cast with ClassCastException.
        if (66 == variableId) {
            setStaticKeys((Map<String,String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable Map<String,String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a change made during a pass leaves
            // a bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textView9String = null;
        java.lang.String boundView2String = null;
        java.util.Map<String,String> staticKeys = mStaticKeys;

        // Example: flags 0x1 give 0x1 & 0x3 = 0x1, non-zero, so the map is read; flags 0 skip both
        // blocks and leave the texts as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null map leaves both strings null, which the next block writes, clearing the two
            // texts; a missing key also yields null.
            if (staticKeys != null) {
                // read staticKeys.get("SLEEP_MODE_SCREEN_STOP")
                boundView2String = staticKeys.get("SLEEP_MODE_SCREEN_STOP");
                // read staticKeys.get("SLEEP_MODE")
                textView9String = staticKeys.get("SLEEP_MODE");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.boundView2.setText(boundView2String);
            this.textView9.setText(textView9String);
        }
    }
}
