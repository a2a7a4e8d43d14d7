/*
 * Concrete binding for the five-page intro layout. It maps the layout's view ids to array slots,
 * lets ViewDataBinding.mapBindings walk the inflated tree to fill those slots, then casts each
 * slot to the view type the superclass constructor expects. No view here is driven by a binding
 * expression, so executeBindings only clears the dirty flags. The background height setter just
 * stores its value. All reads and writes of the dirty flags are guarded by the instance lock.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class IntroPagerItemFivePageBindingImpl extends IntroPagerItemFivePageBinding  {

    /**
     * Left null, so mapBindings gets no included-layout table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Numbering starts at 1
        // because slot 0 holds the root ScrollView read in the constructor. Slots 16 and 17 are
        // keyed by literal integers rather than R.id constants and become dutiesName and
        // tryDuties.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.paren_duties_layout, 3);
        sViewsWithIds.put(R.id.constraintLayout23, 4);
        sViewsWithIds.put(R.id.none_game_layout, 5);
        sViewsWithIds.put(R.id.noneDutiesImageLayout, 6);
        sViewsWithIds.put(R.id.noneBgDutiesImage, 7);
        sViewsWithIds.put(R.id.noneSelectedIcon, 8);
        sViewsWithIds.put(R.id.none_duties_name, 9);
        sViewsWithIds.put(R.id.none_try_duties, 10);
        sViewsWithIds.put(R.id.constraintLayout24, 11);
        sViewsWithIds.put(R.id.duties_game_layout, 12);
        sViewsWithIds.put(R.id.dutiesImageLayout, 13);
        sViewsWithIds.put(R.id.bgDutiesImage, 14);
        sViewsWithIds.put(R.id.selectedIcon, 15);
        sViewsWithIds.put(2131362234, 16);
        sViewsWithIds.put(2131363158, 17);
        sViewsWithIds.put(R.id.sub_message, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public IntroPagerItemFivePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 sizes the bindings array: the root in slot 0 plus the nineteen registered
        // ids in slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes its views in alphabetical field order, not slot order, so each cast
     * picks its slot by index; for example, headerText comes from slot 2 and progressBar from slot
     * 19. A local field count of 0 means no observable fields are tracked.
     */
    private IntroPagerItemFivePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then records this binding on
        // the root view so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind pass, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 is the only bit
                // this class ever sets.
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
        if (5 == variableId) {
            setBackgroundImageHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundImageHeight(@Nullable java.lang.Integer BackgroundImageHeight) {
        this.mBackgroundImageHeight = BackgroundImageHeight;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
