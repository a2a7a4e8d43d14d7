/*
 * Supplies the landing screen's data-binding text, mostly looked up by key through
 * Utils.getStaticString. The from value is appended to most keys to pick a variant, and giftDay is
 * substituted into the rating texts. Both are read every time a getter runs, so changing them and
 * calling notifyProperties makes every binding fetch fresh strings. OthersObservable also holds
 * isPremium, set once from stored preferences when it is built. The view model keeps page scroll
 * counters and the screen binding as plain mutable fields for callers to read and write.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.selvolor.sleeptic.BR
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.ActivityLandingBinding
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.PagerFeedItem
import java.util.ArrayList

/**
 * from defaults to DEFAULT, so the title key becomes DL_LANDING_PAGE_ANDROID_B_TITLE_DEFAULT. A
 * null from or giftDay turns into the text null when it is concatenated or converted with
 * toString.
 */
class LandingViewModel(var from: String? = "DEFAULT", var giftDay: Int? = 1) : BaseViewModel() {
    private var items = ArrayList<PagerFeedItem>()
    var counterPageScroll: Int = 0
    var isLastPageSwiped = false
    var statePageScroll = -1
    var statePageStatus = false
    var binding : ActivityLandingBinding? = null

    override fun onLanguageChanged() {
    }


    /**
     * Because this is an inner class, every getter reads the current from and giftDay of the
     * LandingViewModel instance it was created from.
     */
    inner class OthersObservable : BaseObservable {
        var isPremium:ObservableBoolean = ObservableBoolean()

        constructor() : super() {
            val preferences = SelvoLor.getInstance().aresPreferences
            // The user counts as premium unless is_premium is exactly 0. If the preferences or
            // their data are null, the comparison becomes null != 0, which also counts as premium.
            isPremium.set(preferences?.data?.is_premium != 0)
        }

        /**
         * Each getter is computed on every read and nothing is cached, so the text always follows
         * the current from value.
         */
        @get:Bindable
        val getTitle: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_TITLE_"+from)

        @get:Bindable
        val getDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_SUBTITLE_"+from)

        @get:Bindable
        val getTrialText: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_TITLE_DESCRIPTION_"+from)

        @get:Bindable
        val getButtonOneTitle: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON1_TITLE_"+from)

        @get:Bindable
        val getButtonOneDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON1_DESCRIPTION_"+from)

        @get:Bindable
        val getButtonOneSubDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON1_SUB_DESCRIPTION_"+from)

        @get:Bindable
        val getButtonSecondTitle: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON2_TITLE_"+from)

        @get:Bindable
        val getButtonSecondDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON2_DESCRIPTION_"+from)

        @get:Bindable
        val getButtonSecondSubDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON2_SUB_DESCRIPTION_"+from)

        /**
         * This key has no from suffix, so the label is the same for every variant.
         */
        @get:Bindable
        val getButtonSecondPopulerText: String
            get() = Utils.getStaticString("LANDING_PAGE_LABEL_TEXT")

        @get:Bindable
        val getButtonThirdTitle: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON3_TITLE_"+from)

        @get:Bindable
        val getButtonThirdDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON3_DESCRIPTION_"+from)

        @get:Bindable
        val getButtonThirdSubDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_BUTTON3_SUB_DESCRIPTION_"+from)

        @get:Bindable
        val getButtonStart: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_ACTION_BUTTON_"+from)

        @get:Bindable
        val getMiniDescription: String
            get() = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_B_DESCRIPTION_"+from)

        /**
         * This getter and the rating texts after it use fixed keys without the from suffix.
         */
        @get:Bindable
        val getRateUsTitle: String
            get() = Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")

        @get:Bindable
        val getRateUsButton: String
            get() = Utils.getStaticString("COMMON_RATE_BUTTON_LABEL")

        @get:Bindable
        val getNotInterestedButton :String
            get() = Utils.getStaticString("COMMON_NOT_INTERESTED_BUTTON_LABEL")

        /**
         * Every {x} in the loaded text is replaced, so with giftDay 3, a text containing {x} days
         * reads 3 days.
         */
        @get:Bindable
        val getRateUsDescription: String
            get() = Utils.getStaticString("RATE_US_DESCRIPTION").replace("{x}",giftDay.toString())

        @get:Bindable
        val getRateUsQuestionDescription: String
            get() = Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION").replace("{x}",giftDay.toString())
        /**
         * This uses the same key and substitution as getRateUsQuestionDescription, so both return
         * identical text.
         */
        @get:Bindable
        val getRatingPopupTitle: String
            get() = Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION").replace("{x}",giftDay.toString())
            /**
             * This footer uses the {DAY} placeholder instead of {x}.
             */
            @get:Bindable
        val getRatingPopupDescription: String
            get() = Utils.getStaticString("RATE_US_FOOTER").replace("{DAY}",giftDay.toString())

        @get:Bindable
        val getRatingMessagingHint: String
            get() = Utils.getStaticString("RATE_US_COMMENT_BOX_LABEL")


        // refresh every bound property at once
        internal fun notifyProperties() {
            // BR._all marks every bindable property as changed, so all the getters above are
            // re-read in one pass.
            notifyPropertyChanged(BR._all)
        }
    }
}
