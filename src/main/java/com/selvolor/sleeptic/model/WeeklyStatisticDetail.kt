/*
 * Holds one week's statistics as raw numbers and lists alongside chart bar entries, x-axis labels
 * and preformatted display strings; every field is mutable and defaults to null or an empty list.
 */
package com.selvolor.sleeptic.model

import com.github.mikephil.charting.data.BarEntry

data class WeeklyStatisticDetail (
        var year:String?=null,
        var week:Int?=null,
        var sleep_time:Int?=null,
        var country_avg:Int?=null,
        var efficiency:Float?=null,
        var steps:Int?=null,
        var debt:List<WeeklyStatisticDebt>?=null,
        var settings:WeeklyStatisticsSettings?=null,

        var pagerListValues:List<HorizontalListModel> = arrayListOf(),

        var valuesDebt:ArrayList<BarEntry> = arrayListOf(),
        var valuesXAxis:ArrayList<String> = arrayListOf(),
        var settingsList:WeeklyStatisticsSettings?=null,

        var countryDataForWeekly:String?=null,
        var effForWeekly:String?=null,
        var sleepTime:String?=null,
        var stepsForWeekly:String?=null,
        var sleepTimeForWeekly:String?=null,

        var nameOfLanguage:String?=null

) {
        /**
         * Puts the percent sign before the truncated efficiency, so 87.9f gives "%87", while a
         * null efficiency yields "%null".
         */
        fun integerEfficiencyValue(): String = '%'.toString() + efficiency?.toInt()
}
