/*
 * Concrete binding for the page with seven day buttons. It captures the views, then fills each
 * button's text from the staticKeys map whenever that map is set or the whole binding is
 * invalidated. Dirty bit 0x1 marks a new map and 0x4 marks a full invalidation. executeBindings
 * snapshots and clears the flags under the instance lock; if either bit is present, it reads seven
 * ALARM_REPEAT_DAY_CHAR keys and pushes them into the buttons. The background height is stored,
 * but it neither marks the binding dirty nor feeds any view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class IntroPagerItemThreeBindingImpl extends IntroPagerItemThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed here, in slots 8 to 12. The day buttons fill
        // slots 1 to 7, and mapBindings finds them through the binding tags given to views that
        // carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 8);
        sViewsWithIds.put(R.id.headerText, 9);
        sViewsWithIds.put(R.id.selectedDate, 10);
        sViewsWithIds.put(R.id.linearLayout8, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public IntroPagerItemThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0, the day buttons in 1 to 7, and the registered ids in 8 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IntroPagerItemThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout: mon 1, tue 2, wed 3, thu 4, fri 5, sat 6, sun 7. The casts
        // reorder them into the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Clears the lookup tags left by inflation on each view that mapBindings found by tag,
        // including the root below.
        this.fri.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mon.setTag(null);
        this.sat.setTag(null);
        this.sun.setTag(null);
        this.thu.setTag(null);
        this.tue.setTag(null);
        this.wed.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests the first pass, so the buttons take their text from whatever map
        // is present when it runs, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x4 alone still passes the
                // 0x5 test in executeBindings, so the map is read anyway.
                mDirtyFlags = 0x4L;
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
        if (38 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else if (5 == variableId) {
            setBackgroundImageHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // The field is assigned before the dirty bit is set, so a pass triggered by the rebind
        // request reads the new map.
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // OR keeps any pending 0x4 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 38, then schedules a rebind so executeBindings runs with
        // bit 0x1 set.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setBackgroundImageHeight(@Nullable java.lang.Integer BackgroundImageHeight) {
        // Only stores the value: it sets no dirty bit, triggers no rebind, and executeBindings
        // never reads it.
        this.mBackgroundImageHeight = BackgroundImageHeight;
    }
    @Override
    protected void executeBindings() {
        java.lang.String staticKeysALARMREPEATDAYCHAR3 = null;
        java.lang.String staticKeysALARMREPEATDAYCHAR4 = null;
        java.lang.String staticKeysALARMREPEATDAYCHAR1 = null;
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setStaticKeys call during the pass sets a fresh
        // bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The map is read once into a local, so every lookup in this pass uses the same map even
        // if setStaticKeys replaces the field meanwhile.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysALARMREPEATDAYCHAR6 = null;
        java.lang.String staticKeysALARMREPEATDAYCHAR5 = null;
        java.lang.String staticKeysALARMREPEATDAYCHAR7 = null;
        java.lang.String staticKeysALARMREPEATDAYCHAR2 = null;

        // 0x5 covers bit 0x1 (new map) and 0x4 (invalidateAll). Example: after only setStaticKeys,
        // the flags are 0x1, and 0x1 & 0x5 = 0x1, so the keys are read; a pass with no bits set
        // skips both blocks and leaves the button text untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null map every string stays null, and a key missing from a non-null map
                // also yields null for its button.
                if (staticKeys != null) {
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR3"]
                    staticKeysALARMREPEATDAYCHAR3 = staticKeys.get("ALARM_REPEAT_DAY_CHAR3");
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR4"]
                    staticKeysALARMREPEATDAYCHAR4 = staticKeys.get("ALARM_REPEAT_DAY_CHAR4");
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR1"]
                    staticKeysALARMREPEATDAYCHAR1 = staticKeys.get("ALARM_REPEAT_DAY_CHAR1");
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR6"]
                    staticKeysALARMREPEATDAYCHAR6 = staticKeys.get("ALARM_REPEAT_DAY_CHAR6");
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR5"]
                    staticKeysALARMREPEATDAYCHAR5 = staticKeys.get("ALARM_REPEAT_DAY_CHAR5");
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR7"]
                    staticKeysALARMREPEATDAYCHAR7 = staticKeys.get("ALARM_REPEAT_DAY_CHAR7");
                    // read staticKeys["ALARM_REPEAT_DAY_CHAR2"]
                    staticKeysALARMREPEATDAYCHAR2 = staticKeys.get("ALARM_REPEAT_DAY_CHAR2");
                }
        }
        // Same mask again, so text is pushed only when it was re-read. Keys map to buttons as
        // CHAR1 mon, CHAR2 tue, CHAR3 wed, CHAR4 thu, CHAR5 fri, CHAR6 sat, CHAR7 sun.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fri, staticKeysALARMREPEATDAYCHAR5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mon, staticKeysALARMREPEATDAYCHAR1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sat, staticKeysALARMREPEATDAYCHAR6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sun, staticKeysALARMREPEATDAYCHAR7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thu, staticKeysALARMREPEATDAYCHAR4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tue, staticKeysALARMREPEATDAYCHAR2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wed, staticKeysALARMREPEATDAYCHAR3);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
