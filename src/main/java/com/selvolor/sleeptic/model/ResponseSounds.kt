/*
 * Gson-mapped response body whose fields bind to snake_case JSON keys via @SerializedName; @Expose
 * includes them when Gson filters on exposure; absent keys leave null.
 */
package com.selvolor.sleeptic.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ResponseSounds {

    @SerializedName("data")
    @Expose
    var data: ArrayList<SoundsModel>? = null

    @SerializedName("response_code")
    @Expose
    var responseCode: Int? = null

    @SerializedName("response_message")
    @Expose
    var responseMessage: String? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
