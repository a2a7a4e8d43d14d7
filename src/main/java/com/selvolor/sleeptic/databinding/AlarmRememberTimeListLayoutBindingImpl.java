/*
 * Captures the views of alarm_remember_time_list_layout into the parent's fields and keeps a
 * staticKeys map, but writes no values to any view. The constructor fills sixteen slots through
 * mapBindings, passes fifteen of them to the parent, keeps the root ConstraintLayout here, and
 * then flags the binding dirty. executeBindings only clears the flags, so a rebind changes no
 * view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvolor.sleeptic.R;

import java.util.Map;

public class AlarmRememberTimeListLayoutBindingImpl extends AlarmRememberTimeListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each named id maps to a slot. Slots 1 to 15 are the views handed to the parent, and slot
        // 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout18, 1);
        sViewsWithIds.put(R.id.alertTitle, 2);
        sViewsWithIds.put(R.id.view8, 3);
        sViewsWithIds.put(R.id.alertSubMessage, 4);
        sViewsWithIds.put(R.id.view9, 5);
        sViewsWithIds.put(R.id.sleep_time, 6);
        sViewsWithIds.put(R.id.view10, 7);
        sViewsWithIds.put(R.id.fiveteen_minute, 8);
        sViewsWithIds.put(R.id.view11, 9);
        sViewsWithIds.put(R.id.thirty_minute, 10);
        sViewsWithIds.put(R.id.view13, 11);
        sViewsWithIds.put(R.id.forty_five_minute, 12);
        sViewsWithIds.put(R.id.view14, 13);
        sViewsWithIds.put(R.id.a_hundred, 14);
        sViewsWithIds.put(R.id.cancel_button, 15);
    }
    /**
     * The root layout, kept here because the parent has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public AlarmRememberTimeListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, 0 to 15, so the highest mapped slot, 15, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AlarmRememberTimeListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameter list, not slot order: the first argument is slot 14
        // and the last is slot 5.
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[14]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any id other than 38 returns false with nothing stored.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
