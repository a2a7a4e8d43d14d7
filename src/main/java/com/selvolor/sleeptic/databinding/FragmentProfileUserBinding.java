/*
 * Gives typed access to the views of the fragment_profile_user layout: one final field per view
 * that has an id, plus a bindable map with String keys and String values. The views include
 * several NumberPicker, RadioGroup, RadioButton, ImageView, container and text views. The static
 * inflate and bind methods create an instance or attach one to an existing view tree. The concrete
 * subclass receives every view through the protected constructor and implements setStaticKeys.
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import java.util.Map;

/**
 * Each view field is final and assigned once in the constructor, so it keeps pointing at the same
 * view for the life of the binding. The fields are annotated non-null, so readers do not
 * null-check them.
 */
public abstract class FragmentProfileUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout asd;

  @NonNull
  public final FrameLayout frameLayoutOfAge;

  @NonNull
  public final FrameLayout frameLayoutOfChoosingAge;

  @NonNull
  public final FrameLayout frameLayoutOfChoosingHeight;

  @NonNull
  public final FrameLayout frameLayoutOfChoosingWeight;

  @NonNull
  public final FrameLayout frameLayoutOfGender;

  @NonNull
  public final FrameLayout frameLayoutOfGenderScreen;

  @NonNull
  public final FrameLayout frameLayoutOfHeight;

  @NonNull
  public final FrameLayout frameLayoutOfWeight;

  @NonNull
  public final FrameLayout frameMale;

  @NonNull
  public final FrameLayout frameOfAgesContanier;

  @NonNull
  public final FrameLayout frameOfHeightContanier;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final FrameLayout frameOfWeightContanier;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final NumberPicker heightPickerCmOrFeet;

  @NonNull
  public final NumberPicker heightPickerInch;

  @NonNull
  public final LinearLayout heightPickerInchCont;

  @NonNull
  public final NumberPicker heightPickerType;

  @NonNull
  public final ImageView imgBackToSettingsFromUserProfile;

  @NonNull
  public final ImageView imgBaktoUserProfileFromGender;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioGroup rbGroupGender;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextViewRegular saveUserProfile;

  @NonNull
  public final TextViewRegular txtOkOfChoosingAge;

  @NonNull
  public final TextViewRegular txtOkOfChoosingHeight;

  @NonNull
  public final TextViewRegular txtOkOfChoosingWeight;

  @NonNull
  public final TextViewRegular txtPfdOfTitle;

  @NonNull
  public final TextViewRegular txtValueOfAge;

  @NonNull
  public final TextViewRegular txtValueOfGender;

  @NonNull
  public final TextViewRegular txtValueOfHeight;

  @NonNull
  public final TextViewRegular txtWeightsValue;

  @NonNull
  public final NumberPicker weightPicker;

  @NonNull
  public final NumberPicker weightPickerType;

  /**
   * Holds whatever map the subclass stores from setStaticKeys. It is null until then, and
   * getStaticKeys returns it as is.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The 36 view arguments are assigned one-to-one, in this order, to the fields above. Thirteen of
   * them are FrameLayouts and six are NumberPickers, so passing two of the same type in swapped
   * order compiles but puts the wrong view behind a field.
   */
  protected FragmentProfileUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout asd, FrameLayout frameLayoutOfAge, FrameLayout frameLayoutOfChoosingAge,
      FrameLayout frameLayoutOfChoosingHeight, FrameLayout frameLayoutOfChoosingWeight,
      FrameLayout frameLayoutOfGender, FrameLayout frameLayoutOfGenderScreen,
      FrameLayout frameLayoutOfHeight, FrameLayout frameLayoutOfWeight, FrameLayout frameMale,
      FrameLayout frameOfAgesContanier, FrameLayout frameOfHeightContanier,
      ConstraintLayout frameOfMessagesList, FrameLayout frameOfWeightContanier,
      LinearLayout genderContainer, NumberPicker heightPickerCmOrFeet, NumberPicker heightPickerInch,
      LinearLayout heightPickerInchCont, NumberPicker heightPickerType,
      ImageView imgBackToSettingsFromUserProfile, ImageView imgBaktoUserProfileFromGender,
      NumberPicker numberPicker, RadioButton rbFemale, RadioGroup rbGroupGender,
      RadioButton rbMale, TextViewRegular saveUserProfile, TextViewRegular txtOkOfChoosingAge,
      TextViewRegular txtOkOfChoosingHeight, TextViewRegular txtOkOfChoosingWeight,
      TextViewRegular txtPfdOfTitle, TextViewRegular txtValueOfAge, TextViewRegular txtValueOfGender,
      TextViewRegular txtValueOfHeight, TextViewRegular txtWeightsValue, NumberPicker weightPicker,
      NumberPicker weightPickerType) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
    // concrete binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.asd = asd;
    this.frameLayoutOfAge = frameLayoutOfAge;
    this.frameLayoutOfChoosingAge = frameLayoutOfChoosingAge;
    this.frameLayoutOfChoosingHeight = frameLayoutOfChoosingHeight;
    this.frameLayoutOfChoosingWeight = frameLayoutOfChoosingWeight;
    this.frameLayoutOfGender = frameLayoutOfGender;
    this.frameLayoutOfGenderScreen = frameLayoutOfGenderScreen;
    this.frameLayoutOfHeight = frameLayoutOfHeight;
    this.frameLayoutOfWeight = frameLayoutOfWeight;
    this.frameMale = frameMale;
    this.frameOfAgesContanier = frameOfAgesContanier;
    this.frameOfHeightContanier = frameOfHeightContanier;
    this.frameOfMessagesList = frameOfMessagesList;
    this.frameOfWeightContanier = frameOfWeightContanier;
    this.genderContainer = genderContainer;
    this.heightPickerCmOrFeet = heightPickerCmOrFeet;
    this.heightPickerInch = heightPickerInch;
    this.heightPickerInchCont = heightPickerInchCont;
    this.heightPickerType = heightPickerType;
    this.imgBackToSettingsFromUserProfile = imgBackToSettingsFromUserProfile;
    this.imgBaktoUserProfileFromGender = imgBaktoUserProfileFromGender;
    this.numberPicker = numberPicker;
    this.rbFemale = rbFemale;
    this.rbGroupGender = rbGroupGender;
    this.rbMale = rbMale;
    this.saveUserProfile = saveUserProfile;
    this.txtOkOfChoosingAge = txtOkOfChoosingAge;
    this.txtOkOfChoosingHeight = txtOkOfChoosingHeight;
    this.txtOkOfChoosingWeight = txtOkOfChoosingWeight;
    this.txtPfdOfTitle = txtPfdOfTitle;
    this.txtValueOfAge = txtValueOfAge;
    this.txtValueOfGender = txtValueOfGender;
    this.txtValueOfHeight = txtValueOfHeight;
    this.txtWeightsValue = txtWeightsValue;
    this.weightPicker = weightPicker;
    this.weightPickerType = weightPickerType;
  }

  /**
   * Left to the concrete subclass, which decides how a new map, or null, reaches the views.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, if any, so its
    // binding adapters apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile_user. When attachToRoot is false, root only provides
    // layout parameters, and the caller must add the returned root view.
    return ViewDataBinding.<FragmentProfileUserBinding>inflateInternal(inflater, R.layout.fragment_profile_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that have no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no container layout parameters until the caller
    // places it.
    return ViewDataBinding.<FragmentProfileUserBinding>inflateInternal(inflater, R.layout.fragment_profile_user, null, false, component);
  }

  public static FragmentProfileUserBinding bind(@NonNull View view) {
    // For a view tree that already exists, using the same default component as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_profile_user layout. The library
    // finds or builds the binding from that layout id.
    return (FragmentProfileUserBinding)bind(component, view, R.layout.fragment_profile_user);
  }
}
