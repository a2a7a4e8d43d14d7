package com.selvolor.sleeptic.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One mode of `api/modes`: its id, name, card colour (a "#RRGGBB" string) and icon path below
 * Meta.base_mode_image_url. isActive is the local selection, not sent by the server.
 */
class ModelOfMode {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("icon_image_url")
    @Expose
    var iconImageUrl: String? = null

    var isActive = false
}
