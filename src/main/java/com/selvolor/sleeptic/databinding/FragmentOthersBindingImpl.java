/*
 * Copies strings from the view model's OthersObservable into thirteen text views of
 * fragment_others. The constructor finds every view once, using the id table and the numbered
 * slots filled by mapBindings, and then calls invalidateAll to schedule a first full pass. After
 * that, replacing the view model or a property change on the registered observable sets bits in
 * mDirtyFlags. executeBindings then calls only the getters whose bits are set and writes the
 * matching views. Every read and write of mDirtyFlags happens under the object's monitor, so
 * setting bits never interleaves with the snapshot taken in executeBindings.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvolor.sleeptic.R;

public class FragmentOthersBindingImpl extends FragmentOthersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, slots 14
     * to 27. Slots 0 to 13 hold the root and the views that carry expressions, and mapBindings
     * finds those without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainerOfPrivacy, 14);
        sViewsWithIds.put(R.id.frameOfMessagesList, 15);
        sViewsWithIds.put(R.id.containerPremium, 16);
        sViewsWithIds.put(R.id.containerFree, 17);
        sViewsWithIds.put(R.id.layoutGoToPremiumSettings, 18);
        sViewsWithIds.put(R.id.frameUserProfile, 19);
        sViewsWithIds.put(R.id.frameContactUs, 20);
        sViewsWithIds.put(R.id.frameLanguage, 21);
        sViewsWithIds.put(R.id.frameTermsAndPrivacy, 22);
        sViewsWithIds.put(R.id.framePrivacySummary, 23);
        sViewsWithIds.put(R.id.framereRateUs, 24);
        sViewsWithIds.put(R.id.frameDebug, 25);
        sViewsWithIds.put(R.id.app_version_name, 26);
        sViewsWithIds.put(R.id.detailContainer, 27);
    }
    // views
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView10;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView11;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView12;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView13;
    @NonNull
    private final com.selvolor.sleeptic.helper.CustomTextViewBold mboundView2;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView3;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView5;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView6;
    @NonNull
    private final com.selvolor.sleeptic.helper.CustomTextViewBold mboundView7;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView8;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular mboundView9;

    /**
     * mapBindings walks the root's view tree into a 28-slot array (highest slot 27 plus one), and
     * the private constructor then unpacks it.
     */
    public FragmentOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used as local field 0 for the OthersObservable.
        // Each cast moves one slot into the base-class field for that view: for example, slot 26
        // is app_version_name, slot 0 is the root RelativeLayout, slot 4 is txtDate and slot 1 is
        // txtPfdOfTitle.
        super(bindingComponent, root, 1
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            );
        // Clears the tags mapBindings used to locate the bound views, leaving each view's tag free
        // once the view is captured in a field.
        this.fragmentOthersLayout.setTag(null);
        // Private fields are named after their slot number. Slots 1 and 4 already have public
        // fields in the base class, so they have no mboundView field here.
        this.mboundView10 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selvolor.sleeptic.helper.CustomTextViewBold) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9];
        this.mboundView9.setTag(null);
        this.txtDate.setTag(null);
        this.txtPfdOfTitle.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can later find the binding
        // from the root.
        setRootTag(root);
        // Schedules the first pass. Without it, the texts would keep their layout values until a
        // change set some flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 15 is enough, because every mask in executeBindings includes
                // 0x8000. The next pass therefore reads every getter and writes every view, and
                // any earlier bits it overwrites are covered anyway.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the next executeBindings pass still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: othersViewModel
        if (21 == variableId) {
            // The cast throws ClassCastException if variable is some other type. Null is accepted
            // and clears the model.
            setOthersViewModel((com.selvolor.sleeptic.viewmodel.OthersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOthersViewModel(@Nullable com.selvolor.sleeptic.viewmodel.OthersViewModel OthersViewModel) {
        // Only the reference is stored here. The observable inside the model is registered later,
        // in executeBindings, so a model whose observable is null is allowed.
        this.mOthersViewModel = OthersViewModel;
        synchronized(this) {
            // Bit 1 (0x2) is part of every per-view mask, so a new model redraws all thirteen
            // texts on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that property 21 changed. This is separate from
        // scheduling this binding's own rebind, which comes next.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot: the OthersObservable registered with
        // updateRegistration(0, ...). Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOthersViewModelObservable((com.selvolor.sleeptic.viewmodel.OthersViewModel.OthersObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOthersViewModelObservable(com.selvolor.sleeptic.viewmodel.OthersViewModel.OthersObservable OthersViewModelObservable, int fieldId) {
        // fieldId 0 means every property changed. Its bit 0 is in every view mask, so all texts
        // refresh. By contrast, fieldId 31 sets bit 2 (0x4), which only mask 0x8007 contains, so
        // only txtPfdOfTitle is rewritten.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) { // settingsTitle
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) { // goPremiumText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) { // premiumAccountIndicator
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) { // premiumEndDate
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) { // freeAccount1
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) { // freeAccount2
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) { // premiumTxt
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 51) { // userProfile
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 7) { // contactUsText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 16) { // languageText
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 26) { // privacyPolicyText
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 41) { // summaryPrivacy
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 28) { // rateUsText
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property ids not listed above are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes that arrive while the
        // views are being written set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null unless read below. When there is no model or no observable, every
        // view chosen by the flags is written with null.
        java.lang.String textViewRegularGoPremiumText = null;
        java.lang.String viewModelOthersObservableUserProfile = null;
        java.lang.String textViewRegularPrivacyPolicyText = null;
        java.lang.String textViewRegularPremiumAccountIndicator = null;
        java.lang.String textViewRegularFreeAccount2 = null;
        java.lang.String textViewRegularSummaryPrivacy = null;
        java.lang.String textViewRegularFreeAccount1 = null;
        java.lang.String textViewRegularPremiumEndDate = null;
        java.lang.String textViewRegularContactUsText = null;
        java.lang.String viewModelOthersObservableRateUsText = null;
        java.lang.String textViewRegularPremiumTxt = null;
        java.lang.String textViewRegularLanguageText = null;
        java.lang.String textViewRegularSettingsTitle = null;
        com.selvolor.sleeptic.viewmodel.OthersViewModel.OthersObservable othersViewModelObservable = null;
        // The field is read once, so the whole pass works on one model even if setOthersViewModel
        // runs meanwhile.
        com.selvolor.sleeptic.viewmodel.OthersViewModel othersViewModel = mOthersViewModel;

        // 0xffff covers all sixteen flag bits, so any pending change enters this block and
        // refreshes the observable registration.
        if ((dirtyFlags & 0xffffL) != 0) {

                    if (othersViewModel != null) {
                        // read viewModel.observable
                        othersViewModelObservable = othersViewModel.getObservable();
                    }

                    // Registers the current observable in slot 0 so its property changes reach
                    // onFieldChange. Passing null or a different object drops the listener on the
                    // previous one, so an old model's observable stops triggering rebinds.
                    updateRegistration(0, othersViewModelObservable);


                    if (othersViewModelObservable != null) {
                        // Each getter runs only when its own bit or one of three shared bits is
                        // set: bit 0 (_all), bit 1 (new model) or bit 15 (invalidate all). Here
                        // 0xc003 is 0x8000 | 0x4000 | 0x2 | 0x1, and 0x4000 is rateUsText.
                        if ((dirtyFlags & 0xc003L) != 0) {
                            // read viewModel.observable.rateUsText
                            viewModelOthersObservableRateUsText = othersViewModelObservable.getRateUsText();
                        }
                        // 0x800b adds bit 3 (0x8, goPremiumText) to the same three shared bits.
                        // Each mask below follows this pattern with its own property bit.
                        if ((dirtyFlags & 0x800bL) != 0) {
                            // read viewModel.observable.goPremiumText
                            textViewRegularGoPremiumText = othersViewModelObservable.getGoPremiumText();
                        }
                        if ((dirtyFlags & 0x9003L) != 0) {
                            // read viewModel.observable.privacyPolicyText
                            textViewRegularPrivacyPolicyText = othersViewModelObservable.getPrivacyPolicyText();
                        }
                        if ((dirtyFlags & 0x8013L) != 0) {
                            // read viewModel.observable.premiumAccountIndicator
                            textViewRegularPremiumAccountIndicator = othersViewModelObservable.getPremiumAccountIndicator();
                        }
                        if ((dirtyFlags & 0x8083L) != 0) {
                            // read viewModel.observable.freeAccount2
                            textViewRegularFreeAccount2 = othersViewModelObservable.getFreeAccount2();
                        }
                        if ((dirtyFlags & 0xa003L) != 0) {
                            // read viewModel.observable.summaryPrivacy
                            textViewRegularSummaryPrivacy = othersViewModelObservable.getSummaryPrivacy();
                        }
                        if ((dirtyFlags & 0x8043L) != 0) {
                            // read viewModel.observable.freeAccount1
                            textViewRegularFreeAccount1 = othersViewModelObservable.getFreeAccount1();
                        }
                        if ((dirtyFlags & 0x8023L) != 0) {
                            // read viewModel.observable.premiumEndDate
                            textViewRegularPremiumEndDate = othersViewModelObservable.getPremiumEndDate();
                        }
                        if ((dirtyFlags & 0x8403L) != 0) {
                            // read viewModel.observable.contactUsText
                            textViewRegularContactUsText = othersViewModelObservable.getContactUsText();
                        }
                        if ((dirtyFlags & 0x8203L) != 0) {
                            // read viewModel.observable.userProfile
                            viewModelOthersObservableUserProfile = othersViewModelObservable.getUserProfile();
                        }
                        if ((dirtyFlags & 0x8103L) != 0) {
                            // read viewModel.observable.premiumTxt
                            textViewRegularPremiumTxt = othersViewModelObservable.getPremiumTxt();
                        }
                        if ((dirtyFlags & 0x8803L) != 0) {
                            // read viewModel.observable.languageText
                            textViewRegularLanguageText = othersViewModelObservable.getLanguageText();
                        }
                        if ((dirtyFlags & 0x8007L) != 0) {
                            // read viewModel.observable.settingsTitle
                            textViewRegularSettingsTitle = othersViewModelObservable.getSettingsTitle();
                        }
                    }
        }

        // Each view is written under exactly the mask used to read its string, so the value
        // written is always one read, or left null, in this same pass.
        if ((dirtyFlags & 0x8803L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, textViewRegularLanguageText);
        }
        if ((dirtyFlags & 0x9003L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, textViewRegularPrivacyPolicyText);
        }
        if ((dirtyFlags & 0xa003L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, textViewRegularSummaryPrivacy);
        }
        if ((dirtyFlags & 0xc003L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelOthersObservableRateUsText);
        }
        if ((dirtyFlags & 0x800bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, textViewRegularGoPremiumText);
        }
        if ((dirtyFlags & 0x8013L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, textViewRegularPremiumAccountIndicator);
        }
        if ((dirtyFlags & 0x8043L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, textViewRegularFreeAccount1);
        }
        if ((dirtyFlags & 0x8083L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, textViewRegularFreeAccount2);
        }
        if ((dirtyFlags & 0x8103L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, textViewRegularPremiumTxt);
        }
        if ((dirtyFlags & 0x8203L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelOthersObservableUserProfile);
        }
        if ((dirtyFlags & 0x8403L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, textViewRegularContactUsText);
        }
        // txtDate (slot 4) shows premiumEndDate, and txtPfdOfTitle (slot 1) shows settingsTitle.
        // These are the public base-class fields, not private mboundView fields.
        if ((dirtyFlags & 0x8023L) != 0) {
            TextViewBindingAdapter.setText(this.txtDate, textViewRegularPremiumEndDate);
        }
        if ((dirtyFlags & 0x8007L) != 0) {
            TextViewBindingAdapter.setText(this.txtPfdOfTitle, textViewRegularSettingsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observable._all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.observable.settingsTitle
        flag 3 (0x8L): viewModel.observable.goPremiumText
        flag 4 (0x10L): viewModel.observable.premiumAccountIndicator
        flag 5 (0x20L): viewModel.observable.premiumEndDate
        flag 6 (0x40L): viewModel.observable.freeAccount1
        flag 7 (0x80L): viewModel.observable.freeAccount2
        flag 8 (0x100L): viewModel.observable.premiumTxt
        flag 9 (0x200L): viewModel.observable.userProfile
        flag 10 (0x400L): viewModel.observable.contactUsText
        flag 11 (0x800L): viewModel.observable.languageText
        flag 12 (0x1000L): viewModel.observable.privacyPolicyText
        flag 13 (0x2000L): viewModel.observable.summaryPrivacy
        flag 14 (0x4000L): viewModel.observable.rateUsText
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
