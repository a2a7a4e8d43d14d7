/*
 * Binds one resource variant of fragment_alarmy and only collects views. mapBindings fills 18
 * slots, and the constructor hands them to the parent in its parameter order. With no variables
 * and no binding expressions, the dirty mask holds a single bit, which invalidateAll sets and
 * executeBindings clears. Its code matches the Mdpi class line for line.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentAlarmyBindingHdpiImpl extends FragmentAlarmyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 17 are found by view id. Slot 0 is the root, found by its tag, which makes
        // the 18 slots passed to mapBindings.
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
        sViewsWithIds.put(R.id.selected_minute, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.set_alarm_button, 16);
        sViewsWithIds.put(R.id.detailChildContainer, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAlarmyBindingHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmyBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order: for example,
        // alarmTimePickerTitle takes slot 3 and backButton takes slot 2. textView22 gets null
        // because no slot holds it here.
        super(bindingComponent, root, 0
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.selvolor.sleeptic.helper.TextViewExtrabold) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewExtrabold) bindings[14]
            , (at.markushi.ui.CircleButton) bindings[16]
            , null
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[11]
            , (com.selvolor.sleeptic.helper.wheelview.WheelView) bindings[7]
            , (com.selvolor.sleeptic.helper.wheelview.WheelView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once it is stored, then records this binding on the root
        // and queues the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It replaces the all-ones start value, so
                // hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and never stores the argument, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so clearing the mask is the whole pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
