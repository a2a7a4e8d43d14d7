/*
 * View model holding the intro screen binding; language changes reload nothing.
 */
package com.selvolor.sleeptic.viewmodel

import com.selvolor.sleeptic.databinding.ActivityIntroBinding

class IntroViewModel : BaseViewModel() {

    var binding: ActivityIntroBinding? = null

    override fun onLanguageChanged() {

    }

}
