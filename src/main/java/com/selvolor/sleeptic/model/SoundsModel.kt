/*
 * Gson-mapped sound entry whose snake_case JSON keys are bound to camelCase properties, with flags
 * arriving as nullable integers.
 */
package com.selvolor.sleeptic.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SoundsModel {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("is_free")
    @Expose
    var isFree: Int? = null

    @SerializedName("sound_url")
    @Expose
    var soundUrl: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("sound_image_url")
    @Expose
    var soundImageUrl: String? = null
    var isPlaying = false

    @SerializedName("is_visible")
    @Expose
    var isVisible: Int? = null
}
