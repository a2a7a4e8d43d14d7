/*
 * Connects the rate-gift dialog's view tree to the fields of its parent class and runs a binding
 * cycle that has nothing to update. The constructor maps the tree once with mapBindings, which
 * uses sViewsWithIds to turn each view id into a slot of a 17-entry array; slot 0 is the root
 * LinearLayout. It passes the slots to the parent constructor in field order, then tags the root
 * and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock: invalidateAll sets the flag to 1, and executeBindings clears it.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

/**
 * Binds rate_gift_dialog_layout. It has no expressions: views are only looked up, by tag or id.
 */
public class RateGiftDialogLayoutBindingImpl extends RateGiftDialogLayoutBinding  {

    /**
     * The layout has no include tags, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-to-slot table that mapBindings reads. The slot numbers are the indices the
        // private constructor reads, so adding a view needs a new id here, a new slot and a larger
        // array size in the constructor, all together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.rateApp, 2);
        sViewsWithIds.put(R.id.starLayout, 3);
        sViewsWithIds.put(R.id.rateUsGiftMain, 4);
        sViewsWithIds.put(R.id.detailText, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
        sViewsWithIds.put(R.id.okButton, 7);
        sViewsWithIds.put(R.id.rateUsFeedback, 8);
        sViewsWithIds.put(R.id.thanksForRateUsFeedback, 9);
        sViewsWithIds.put(R.id.startFreeTrialFeedback, 10);
        sViewsWithIds.put(R.id.userFeedback, 11);
        sViewsWithIds.put(R.id.sendFeedback, 12);
        sViewsWithIds.put(R.id.rateUsMarketing, 13);
        sViewsWithIds.put(R.id.thanksForRateUsMarketing, 14);
        sViewsWithIds.put(R.id.startFreeTrialMarketing, 15);
        sViewsWithIds.put(R.id.sendMarketing, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RateGiftDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot for the root plus sixteen for the ids above. A smaller array would leave
        // slot 16 outside its bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RateGiftDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the parent's
        // alphabetical field order, not slot order: descriptionText is second but comes from slot
        // 6, because R.id.descriptionText was registered with 6. If the layout puts a view of
        // another class at a slot, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[15]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[9]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[14]
            , (android.widget.EditText) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag the layout left on the root now that mapping is done. setRootTag
        // then stores this binding on the root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single flag under the lock, then asks ViewDataBinding to schedule
     * executePendingBindings. The flag keeps hasPendingBindings true until that run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * There are no variables: the value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no local fields there is no id to match, so every call returns false, which requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock is the whole rebind, because no view takes a
     * value from an expression.
     */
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
        flag 0 (0x1L): null
    flag mapping end*/
}
