/*
 * Turns a raw 16-bit PCM file into a WAV file by putting a 44-byte header in front of the
 * unchanged sample bytes. `init` must run first: it stores the settings and builds `destFile` from
 * a "2" or "3" prefix plus the current time in milliseconds. `encode` fills the header from the
 * stored sample rate and channel count, writes it, copies the raw file after it in 4096-byte
 * chunks, and deletes the raw file once the copy succeeds.
 */
package com.selvolor.sleeptic.helper.snoreAnalaysis

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WavEncoder : AudioEncoder() {
    override fun init(sampleRate: Int, bitRate: Int, channelCount: Int, isSnoreRecord: Boolean) {
        super.init(sampleRate, bitRate, channelCount, isSnoreRecord)
        // The prefix depends only on the snore flag, and it is also exposed through
        // `destFileType`.
        destFileType = if (isSnoreRecord) "2" else "3"

        destFile =
            AudioFileUtils.getWavFileAbsolutePath(StringBuilder(destFileType).append("-").append(System.currentTimeMillis().toString()).toString())
    }

    override fun encode(sourceFile: String) {
        val file = File(sourceFile)
        if (!file.exists()) {
            return
        }
        // The whole source file counts as sample data, because a raw recording has no header of
        // its own.
        val totalAudioLen = file.length().toInt()
        val header = WaveHeader()
        // The RIFF size counts everything after the first 8 bytes, so 16000 data bytes give 16000
        // + 44 - 8 = 16036.
        header.fileLength = totalAudioLen + 44 - 8
        header.fmtHdrLeth = 16
        header.bitsPerSample = 16
        header.channels = CHANNEL_COUNT.toShort()
        header.formatTag = 0x0001
        header.samplesPerSec = SAMPLE_RATE
        // With mono 16-bit audio, `blockAlign` is 1 * 16 / 8 = 2 bytes, and at 8000 Hz
        // `avgBytesPerSec` is 2 * 8000 = 16000.
        header.blockAlign = (header.channels * header.bitsPerSample / 8).toShort()
        header.avgBytesPerSec = header.blockAlign * header.samplesPerSec
        header.dataHdrLeth = totalAudioLen
        val h: ByteArray
        try {
            h = header.header
            // Anything other than the standard 44-byte header aborts before the output file is
            // touched.
            if (h.size != 44) return
        } catch (e: IOException) {
            Log.e(TAG, e.message.toString())
            return
        }
        val destFile = File(destFile.toString())
        // An older file at the same path is removed so the new output starts empty.
        if (destFile.exists()) destFile.delete()

        try {
            val buf = ByteArray(4096)
            val os: OutputStream =
                BufferedOutputStream(FileOutputStream(this.destFile))

            os.use {
                os.write(h, 0, h.size)

                val input: InputStream = BufferedInputStream(FileInputStream(file))

                input.use {
                    var size = input.read(buf)
                    while (size != -1) {
                        os.write(buf, 0, size)
                        size = input.read(buf)
                    }
                }
            }
            // The raw source is deleted only when the header and every chunk were written without
            // an exception.
            file.delete()
        } catch (e: FileNotFoundException) {
            Log.e(TAG, e.message.toString())
        } catch (e: IOException) {
            Log.e(TAG, e.message.toString())
        }
    }

    companion object {
        private const val TAG = "WavEncoder"
    }
}
