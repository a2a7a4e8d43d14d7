/*
 * Binds the views of the alarm time-picker layout and runs its binding passes. Each of 18 view ids
 * maps to a slot from 1 to 18, and mapBindings fills a 19-slot array starting from the root. The
 * private constructor passes the cast slots to the parent as typed fields. Access to one
 * dirty-flag long is serialized on the object's lock and marks a pending pass. invalidateAll sets
 * the flag and requests a rebind, and executeBindings resets it to 0 without touching any view.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentAlarmyBindingXxxhdpiImpl extends FragmentAlarmyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root layout, hence 19 slots requested below for 18 ids in this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.alarm_time_picker_title, 3);
        sViewsWithIds.put(R.id.constraintLayout12, 4);
        sViewsWithIds.put(R.id.constraintLayout11, 5);
        sViewsWithIds.put(R.id.constraintLayout10, 6);
        sViewsWithIds.put(R.id.wheel_view_hour, 7);
        sViewsWithIds.put(R.id.constraintLayout9, 8);
        sViewsWithIds.put(R.id.wheel_view_minute, 9);
        sViewsWithIds.put(R.id.time_am, 10);
        sViewsWithIds.put(R.id.time_pm, 11);
        sViewsWithIds.put(R.id.time_picker, 12);
        sViewsWithIds.put(R.id.selected_hour, 13);
        sViewsWithIds.put(R.id.textView22, 14);
        sViewsWithIds.put(R.id.selected_minute, 15);
        sViewsWithIds.put(R.id.linearLayout, 16);
        sViewsWithIds.put(R.id.set_alarm_button, 17);
        sViewsWithIds.put(R.id.detailChildContainer, 18);
    }
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAlarmyBindingXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmyBindingXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are listed in the parent's parameter order, starting with slot 3, not in index
        // order; a cast to a type the view lacks throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.selvolor.sleeptic.helper.TextViewExtrabold) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewExtrabold) bindings[15]
            , (at.markushi.ui.CircleButton) bindings[17]
            , (com.selvolor.sleeptic.helper.TextViewExtrabold) bindings[14]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[11]
            , (com.selvolor.sleeptic.helper.wheelview.WheelView) bindings[7]
            , (com.selvolor.sleeptic.helper.wheelview.WheelView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be fetched from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set anywhere, and any set bit makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent holds 0 local fields, so no observed field can change and nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
