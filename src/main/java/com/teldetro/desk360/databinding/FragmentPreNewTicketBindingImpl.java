/*
 * Binds the pre-screen layout with no variables and no observables. The constructor maps seven
 * views, clears their binding tags and marks the single dirty bit. The next binding pass copies
 * four strings from Desk360Constants.currentType into the texts. Later changes to currentType
 * reach the views only when invalidateAll is called again and a pass runs.
 */
package com.teldetro.desk360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.desk360.R;

/**
 * Binds the pre-screen. Its texts are expressions over the imported Desk360Constants
 * (currentType.data.create_pre_screen.*), read once on the first binding pass; there is no
 * variable.
 */
public class FragmentPreNewTicketBindingImpl extends FragmentPreNewTicketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the views with expressions (tags binding_1 to binding_4); 5 and 6 are
        // found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pre_screen_button, 5);
        sViewsWithIds.put(R.id.pre_screenn_button_icon, 6);
    }
    // views
    @NonNull
    private final com.teldetro.desk360.helper.Desk360ConstraintLayout mboundView0;

    public FragmentPreNewTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the tagged text views, and 5 and 6 are the button
        // and icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPreNewTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot 5 comes first and
        // slot 1 fifth; changing the slots means reordering these casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.teldetro.desk360.helper.Desk360TextTitle) bindings[1]
            , (com.teldetro.desk360.helper.TextViewFooter) bindings[4]
            );
        this.mboundView0 = (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find these views, leaving their tags free;
        // the button and icon were found by id instead.
        this.preScreenButtonText.setTag(null);
        this.preScreenDesc.setTag(null);
        this.subTitlePreScreen.setTag(null);
        this.txtBottomFooterPreScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; only bit 0x1 is ever tested, and it
                // stands for the four texts.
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
        boolean variableSet = true;
            // No variable exists, so the id and value are ignored and true is returned for any of
            // them.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidateAll during the pass
            // sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String createPreScreenSubTitle = null;
        java.lang.String createPreScreenDescription = null;
        java.lang.String createPreScreenButtonText = null;
        java.lang.String createPreScreenBottomNoteText = null;

        // Example: after construction the flags are 0x1, so the first pass enters here; once
        // cleared they stay 0 and later passes write nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                // read Desk360Constants.INSTANCE.currentType.data.create_pre_screen
                com.teldetro.desk360.model.Desk360TypeResponse currentType = com.teldetro.desk360.helper.Desk360Constants.INSTANCE.getCurrentType();
                com.teldetro.desk360.model.Desk360TypeData currentTypeData = null;
                com.teldetro.desk360.model.Desk360CreatePreScreen createPreScreen = null;
                // Each link may be null, for instance while currentType is unset; then all four
                // strings stay null and the views are left without text.
                if (currentType != null) {
                    currentTypeData = currentType.getData();
                }
                if (currentTypeData != null) {
                    createPreScreen = currentTypeData.getCreate_pre_screen();
                }
                if (createPreScreen != null) {
                    createPreScreenSubTitle = createPreScreen.getSub_title();
                    createPreScreenDescription = createPreScreen.getDescription();
                    createPreScreenButtonText = createPreScreen.getButton_text();
                    createPreScreenBottomNoteText = createPreScreen.getBottom_note_text();
                }

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitlePreScreen, createPreScreenSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preScreenDesc, createPreScreenDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preScreenButtonText, createPreScreenButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBottomFooterPreScreen, createPreScreenBottomNoteText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
