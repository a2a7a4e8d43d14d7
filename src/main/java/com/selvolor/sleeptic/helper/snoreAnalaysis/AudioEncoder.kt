/*
 * Holds the audio settings that concrete encoders share. `init` stores the sample rate, bit rate,
 * channel count and snore flag. Subclasses then implement `encode` to write the source file to
 * `destFile`. `getMediaFormat` reads a source file's track format through `MediaExtractor`.
 */
package com.selvolor.sleeptic.helper.snoreAnalaysis

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.IOException

abstract class AudioEncoder {
    protected var SAMPLE_RATE = 8000

    private var BIT_RATE = 64

    protected var CHANNEL_COUNT = 1

    var destFile: String? = null
    var destFileType: String? = null
    var isSnoreRecord: Boolean? = false
        protected set

    open fun init(sampleRate: Int, bitRate: Int, channelCount: Int, isSnoreRecord: Boolean) {
        SAMPLE_RATE = sampleRate
        BIT_RATE = bitRate
        CHANNEL_COUNT = channelCount

        this.isSnoreRecord = isSnoreRecord
    }

    abstract fun encode(sourceFile: String)

    @Throws(IOException::class)
    protected fun getMediaFormat(sourceFile: String): MediaFormat {
        val mediaExtractor = MediaExtractor()
        mediaExtractor.setDataSource(sourceFile)
        // Only track index 0 is read, so for a file with several tracks just the first one's
        // format is returned.
        return mediaExtractor.getTrackFormat(0)
    }
}
