/*
 * Wraps a list of sound entries that starts null rather than empty.
 */
package com.selvolor.sleeptic.model

class DataSongModel {
    var songList: ArrayList<SoundsModel>? = null
}
