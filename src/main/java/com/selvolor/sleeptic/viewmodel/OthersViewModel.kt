/*
 * Supplies the settings screen with localized labels and premium status for data binding.
 * OthersObservable looks up each label by key from Utils.getStaticString every time binding reads
 * it, so nothing is cached. On a language change, onLanguageChanged calls notifyProperties so that
 * every bound text is read again. It also sets changePremiumState to an empty string, which
 * dispatches to any active observer even when the value is unchanged. Premium status is taken from
 * cacheManager once, when the observable is built together with the view model.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.aresModel.AppInitResponse

class OthersViewModel : BaseViewModel() {
 /**
  * This is an inner class, so its init and premiumEndDate can reach cacheManager from the
  * enclosing view model.
  */
 var observable: OthersObservable = OthersObservable()
 var changePremiumState = MutableLiveData<String>()

    override fun onLanguageChanged() {
        observable.notifyProperties()
        changePremiumState.value = ""
    }

    inner class OthersObservable : BaseObservable() {

        /**
         * This is seeded only in init. Later changes to the cache are not picked up unless
         * setPremium or set is called.
         */
        private var isPremium = ObservableBoolean()

        /**
         * Runs when OthersViewModel is constructed, so it reflects the cached premium flag at that
         * moment. It has the same effect as isPremium.set(cacheManager.isUserPremium).
         */
        init {
            if (!cacheManager.isUserPremium) {
               isPremium.set(false)
            } else {
                isPremium.set(true)
            }
        }

        fun isPremium(): ObservableBoolean {
            return isPremium
        }

        /**
         * Swaps the whole instance rather than its value. Code that already holds the previous
         * ObservableBoolean keeps reading the old one.
         */
        fun setPremium(isPremium: ObservableBoolean) {
            this.isPremium = isPremium
        }


        /**
         * These getters have no backing field. Every binding read repeats the key lookup, which is
         * why one BR._all notification is enough to relabel the screen.
         */
        @get:Bindable
        val userProfile: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_USER_PROFILE")

        @get:Bindable
        val sleepSettings: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_SLEEP")

        @get:Bindable
        val samsungHealth: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_ALLOW_HEALTH")

        @get:Bindable
        val goPremiumText: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_PREMIUM_ACCOUNT_LABEL")

        @get:Bindable
        val offlineModeText: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_LANGUAGE_TITLE")

        @get:Bindable
        val languageText: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_LANGUAGE_TITLE")

        @get:Bindable
        val contactUsText: String
            get() = Utils.getStaticString("CONTACT_US_TITLE")

        @get:Bindable
        val rateAppText: String
            get() = Utils.getStaticString("OTHERS_SCREEN_VOTE_APP_LABEL")


        @get:Bindable
        val aboutSubscriptionsText: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_ABOUT_SUBSCRIPTION_LABEL")

        @get:Bindable
        val premiumTxt: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL")

        @get:Bindable
        val settingsTitle: String
            get() = Utils.getStaticString("SETTINGS_NAVIGATION_TITLE")

        @get:Bindable
        val privacyPolicyText: String
            get() = Utils.getStaticString("SETTINGS_SCREENT_TERMSOFUSE")

        @get:Bindable
        val summaryPrivacy: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_PRIVACY")

        @get:Bindable
        val rateUsText: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_RATING_LABEL")

        @get:Bindable
        val playIntroText: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_REPEAT_INTRO_LABEL")

        @get:Bindable
        val appInfoLabel: String
            get() = Utils.getStaticString("OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL")

        @get:Bindable
        val standartAccount : String
            get() = Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL")

        @get:Bindable
        val standartAccountDesc : String
            get() = Utils.getStaticString("OTHERS_SCREEN_STANDART_ACCOUNT__DESCRIPTION_LABEL")

        @get:Bindable
        val freeAccount1 : String
            get() = Utils.getStaticString("SETTINGS_SCREEN_STANDART_ACCOUNT_LABEL")

        @get:Bindable
        val freeAccount2 : String
            get() = Utils.getStaticString("SETTINGS_SCREEN_STANDART_ACCOUNT_DESCRIPTION")

        @get:Bindable
        val premiumAccountIndicator: String
            get() = Utils.getStaticString("SETTINGS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION")

        /**
         * Fills the "{x}" placeholder in the status template with the cached expiration text. If
         * there is no cached AppInitResponse, meta or date, the placeholder is replaced by an
         * empty string.
         */
        @get:Bindable
        val premiumEndDate: String
            get() {
                val date = Utils.getStaticString("SETTINGS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL")
                val response: AppInitResponse? =
                    cacheManager.readObject(clazz = AppInitResponse::class.java)

                var expire = response?.meta?.current_subscription_expiration_date.orEmpty()

                return date.replace("{x}", expire)

            }


        internal fun notifyProperties() {
            notifyPropertyChanged(BR._all)
        }
    }
}
