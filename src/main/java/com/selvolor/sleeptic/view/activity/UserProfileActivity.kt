/*
 * Edits a user profile of gender, age, height and weight, restoring it from aresPreferences on
 * creation and saving and sending it when the user leaves. onCreate inflates the binding and fills
 * the four text fields from saved display strings. Each changes* method then loads its saved
 * integer, sets up its pickers and wires a row click that opens one panel and hides the others.
 * Each OK action copies the picker value into a field and its text. Feet/inch and pound entries
 * are converted so the fields hold centimetres and kilograms, and the back button, save button and
 * system back all lead to onBackPressed, which writes and sends everything.
 */
package com.selvolor.sleeptic.view.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.databinding.FragmentProfileUserBinding
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.teldetro.ares.helper.CacheManager
import kotlin.math.roundToInt
import org.koin.core.KoinComponent
import retrofit2.Call
import retrofit2.Response

/**
 * Uses KoinComponent so getKoin() can supply the root scope from which CacheManager is taken.
 */
class UserProfileActivity : AppCompatActivity(), KoinComponent {
    /**
     * Nullable so onCreate can inflate only when no binding exists yet; every other method
     * dereferences it with !! and so relies on onCreate having run first.
     */
    var binding: FragmentProfileUserBinding? = null
    private var genderOfUser: String? = null
    private var weightType: String? = null
    private var typeOfHeight: String? = null
    var flag: Int = 1 //if flag==1 height is shown in cm, if it's 2 in feet/inch
    /**
     * 1 means the weight picker is in kilograms and 2 in pounds; it is set by the unit picker and
     * read by the weight OK action.
     */
    private var flagWeight: Int = 1
    /**
     * Holds centimetres once OK is pressed, even when the picker was showing feet.
     */
    private var height = 0
    /**
     * Inches added to the feet value when flag is 2; it is reset to 0 whenever the unit picker
     * changes.
     */
    var heightInch = 0
    /**
     * Holds kilograms after OK, because pounds are converted there.
     */
    private var weight = 0
    private var age = 0
    /**
     * 0 stands for female and 1 for male, matching the radio buttons in changesGenders.
     */
    private var gender = 0
    /**
     * Set to true only when the profile request returns a successful response.
     */
    private var checkInformations=false

    private val rootScope = getKoin().rootScope
    /**
     * Resolved lazily from the Koin root scope on first use, which is the static key lookup in
     * getInformationsFromPrefences.
     */
    private val cacheManager : CacheManager by lazy {
        rootScope.get<CacheManager>()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        if (binding == null)
            binding = DataBindingUtil.setContentView(this, R.layout.fragment_profile_user)
        // Runs before the changes* methods, so the text fields already show the saved strings when
        // the pickers are set up.
        getInformationsFromPrefences()
        binding!!.imgBackToSettingsFromUserProfile.setOnClickListener {
            onBackPressed()
        }
        // Leaves through onBackPressed, which saves and sends the height chosen with OK (in cm).
        binding!!.saveUserProfile.setOnClickListener {
            onBackPressed()
        }
        // Each call below only configures pickers and listeners, so their order does not affect
        // what is displayed.
        changesHeight()
        changesGenders()
        changesWeight()
        changesAges()
        // Assigned last; the layout reads its localized labels from this map.
        binding!!.staticKeys = cacheManager.getStaticKeys()

    }


    /**
     * Age panel: the picker covers 7 to 100 and does not wrap, and the saved ageInt is kept unless
     * it is 0.
     */
    private fun changesAges() {

        if (SelvoLor.instance.aresPreferences?.getInt("ageInt") != 0) {
            age = SelvoLor.instance.aresPreferences?.getInt("ageInt")!!
        }
        binding!!.frameLayoutOfAge.setOnClickListener {
            binding!!.frameOfAgesContanier.visibility = View.VISIBLE
            binding!!.genderContainer.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.GONE
            binding!!.frameOfHeightContanier.visibility = View.GONE
            binding!!.frameOfWeightContanier.visibility = View.GONE
        }
        binding!!.numberPicker.minValue = 7
        binding!!.numberPicker.maxValue = 100
        binding!!.numberPicker.wrapSelectorWheel = false
        // Tracks scrolling, but OK reads the picker value again, so the OK action decides the
        // final age.
        binding!!.numberPicker.setOnValueChangedListener { picker, _, _ ->
            age = picker.value
        }
        binding!!.txtOkOfChoosingAge.setOnClickListener {
            age = binding!!.numberPicker.value
            binding!!.txtValueOfAge.setText(age.toString())
            binding!!.frameOfAgesContanier.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.VISIBLE

        }


    }

