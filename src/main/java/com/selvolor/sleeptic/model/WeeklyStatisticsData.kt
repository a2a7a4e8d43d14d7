/*
 * One day's sleep figures for weekly statistics; numbers default to zero, and date and start time
 * to null.
 */
package com.selvolor.sleeptic.model

data class WeeklyStatisticsData (
        var date:String?=null,
        var sleep_time:Int =0,
        var sleep_start_time:String?=null,
        var wakeup_time:Int =0,
        var efficiency:Float =0.0f,
        var steps:Int =0,
        var country_avg:Int =0,
        var sleep_debt:Int =0
) {
}
