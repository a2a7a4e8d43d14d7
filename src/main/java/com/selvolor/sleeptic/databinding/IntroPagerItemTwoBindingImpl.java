/*
 * Concrete binding for intro_pager_item_two. The constructor finds the root ScrollView and the
 * five id-tagged views in one pass, hands them to the parent's final fields, and marks the binding
 * dirty. The mDirtyFlags word, guarded by the instance lock, records pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it without touching any view.
 * backgroundImageHeight is the only variable id that setVariable accepts.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class IntroPagerItemTwoBindingImpl extends IntroPagerItemTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.timePickerHour, 3);
        sViewsWithIds.put(R.id.timePickerMinute, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public IntroPagerItemTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6, the root at index 0 plus
        // the five views from sViewsWithIds. The size must stay one more than the highest index in
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IntroPagerItemTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is watched. The super constructor
        // lists views in a different order from the slots, so each argument is picked by its map
        // index; for example, progressBar comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.NumberPicker) bindings[4]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view so a
        // later bind of it finds this instance.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2. Since executeBindings clears the
                // word without reading any bit, any non-zero value has the same effect.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the backgroundImageHeight variable
        if (5 == variableId) {
            // A non-Integer value throws ClassCastException at this cast; null passes through.
            setBackgroundImageHeight((java.lang.Integer) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundImageHeight(@Nullable java.lang.Integer BackgroundImageHeight) {
        // Stores the value that getBackgroundImageHeight returns; executeBindings does not read
        // it.
        this.mBackgroundImageHeight = BackgroundImageHeight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no change notice
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit under the same lock invalidateAll uses; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
