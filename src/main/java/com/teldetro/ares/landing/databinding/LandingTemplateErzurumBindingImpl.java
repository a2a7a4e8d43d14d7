/*
 * Connects a landing screen's inflated views to a LandingViewModel by wiring four click handlers,
 * on the cancel icon and on the privacy, restore and terms text views, to view-model methods.
 * setVm registers the model as observed local field 0, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the
 * object's lock. When either bit is set, it reattaches the four listeners, reusing one cached
 * listener of each kind across passes. A null view model leaves all four views with null click
 * listeners.
 */
package com.teldetro.ares.landing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.ares.landing.BR;
import com.teldetro.ares.landing.R;

public class LandingTemplateErzurumBindingImpl extends LandingTemplateErzurumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots 5 through 31 of the bindings array that mapBindings fills.
        // Slots 0 to 4, including the root at 0, are not listed here.
        sViewsWithIds.put(R.id.iv_background, 5);
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.cl_video, 7);
        sViewsWithIds.put(R.id.pv_video, 8);
        sViewsWithIds.put(R.id.iv_placeholder, 9);
        sViewsWithIds.put(R.id.vpImages, 10);
        sViewsWithIds.put(R.id.iv_singleimage, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.ll_subtitle, 13);
        sViewsWithIds.put(R.id.tv_subtitle, 14);
        sViewsWithIds.put(R.id.tv_notice2, 15);
        sViewsWithIds.put(R.id.fl_benefits, 16);
        sViewsWithIds.put(R.id.ll_benefit_1, 17);
        sViewsWithIds.put(R.id.iv_benefit_1, 18);
        sViewsWithIds.put(R.id.tv_benefit_1, 19);
        sViewsWithIds.put(R.id.ll_benefit_2, 20);
        sViewsWithIds.put(R.id.iv_benefit_2, 21);
        sViewsWithIds.put(R.id.tv_benefit_2, 22);
        sViewsWithIds.put(R.id.ll_benefit_3, 23);
        sViewsWithIds.put(R.id.iv_benefit_3, 24);
        sViewsWithIds.put(R.id.tv_benefit_3, 25);
        sViewsWithIds.put(R.id.tv_trial, 26);
        sViewsWithIds.put(R.id.tv_price, 27);
        sViewsWithIds.put(R.id.cv_action, 28);
        sViewsWithIds.put(R.id.btn_action, 29);
        sViewsWithIds.put(R.id.tv_notice, 30);
        sViewsWithIds.put(R.id.footer, 31);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOpenTermsOfUseAndroidViewViewOnClickListener;
    /**
     * This field and the three listener fields around it each cache one listener object.
     * executeBindings creates each one on the first pass with a non-null vm and after that only
     * calls setValue, so later rebinds reuse the same instances.
     */
    @Nullable
    private OnClickListenerImpl1 mVmRestoreButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOpenPrivacyPolicyAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mVmCancelClickedAndroidViewViewOnClickListener;

    public LandingTemplateErzurumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, indices 0 through 31, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LandingTemplateErzurumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field. Index 0 is the view model, as registered by
        // setVm and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clears the tags on the root and on the four views whose click listeners this class sets.
        this.clParent.setTag(null);
        this.ivCancel.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvRestore.setTag(null);
        this.tvTos.setTag(null);
        setRootTag(root);
        // This runs before any view model is set, so the first pass sees vm as null and sets null
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the vm bit 0x1, so the 0x3 masks in executeBindings react to
                // either one. Plain assignment is enough here because a full rebind covers every
                // flag.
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
        // Any other id leaves the binding unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((com.teldetro.ares.landing.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teldetro.ares.landing.LandingViewModel Vm) {
        // Drops observation of any previous model and observes this one under local field 0, so
        // its change notices reach onFieldChange with localFieldId 0. Passing null only stops
        // observing.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so a pass running at the same time either sees this bit or leaves it for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other index returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.teldetro.ares.landing.LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.teldetro.ares.landing.LandingViewModel Vm, int fieldId) {
        // Only the all-properties id marks vm dirty. A notice for a single property returns false,
        // because the listeners depend only on which vm object is set and not on its properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the bits in one locked step, so bits set during the rest of this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so all four listeners are bound to the same object within this pass.
        com.teldetro.ares.landing.LandingViewModel vm = mVm;
        OnClickListenerImpl vmOpenTermsOfUseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmRestoreButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOpenPrivacyPolicyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmCancelClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers bit 0x1 (vm replaced) and bit 0x2 (invalidateAll). For example,
        // setVm leaves 0x1, and 0x1 & 0x3 = 1, so the listeners are rebuilt. A pass with no bits
        // set skips every view update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With vm null the four locals stay null, so the block below removes the click
                // listeners.
                if (vm != null) {
                    // read vm::openTermsOfUse
                    vmOpenTermsOfUseAndroidViewViewOnClickListener = (((mVmOpenTermsOfUseAndroidViewViewOnClickListener == null) ? (mVmOpenTermsOfUseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOpenTermsOfUseAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::restoreButtonClicked
                    vmRestoreButtonClickedAndroidViewViewOnClickListener = (((mVmRestoreButtonClickedAndroidViewViewOnClickListener == null) ? (mVmRestoreButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmRestoreButtonClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::openPrivacyPolicy
                    vmOpenPrivacyPolicyAndroidViewViewOnClickListener = (((mVmOpenPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mVmOpenPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOpenPrivacyPolicyAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::cancelClicked
                    vmCancelClickedAndroidViewViewOnClickListener = (((mVmCancelClickedAndroidViewViewOnClickListener == null) ? (mVmCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCancelClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Uses the same mask as above, so the listeners computed there are attached every time
        // they are recomputed, null ones included.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCancel.setOnClickListener(vmCancelClickedAndroidViewViewOnClickListener);
            this.tvPrivacy.setOnClickListener(vmOpenPrivacyPolicyAndroidViewViewOnClickListener);
            this.tvRestore.setOnClickListener(vmRestoreButtonClickedAndroidViewViewOnClickListener);
            this.tvTos.setOnClickListener(vmOpenTermsOfUseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        /**
         * Stores the model and returns this for chaining, or returns null when the model is null
         * so the view gets no listener.
         */
        public OnClickListenerImpl setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null model.
            this.value.openTermsOfUse(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl1 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.restoreButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl2 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openPrivacyPolicy(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl3 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The four listener classes differ only in the view-model method they call. This one
            // forwards clicks on the cancel icon together with the clicked view.
            this.value.cancelClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
    flag mapping end*/
}
