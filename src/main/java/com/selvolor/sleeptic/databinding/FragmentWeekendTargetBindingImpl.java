/*
 * Concrete binding for one variant of the fragment_weekend_target layout that locates the layout's
 * views by id and passes them up to the parent constructor. Its binding cycle updates no view. The
 * public constructor runs mapBindings over the view tree and hands the resulting array to the
 * private constructor, which ends with invalidateAll to mark the binding dirty and request a
 * rebind. executeBindings then only clears the flag. The dirty flag is the single piece of mutable
 * state and is guarded by synchronizing on the instance.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class FragmentWeekendTargetBindingImpl extends FragmentWeekendTargetBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each view id maps to an index in the bindings array; index 0 belongs to the root, so the 16
     * ids use indices 1 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_, 1);
        sViewsWithIds.put(R.id.sleep_target_title, 2);
        sViewsWithIds.put(R.id.target_alarm_settings, 3);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.target_sleep_time, 5);
        sViewsWithIds.put(R.id.start_time, 6);
        sViewsWithIds.put(R.id.target_wakeup_time, 7);
        sViewsWithIds.put(R.id.end_time, 8);
        sViewsWithIds.put(R.id.constraintLayout7, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.diffHour, 11);
        sViewsWithIds.put(R.id.eff_hours, 12);
        sViewsWithIds.put(R.id.diffMinute, 13);
        sViewsWithIds.put(R.id.eff_minute, 14);
        sViewsWithIds.put(R.id.linearLayout8, 15);
        sViewsWithIds.put(R.id.slideView, 16);
    }

    public FragmentWeekendTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 17 covers the root and the 16 mapped ids; mapBindings fills each index with
        // the view carrying that id and leaves null any index whose view is absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWeekendTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments must match the parent constructor; backgroundIcon and
        // backgroundIcon1 receive null since no index is mapped for them here.
        super(bindingComponent, root, 0
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[11]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[14]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2]
            , (ng.max.slideview.SlideView) bindings[16]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            );
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.linearLayout6.setTag(null);
        setRootTag(root);
        // Requests the first pass; the all-ones initial flags alone would make hasPendingBindings
        // true without scheduling any rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole binding since no variable is tracked separately;
                // assigning also discards the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings, and again after any
        // invalidateAll until the following pass.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
