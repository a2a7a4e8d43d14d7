/*
 * Maps the ScrollView root and four views found by id into a five-slot array and passes the four
 * views to the superclass. It keeps a dirty-flag field with a lock, but executeBindings only
 * clears mDirtyFlags and the height setter only stores its field, so this class never changes any
 * view's content.
 */
package com.selvolor.sleeptic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;

public class IntroPagerItemBindingImpl extends IntroPagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 4 are found by id, and slot 0 is the root.
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.detailText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public IntroPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the superclass parameter type in its position: 1 for the image, 3
        // for the regular text view, 2 for the bold one, 4 for the progress bar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3]
            , (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so hasPendingBindings returns true until the next pass clears it.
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
