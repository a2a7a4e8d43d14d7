/*
 * Single-method callback; completedAlarm takes no arguments and returns nothing.
 */
package com.selvolor.sleeptic.helper

interface AlarmComplatedInterface {
    fun completedAlarm()
}
