/*
 * Gson maps a JSON response onto this class: each @SerializedName ties a property to its
 * snake_case key, and the "data" array fills modelOfMode.
 */
package com.selvolor.sleeptic.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModeResponse {
    @SerializedName("response_code")
    @Expose
    var responseCode: Int? = null

    @SerializedName("response_message")
    @Expose
    var responseMessage: String? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    /**
     * Both the list and each of its elements may be null.
     */
    @SerializedName("data")
    @Expose
    var modelOfMode: List<ModelOfMode?>? = null


}
