/*
 * Retrofit contract for static page text, the user profile upload and the media catalogs. The
 * @get: properties turn each property read into a fresh Call to a root-relative path.
 * privacyPolicy and termsAndConditions take a language code and use base-relative paths.
 */
package com.selvolor.sleeptic.connection

import com.selvolor.sleeptic.model.ModeResponse
import com.selvolor.sleeptic.model.ResponseSounds
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrivacyService {
    @get:GET("/pages/privacyPolicies")
    val summary: Call<String>

    @get:GET("/pages/termsOfServices")
    val termsOfSettings: Call<String>

    @GET("pages/privacyPolicies")
    fun privacyPolicy(@Query("code") languageCode: String): Call<String>

    @GET("pages/termsOfServices")
    fun termsAndConditions(@Query("code") languageCode: String): Call<String>

    @POST("profile/user")
    @FormUrlEncoded
    fun sendUserProfileInformations(
        @Field("gender") gender: Int,
        @Field("age") age: Int,
        @Field("weight") weight: Int,
        @Field("height") height: Int
    ): Call<Any>

    @get:GET("api/modes")
    val modes: Call<ModeResponse>

    @get:GET("sounds")
    val sounds: Call<ResponseSounds>
}
