/*
 * Describes one recorded snore clip shown in a list: its file, size, creation time, name and
 * playback flag.
 */
package com.selvolor.sleeptic.model

import java.io.File

data class SnoreSoundsItem(
    var file: File? = null,
    var soundsSize: String? = null,
    var createTime: String? = null,
    var path: String? = null,
    var name: String? = null,
    var isPlaying: Boolean = false,
    var type: Int = 2
)
