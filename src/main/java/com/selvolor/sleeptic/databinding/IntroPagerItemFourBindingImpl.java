/*
 * Concrete binding for the four-item layout. mapBindings fills a five-slot array from the view
 * tree using the id table below, and the private constructor casts those slots into the superclass
 * fields. No view uses a binding expression, so a bind pass only clears the dirty flags. Setting
 * the background height stores the value without triggering a rebind.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class IntroPagerItemFourBindingImpl extends IntroPagerItemFourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids to slots 1 to 4; slot 0 is kept for the root ScrollView read in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.numberPicker, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public IntroPagerItemFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroPagerItemFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table: 1 backgroundImage, 2 headerText, 3 numberPicker, 4 progressBar.
        // There are no observable fields, hence a local field count of 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first bind pass.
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
        // Only variable id 5 is recognised; any other id returns false and leaves the binding
        // unchanged.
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
        // Clearing under the same lock that invalidateAll uses ensures hasPendingBindings returns
        // false once the pass has run.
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