    /**
     * Weight panel: index 0 of the unit picker means kilograms with a 20 to 150 range, and index 1
     * means pounds with a 100 to 700 range.
     */
    private fun changesWeight() {
        val ss2 = arrayOf<String?>("Kg", "Pounds")

        //Load the saved value unless it is 0
        if (SelvoLor.instance.aresPreferences?.getInt("weightInt") != 0) {
            weight = SelvoLor.instance.aresPreferences?.getInt("weightInt")!!
        }
        binding!!.weightPickerType.minValue = 0
        binding!!.weightPickerType.maxValue = 1
        binding!!.weightPicker.minValue = 20
        binding!!.weightPicker.maxValue = 150
        binding!!.weightPicker.wrapSelectorWheel = false
        binding!!.weightPickerType.displayedValues = ss2
        // Changing the unit resets the weight picker bounds, so the selected number is clamped
        // into the new range.
        binding!!.weightPickerType.setOnValueChangedListener { _, _, newVal ->
            weightType = ss2[newVal]
            if (weightType == "Kg") {
                binding!!.weightPicker.minValue = 20
                binding!!.weightPicker.maxValue = 150
                flagWeight = 1
            } else if (weightType == "Pounds") {
                binding!!.weightPicker.minValue = 100
                binding!!.weightPicker.maxValue = 700
                flagWeight = 2
            }
        }
        binding!!.frameLayoutOfWeight.setOnClickListener {
            binding!!.frameOfWeightContanier.visibility = View.VISIBLE
            binding!!.genderContainer.visibility = View.GONE
            binding!!.frameOfHeightContanier.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.GONE
            binding!!.frameOfAgesContanier.visibility = View.GONE
        }
        binding!!.weightPicker.setOnValueChangedListener { picker, _, _ ->
            weight = picker.value

        }
        // For pounds the text keeps the entered number while the field is converted to kilograms,
        // e.g. 200 pounds becomes 200 × 0.454 = 90.8, rounded to 91.
        binding!!.txtOkOfChoosingWeight.setOnClickListener {
            weight = binding!!.weightPicker.value
            if (flagWeight == 1) {
                binding!!.txtWeightsValue.setText("${weight} kg")
            } else if (flagWeight == 2) {
                binding!!.txtWeightsValue.setText("$weight pounds")
                weight = ( weight.toFloat() * .454F ).roundToInt()
            }
            binding!!.frameOfWeightContanier.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.VISIBLE

        }
    }

    /**
     * Gender panel: the choice is applied only when leaving the panel through its back image or
     * the system back button, which clicks that image.
     */
    private fun changesGenders() {
        //Load the saved value unless it is 0
        if (SelvoLor.instance.aresPreferences?.getInt("genderInt") != 0) {
            gender = SelvoLor.instance.aresPreferences?.getInt("genderInt")!!
        }

        // Unlike the other rows, opening the gender panel keeps the save button visible.
        binding!!.frameLayoutOfGender.setOnClickListener {
            binding!!.genderContainer.visibility = View.VISIBLE
            binding!!.frameOfHeightContanier.visibility = View.GONE
            binding!!.frameOfWeightContanier.visibility = View.GONE
            binding!!.frameOfAgesContanier.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.VISIBLE

        }

        binding!!.imgBaktoUserProfileFromGender.setOnClickListener {
            // If neither radio button is checked, gender and its text stay unchanged, but the
            // panel still closes.
            when (binding!!.rbGroupGender.checkedRadioButtonId) {
                R.id.rbFemale -> {
                    gender = 0
                    genderOfUser = "Female"
                    binding!!.txtValueOfGender.text = cacheManager.getStaticKeys()?.get("SETTINGS_USER_PROFILE_FEMALE")
                }
                R.id.rbMale -> {
                    gender = 1
                    genderOfUser = "Male"
                    binding!!.txtValueOfGender.text = cacheManager.getStaticKeys()?.get("SETTINGS_USER_PROFILE_MALE")
                }
            }
            binding!!.genderContainer.visibility = View.GONE

        }
    }


