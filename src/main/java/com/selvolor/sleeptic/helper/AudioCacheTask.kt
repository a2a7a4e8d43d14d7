/*
 * Downloads one sound in the background and writes it to a cache file named by a disk hash of the
 * sound's URL. doInBackground builds the URL, opens the cache file and hands both to
 * downloadUrlToStream, which copies the HTTP response body and reports success as a boolean. The
 * listener's onDownloaded is called with the input string whether the download succeeds, fails or
 * throws.
 */
package com.selvolor.sleeptic.helper

import android.os.AsyncTask
import android.util.Log

import com.google.android.gms.common.util.IOUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class AudioCacheTask(private val downloadListener: Communication.Sound) : AsyncTask<String, Void, Void>() {

    override fun doInBackground(vararg strings: String?): Void? {
        var out: FileOutputStream? = null
        // Only the first argument is used, and a null one fails at the !! below.
        val sound = strings[0]
        val source = Utils.soundUrl(sound!!)
        Log.e("soundUrl", "soundUrl= $source")
        try {
            val file = Utils.hashKeyForDisk(source)
            out = FileOutputStream(Utils.getCacheDir(file))

            out.flush()
            val done = downloadUrlToStream(source, out)
            // On a failed copy the listener is still notified exactly as on success, so only the
            // log line tells the two outcomes apart.
            if (!done) {
                Utils.deleteFile(sound)
                Logger.log("${sound}couldn't downloaded")
                if (downloadListener != null && downloadListener != null) downloadListener.onDownloaded(sound)
            } else {
                Logger.log("$sound downloaded")
                if (downloadListener != null && downloadListener != null) downloadListener.onDownloaded(sound)
            }
        } catch (e: Exception) {
            // Other failures, such as opening the cache file, are printed and the listener is
            // still called.
            e.printStackTrace()
            downloadListener.onDownloaded(sound)

        } finally {
            out?.close()
        }
        return null
    }

    /**
     * Returns false on any IOException from connecting or copying. The finally block closes the
     * input and disconnects in both cases.
     */
    private fun downloadUrlToStream(urlString: String, outputStream: OutputStream): Boolean {

        var connection: HttpURLConnection? = null
        var `in`: BufferedInputStream? = null
        try {
            connection = URL(urlString).openConnection() as HttpURLConnection
            `in` = BufferedInputStream(connection.inputStream)
            val out = BufferedOutputStream(outputStream)
            IOUtils.copyStream(`in`, out)
            IOUtils.closeQuietly(out)
            IOUtils.closeQuietly(`in`)
            Logger.log("Stream closed all done")
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            IOUtils.closeQuietly(`in`)
            connection?.disconnect()
        }

        return false
    }
}
