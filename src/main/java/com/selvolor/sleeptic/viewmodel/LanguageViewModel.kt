/*
 * Reports each completed language change to the listener passed in, by calling its onAction with
 * true.
 */
package com.selvolor.sleeptic.viewmodel

import com.selvolor.sleeptic.helper.AresGenericInterface

class LanguageViewModel(private val languageChangeListener: AresGenericInterface<Boolean>) : BaseViewModel() {

    companion object {
        var isLanguageChanged = false
    }



    override fun onLanguageChanged() {
        languageChangeListener.onAction(true)

    }

}