    /**
     * Height panel: the main picker shows 100 to 250 cm, or 0 to 8 feet with a second inch picker
     * from 0 to 12.
     */
    private fun changesHeight() {
        val ss1 = arrayOf<String?>("Cm", "Feet/Inch")

        binding!!.heightPickerType.minValue = 0
        binding!!.heightPickerType.maxValue = 1
        binding!!.heightPickerCmOrFeet.minValue = 100
        binding!!.heightPickerCmOrFeet.maxValue = 250
        binding!!.heightPickerType.displayedValues = ss1
        //Load the saved value unless it is 0
        if (SelvoLor.instance.aresPreferences?.getInt("heightInt") != 0) {
            height = SelvoLor.instance.aresPreferences?.getInt("heightInt")!!
        }

        // Switching units resets heightInch and registers the inch listener again, so inches
        // chosen before a switch are dropped.
        binding!!.heightPickerType.setOnValueChangedListener { _, _, newVal ->
            typeOfHeight = ss1[newVal]

            if (typeOfHeight == "Cm") {
                binding!!.heightPickerInchCont.visibility = View.GONE
                binding!!.heightPickerCmOrFeet.minValue = 100
                binding!!.heightPickerCmOrFeet.maxValue = 250
                flag = 1
            } else {
                binding!!.heightPickerInchCont.visibility = View.VISIBLE
                binding!!.heightPickerCmOrFeet.minValue = 0
                binding!!.heightPickerCmOrFeet.maxValue = 8
                flag = 2
                binding!!.heightPickerInch.minValue = 0
                binding!!.heightPickerInch.maxValue = 12
                binding!!.heightPickerInch.wrapSelectorWheel = false
                heightInch = 0
                binding!!.heightPickerInch.setOnValueChangedListener { picker, _, _ ->
                    heightInch = picker.value
                }

            }

        }

        binding!!.heightPickerCmOrFeet.wrapSelectorWheel = false
        binding!!.heightPickerCmOrFeet.setOnValueChangedListener { picker, _, _ ->
            height = picker.value
        }

        binding!!.frameLayoutOfHeight.setOnClickListener {
            binding!!.frameOfHeightContanier.visibility = View.VISIBLE
            binding!!.frameOfWeightContanier.visibility = View.GONE
            binding!!.genderContainer.visibility = View.GONE
            binding!!.frameOfAgesContanier.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.GONE

        }

        // The field ends up in centimetres. For example, 5 feet 7 inches gives round(5 × 30.48) =
        // 152 plus round(7 × 2.54) = 18, which is 170 cm, while the text shows "5 feet/7 inch".
        binding!!.txtOkOfChoosingHeight.setOnClickListener {
            height = binding!!.heightPickerCmOrFeet.value
            binding!!.heightPickerCmOrFeet.displayedValues = null
            if (flag == 1)
                binding!!.txtValueOfHeight.setText("${height} cm")
            else if (flag == 2) {
                binding!!.txtValueOfHeight.setText("${height} feet/$heightInch inch")
                // With no inches only the feet are converted; 0 inches would add nothing anyway.
                if (heightInch != 0) {
                    val heightInchCm = (heightInch.toFloat() * 2.54f).roundToInt()
                    height = (height.toFloat() * 30.48f).roundToInt() + heightInchCm

                } else {
                    height = (height.toFloat() * 30.48f).roundToInt()
                }
            }
            binding!!.frameOfHeightContanier.visibility = View.GONE
            binding!!.saveUserProfile.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the display strings saved by setInformationsToPrefences and falls back to a single
     * space when a key is missing.
     */
    private fun getInformationsFromPrefences() {
        val aresPreferences = SelvoLor.instance.aresPreferences!!

        if (aresPreferences.getString("genderOfUserProfiler") != null)
            binding!!.txtValueOfGender .setText(SelvoLor.instance.aresPreferences!!.getString("genderOfUserProfiler").toString())
        else
            binding!!.txtValueOfGender.setText( " ")

        if (SelvoLor.instance.aresPreferences!!.getString("ageOfUserProfiler") != null)
            binding!!.txtValueOfAge.setText(SelvoLor.instance.aresPreferences!!.getString("ageOfUserProfiler").toString())
        else
            binding!!.txtValueOfAge.setText( " ")

        if (SelvoLor.instance.aresPreferences!!.getString("heightOfUserProfiler") != null)
            binding!!.txtValueOfHeight.setText(SelvoLor.instance.aresPreferences!!.getString("heightOfUserProfiler").toString())
        else
            binding!!.txtValueOfHeight.setText( " ")
        if (SelvoLor.instance.aresPreferences!!.getString("weightOfUserProfiler") != null)
            binding!!.txtWeightsValue.setText(SelvoLor.instance.aresPreferences!!.getString("weightOfUserProfiler").toString())
        else
            binding!!.txtWeightsValue.setText( " ")
        // The radio state comes from the restored text: it is male only if the text equals the
        // localized male label, and female in every other case, including the blank placeholder.
        if (binding!!.txtValueOfGender.text == cacheManager.getStaticKeys()?.get("SETTINGS_USER_PROFILE_MALE"))
            binding!!.rbMale.isChecked = true
        else
            binding!!.rbFemale.isChecked = true
    }


    /**
     * Stores the visible texts, units included, such as "170 cm". The integer values are stored
     * separately by setValues.
     */
    private fun setInformationsToPrefences() {
        SelvoLor.instance.aresPreferences!!.setString("ageOfUserProfiler", binding!!.txtValueOfAge.text.toString())
        SelvoLor.instance.aresPreferences!!.setString("genderOfUserProfiler", binding!!.txtValueOfGender.text.toString())
        SelvoLor.instance.aresPreferences!!.setString("heightOfUserProfiler", binding!!.txtValueOfHeight.text.toString())
        SelvoLor.instance.aresPreferences!!.setString("weightOfUserProfiler", binding!!.txtWeightsValue.text.toString())
    }

    /**
     * Sends gender, age, weight in kg and height in cm only when none of the four texts equals the
     * single-space placeholder.
     */
    private fun sendUserInformations() {
        if (binding!!.txtValueOfAge.text != " " && binding!!.txtValueOfGender.text != " " && binding!!.txtValueOfHeight.text != " " && binding!!.txtWeightsValue.text != " ")
            RetrofitFactory.instance.privacyService.sendUserProfileInformations(gender, age, weight, height).enqueue(object : BaseCallback<Any>() {
                // A successful response sets checkInformations, and onFailure leaves it unchanged.
                override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
                    if(response.isSuccessful)
                        checkInformations=true
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {

                }
            })

    }

    /**
     * While the gender panel is open, back only applies the gender choice and closes the panel.
     * Otherwise it saves, sends, shows an ad to non-premium users and finishes.
     */
    override fun onBackPressed() {
        if (binding?.genderContainer != null && binding?.genderContainer?.visibility == View.VISIBLE)
        binding?.imgBaktoUserProfileFromGender?.performClick()
        else {
            setInformationsToPrefences()
            setValues()
            sendUserInformations()
            if(!cacheManager.isUserPremium())
                InterstitialAdFactory.getInstance()?.showAd()
            super.onBackPressed()

        }
    }

    /**
     * Stores the numeric values that the changes* methods reload on the next creation. A stored 0
     * is treated as unset there.
     */
    private fun setValues() {
        SelvoLor.instance.aresPreferences?.setInt("ageInt", age)
        SelvoLor.instance.aresPreferences?.setInt("heightInt",height)
        SelvoLor.instance.aresPreferences?.setInt("weightInt",weight)
        SelvoLor.instance.aresPreferences?.setInt("genderInt",gender)
    }

}
