/*
 * Declares the Retrofit contract for the app's backend, where each method returns an unexecuted
 * Call that sends nothing until the caller runs execute or enqueue on it. The endpoints cover
 * support requests and their messages, statistics queries, device-level settings such as push
 * token, rating and deep link, and uploads of sleep and step records. Relative paths resolve
 * against the Retrofit base URL. Paths that begin with a slash resolve against the host root
 * instead, so they drop any path segment the base URL carries.
 */
package com.selvolor.sleeptic.connection

import com.selvolor.sleeptic.model.DailyStatisticsResponse
import com.selvolor.sleeptic.model.Deeplink
import com.selvolor.sleeptic.model.DutiesResponse
import com.selvolor.sleeptic.model.MonthlyStatisticsResponse
import com.selvolor.sleeptic.model.NewMessage
import com.selvolor.sleeptic.model.Rate
import com.selvolor.sleeptic.model.RateFeedback
import com.selvolor.sleeptic.model.RateUs
import com.selvolor.sleeptic.model.RequestForm
import com.selvolor.sleeptic.model.SleepStatisticsDayResponse
import com.selvolor.sleeptic.model.SleepStatisticsModel
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyResponse
import com.selvolor.sleeptic.model.SupportDetail
import com.selvolor.sleeptic.model.SupportResponse
import com.selvolor.sleeptic.model.WeeklyStatisticsNewResponse
import com.selvolor.sleeptic.model.WeeklyStatisticsResponse
import com.selvolor.sleeptic.model.YearlyStatisticsResponse
import com.selvolor.sleeptic.model.realmModel.StepsModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HttpService {
    @GET("duties")
    fun duties(): Call<DutiesResponse>

    @GET("supports/my")
    fun supportRequests(): Call<SupportResponse>

    @GET("supports/show/{id}")
    fun getMessages(@Path("id") id: Int): Call<Map<String, SupportDetail>>

    @GET("statistics/daily")
    fun dailyStatistics(@QueryMap dailyParameter: Map<String, String>): Call<DailyStatisticsResponse>

    @GET("statistics/monthly")
    fun monthlyStatistics(@QueryMap monthlyParameter: Map<String, String>): Call<MonthlyStatisticsResponse>

    @GET("statistics/weekly")
    fun weeklyStatistics(@QueryMap weeklyParameter: Map<String, String>): Call<WeeklyStatisticsResponse>

    @GET("statistics/yearly")
    fun yearlyStatistics(@QueryMap monthlyParameter: Map<String, String>): Call<YearlyStatisticsResponse>

    @POST("supports")
    fun sendRequestForm(@Body form: RequestForm): Call<Any>

    @POST("supports/addmessage")
    fun sendMessage(@Body message: NewMessage): Call<Map<String, SupportDetail>>

    @PUT("devices/savepushtoken")
    fun sendPushToken(@Body pushToken: Map<String, String>): Call<Any>

    @PUT("devices/saverate")
    fun sendRate(@Body rate: Rate): Call<Any>

    @GET("/devices/AuGSZz1ql6QSNX9rlezZZNCFjt36Vee4dRV8TUnyxND3Fuav8eeCMZmWLqpX")
    fun deleteDevice(): Call<ResponseBody>

    /**
     * Because of the leading slash, this resolves against the host root, not the base URL's path.
     */
    @GET("/devices/makepremium")
    fun showRateUs(@Query("deeplink") deeplink: String): Call<RateUs>

    @GET("devices/hidepremiumgift")
    fun hideRateUs(@Query("deeplink") deeplink: String): Call<ResponseBody>

    @POST("/devices/rate/feedback")
    fun sendRatingFeedback(@Body data: RateFeedback?): Call<ResponseBody>

    @POST("v1/sleep")
    fun sleep(@Body parameter: ArrayList<SleepStatisticsModel>): Call<WeeklyStatisticsResponse>

    @PUT("v1/sleep")
    fun sleepEdit(@Body parameter: SleepStatisticsModel): Call<WeeklyStatisticsResponse>

    @GET("v1/statistics/lastsevenday")
    fun getStatisticsOfLastWeek(@Query("start_date") start_date: String, @Query("end_date") end_date: String): Call<WeeklyStatisticsNewResponse>

    @GET("v1/statistics/daily")
    fun getStatisticsOfDay(@Query("date_time") date_time: String): Call<SleepStatisticsDayResponse>

    @GET("v1/statistics/lastthirtydays")
    fun getStatisticsOfLastMonth(@Query("start_date") start_date: String, @Query("end_date") end_date: String): Call<SleepStatisticsMonthlyResponse>

    @POST("profile/steps")
    fun steps(@Body parameter: ArrayList<StepsModel>): Call<WeeklyStatisticsResponse>

    @PUT("statickeys")
    fun getStaticKeys(@Query("code") code: String): Call<Map<String, String>>

    /** The landing configuration for the deep link or attribution the app was opened with (one-key map). */
    @POST("devices/deeplink")
    fun getDeepLink(@Body deeplink: Map<String, String>): Call<Deeplink>

    /** Tells the backend the user declined the deep link's offer; success means a rate gift may be offered. */
    @POST("devices/deeplink/decline")
    fun sendDeclineInfo(@Body deeplink: Map<String, String>): Call<Deeplink>
}
