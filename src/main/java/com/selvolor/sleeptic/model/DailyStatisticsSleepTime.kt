/*
 * Holds one day's sleep statistics; every field is nullable, and icon defaults to 1.
 */
package com.selvolor.sleeptic.model

data class DailyStatisticsSleepTime (

	var date : String? = null,
	var icon : Int? = 1,
	var temperature : String? = null,
	var sleep_time : Int? = null
)
