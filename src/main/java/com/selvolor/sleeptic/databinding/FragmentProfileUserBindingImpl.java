/*
 * Binds the user-profile screen layout to a map of localized strings. The public constructor has
 * mapBindings fill a 42-slot view array, and the private constructor splits it between the
 * parent's fields and five title views kept here. setStaticKeys, reached directly or through
 * setVariable, stores the map, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits, looks up nine keys and writes them into twelve text views. The dirty bits
 * are the state these paths share, guarded by synchronized(this), and the views known only by id
 * get no text from this class.
 */
package com.selvolor.sleeptic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvolor.sleeptic.R;

import java.util.Map;

public class FragmentProfileUserBindingImpl extends FragmentProfileUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include entries are handed to mapBindings.
        sIncludes = null;
        // Maps every view id that has no expression to its slot, here 13 to 41. Slots 0 to 12 are
        // the thirteen views whose tags the constructor clears, so the array needs 13 + 29 = 42
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameOfMessagesList, 13);
        sViewsWithIds.put(R.id.imgBackToSettingsFromUserProfile, 14);
        sViewsWithIds.put(R.id.frameLayoutOfAge, 15);
        sViewsWithIds.put(R.id.txtValueOfAge, 16);
        sViewsWithIds.put(R.id.frameLayoutOfGender, 17);
        sViewsWithIds.put(R.id.txtValueOfGender, 18);
        sViewsWithIds.put(R.id.frameLayoutOfWeight, 19);
        sViewsWithIds.put(R.id.txtWeightsValue, 20);
        sViewsWithIds.put(R.id.frameLayoutOfHeight, 21);
        sViewsWithIds.put(R.id.txtValueOfHeight, 22);
        sViewsWithIds.put(R.id.frameOfAgesContanier, 23);
        sViewsWithIds.put(R.id.frameLayoutOfChoosingAge, 24);
        sViewsWithIds.put(R.id.numberPicker, 25);
        sViewsWithIds.put(R.id.frameOfWeightContanier, 26);
        sViewsWithIds.put(R.id.frameLayoutOfChoosingWeight, 27);
        sViewsWithIds.put(R.id.weightPickerType, 28);
        sViewsWithIds.put(R.id.weightPicker, 29);
        sViewsWithIds.put(R.id.frameOfHeightContanier, 30);
        sViewsWithIds.put(R.id.frameLayoutOfChoosingHeight, 31);
        sViewsWithIds.put(R.id.heightPickerType, 32);
        sViewsWithIds.put(R.id.heightPickerCmOrFeet, 33);
        sViewsWithIds.put(R.id.heightPickerInchCont, 34);
        sViewsWithIds.put(R.id.heightPickerInch, 35);
        sViewsWithIds.put(R.id.asd, 36);
        sViewsWithIds.put(R.id.genderContainer, 37);
        sViewsWithIds.put(R.id.frameLayoutOfGenderScreen, 38);
        sViewsWithIds.put(R.id.imgBaktoUserProfileFromGender, 39);
        sViewsWithIds.put(R.id.frameMale, 40);
        sViewsWithIds.put(R.id.rbGroupGender, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These title views exist only in this class, not the parent, and executeBindings is their
     * only writer.
     */
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular txtAgeTitle;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular txtGenderTitle;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular txtGenderValue;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular txtHeightTitle;
    @NonNull
    private final com.selvolor.sleeptic.helper.TextViewRegular txtWeightTitle;

    /**
     * mapBindings walks the root hierarchy once and places each view in the slot given by its tag
     * or by sViewsWithIds. 42 must cover the highest slot, 41.
     */
    public FragmentProfileUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the parent constructor's parameter order. A mismatched slot
     * throws ClassCastException or hands a field the wrong view. The 0 is the count of observed
     * local fields, which is why onFieldChange has nothing to react to.
     */
    private FragmentProfileUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.NumberPicker) bindings[33]
            , (android.widget.NumberPicker) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.NumberPicker) bindings[32]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.NumberPicker) bindings[25]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.RadioButton) bindings[11]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[9]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[6]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[8]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[7]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[1]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[16]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[18]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[22]
            , (com.selvolor.sleeptic.helper.TextViewRegular) bindings[20]
            , (android.widget.NumberPicker) bindings[29]
            , (android.widget.NumberPicker) bindings[28]
            );
        // Slot 0 is the root. Clearing the tags removes the markers mapBindings used to find the
        // bound views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtGenderValue = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[10];
        this.txtGenderValue.setTag(null);
        this.txtAgeTitle = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[2];
        this.txtAgeTitle.setTag(null);
        this.txtGenderTitle = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[3];
        this.txtGenderTitle.setTag(null);
        this.txtWeightTitle = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[4];
        this.txtWeightTitle.setTag(null);
        this.txtHeightTitle = (com.selvolor.sleeptic.helper.TextViewRegular) bindings[5];
        this.txtHeightTitle.setTag(null);
        // Views held in parent fields had their tags cleared the same way, since they also receive
        // text.
        this.rbFemale.setTag(null);
        this.rbMale.setTag(null);
        this.saveUserProfile.setTag(null);
        this.txtOkOfChoosingAge.setTag(null);
        this.txtOkOfChoosingHeight.setTag(null);
        this.txtOkOfChoosingWeight.setTag(null);
        this.txtPfdOfTitle.setTag(null);
        // invalidateAll comes after every field is assigned, so the first pass never sees a null
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit, including the all-ones start value, with 0x2. That bit lies inside the
     * 0x3 mask, so the next pass writes labels even when no map was ever set; they are then null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setStaticKeys or invalidateAll until executeBindings clears the bits.
     */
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
     * Only id 38 is accepted, the same id setStaticKeys reports to observers. Any other id returns
     * false and changes nothing. A non-Map value under 38 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setStaticKeys((Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set before requestRebind, so the scheduled pass sees it. null is accepted and
     * makes every label null.
     */
    @Override
    public void setStaticKeys(@Nullable Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setStaticKeys arriving after the clear sets
        // its bit again and asks for another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screen_sleeptic_user_profile = null;
        java.lang.String settings_user_weight = null;
        java.lang.String settings_user_height = null;
        java.lang.String settings_sleeptic_user_profile_gender = null;
        java.lang.String common_save_button = null;
        java.lang.String settings_sleeptic_user_profile_male = null;
        java.lang.String settings_sleeptic_user_profile_female = null;
        // The map is read once, so all nine lookups use the same instance even if setStaticKeys
        // runs meanwhile.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String settings_sleeptic_user_profile_age = null;
        java.lang.String common_ok_button = null;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so lookups
        // run. A key missing from the map leaves that label null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    // localized labels looked up in the static key map
                    screen_sleeptic_user_profile = staticKeys.get("SETTINGS_SCREEN_USER_PROFILE");
                    settings_sleeptic_user_profile_male = staticKeys.get("SETTINGS_USER_PROFILE_MALE");
                    settings_user_weight = staticKeys.get("SETTINGS_USER_WEIGHT");
                    settings_user_height = staticKeys.get("SETTINGS_USER_HEIGHT");
                    common_ok_button = staticKeys.get("COMMON_OK_BUTTON");
                    settings_sleeptic_user_profile_female = staticKeys.get("SETTINGS_USER_PROFILE_FEMALE");
                    settings_sleeptic_user_profile_age = staticKeys.get("SETTINGS_USER_PROFILE_AGE");
                    common_save_button = staticKeys.get("COMMON_SAVE_BUTTON");
                    settings_sleeptic_user_profile_gender = staticKeys.get("SETTINGS_USER_PROFILE_GENDER");
                }
        }
        // Same mask as the lookup, so text is written exactly when the strings were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGenderValue, settings_sleeptic_user_profile_gender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAgeTitle, settings_sleeptic_user_profile_age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGenderTitle, settings_sleeptic_user_profile_gender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWeightTitle, settings_user_weight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeightTitle, settings_user_height);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbFemale, settings_sleeptic_user_profile_female);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbMale, settings_sleeptic_user_profile_male);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveUserProfile, common_save_button);
            // The three OK views share the one COMMON_OK_BUTTON value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOkOfChoosingAge, common_ok_button);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOkOfChoosingHeight, common_ok_button);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOkOfChoosingWeight, common_ok_button);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPfdOfTitle, screen_sleeptic_user_profile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
