/*
 * Holds one fixed English "Every <day>" label for each weekday as mutable strings. Nothing here
 * localizes them.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.lifecycle.ViewModel

class RepeatAlarmViewModel : ViewModel() {

    var sunday = "Every Sunday"
    var monday = "Every Monday"
    var tuesday = "Every Tuesday"
    var wednesday = "Every Wednesday"
    var thursday = "Every Thursday"
    var friday = "Every Friday"
    var saturday = "Every Saturday"

}
