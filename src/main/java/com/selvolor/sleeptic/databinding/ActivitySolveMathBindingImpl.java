/*
 * Concrete binding for the solve math layout that only finds views. The public constructor fills a
 * 10-slot array through mapBindings, where the root takes slot 0 and views listed in sViewsWithIds
 * take slots 1 to 9. The private constructor then casts each slot into the parent's fields. With
 * no variables and no observed fields, a binding pass only clears the dirty mask.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import nl.dionsegijn.konfetti.KonfettiView;

public class ActivitySolveMathBindingImpl extends ActivitySolveMathBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its array slot; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 1);
        sViewsWithIds.put(R.id.duties_title, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.imgSubmitSolveProblem, 4);
        sViewsWithIds.put(R.id.txtDelayAlarmFromMath, 5);
        sViewsWithIds.put(R.id.txtMathOperations, 6);
        sViewsWithIds.put(R.id.linearLayout4, 7);
        sViewsWithIds.put(R.id.edtTextAnswer, 8);
        sViewsWithIds.put(R.id.viewKonfetti, 9);
    }

    /**
     * Ten slots cover indexes 0 through 9.
     */
    public ActivitySolveMathBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, or a cast fails at runtime.
     * Passing 0 declares no observed fields.
     */
    private ActivitySolveMathBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextViewRegular) bindings[2]
            , (EditText) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextViewRegular) bindings[5]
            , (TextViewRegular) bindings[6]
            , (KonfettiView) bindings[9]
            );
        // Clears the lookup tag on the root, the one view found by tag rather than by id.
        this.parentLinearLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled, although that pass writes nothing.
        invalidateAll();
    }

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
            // A set bit means the pending pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables declared, this returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since no view takes data from a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
