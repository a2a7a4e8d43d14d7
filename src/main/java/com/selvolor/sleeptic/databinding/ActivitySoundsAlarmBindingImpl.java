/*
 * Binds the sounds-alarm screen's views to a string map of static keys and fills two text views
 * from it. Construction maps the inflated view tree into a 23-slot array, hands the slots to the
 * parent constructor and schedules a first bind. setStaticKeys or invalidateAll sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the object's
 * lock and, if either bit is set, looks up two keys in the map and writes them to the text views.
 * mDirtyFlags is the only state these calls share.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class ActivitySoundsAlarmBindingImpl extends ActivitySoundsAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id that has no binding expression to its slot in the bindings array.
        // Slots 0 to 2 are absent here because those views are found through their binding tags
        // instead: the root container, textView9 and screenStopText.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.avi, 22);
    }
    /**
     * Filled from slot 2 of the bindings array; receives the SLEEP_MODE_SCREEN_STOP text.
     */
    @NonNull
    private final AppCompatTextView screenStopText;

    /**
     * Bit 0x1 marks a new static-keys map and bit 0x2 a full invalidation. Starting at -1 sets
     * every bit, so the first executeBindings always writes the text.
     */
    private long mDirtyFlags = -1L;

    public ActivitySoundsAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 covers every slot index from 0 to 22 that sViewsWithIds and the
        // tags use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySoundsAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. The 0 is
        // the count of observed local fields, which matches the empty onFieldChange.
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
                    , (com.wang.avi.AVLoadingIndicatorView)bindings[22]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (com.selvolor.sleeptic.helper.swipebutton.SlideLayout) bindings[18]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            );
        // Clears the tags mapBindings used to locate these three views. setRootTag then links the
        // root back to this binding.
        this.containerAlarmSounds.setTag(null);
        this.screenStopText = (AppCompatTextView) bindings[2];
        this.screenStopText.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings treats
                // 0x1 and 0x2 alike through its 0x3 mask, so the result is the same.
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
        // 38 is the same id that setStaticKeys passes to notifyPropertyChanged. Any other id
        // returns false and stores nothing, and a value that is not a Map throws
        // ClassCastException at the cast.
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
        // The map is stored before the dirty bit is set, so a bind triggered by the request sees
        // it. The map is held by reference, so later edits to it show only on the next rebind.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setStaticKeys call made during
        // binding sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenStopTitle = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String sleepModeTitle = null;

        // Example: after setStaticKeys, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both keys
        // are looked up. A null map or a missing key leaves the title null, and the text view ends
        // up empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    screenStopTitle = staticKeys.get("SLEEP_MODE_SCREEN_STOP");
                    sleepModeTitle = staticKeys.get("SLEEP_MODE");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenStopText, screenStopTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, sleepModeTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): StaticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
