/*
 * Captures 8 kHz mono 16-bit microphone audio in two modes that share one `AudioRecord` field and
 * one worker-thread field. `startListen` reads into a byte buffer and hands each filled buffer to
 * the callback without saving it. `recordStart` also writes each chunk as little-endian samples to
 * a raw file under external storage. `stopRecord` ends recording, waits for the worker, and runs
 * the WAV encoder on that raw file. `listenStop` and `stopSnoreAnalysis` stop the thread without
 * encoding. `isRecording` is volatile because worker loops read it while the caller's thread
 * changes it.
 */
package com.selvolor.sleeptic.helper.snoreAnalaysis.core

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Environment
import android.os.Process
import android.util.Log
import com.selvolor.sleeptic.helper.snoreAnalaysis.AudioEncoder
import com.selvolor.sleeptic.helper.snoreAnalaysis.WavEncoder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class Recorder(
    private val callback: Callback, private val context: Context,
    private val path: String
) {
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioEncoding = AudioFormat.ENCODING_PCM_16BIT
    private val audioSource = MediaRecorder.AudioSource.MIC;
    private var recorder: AudioRecord? = null
    private var thread: Thread? = null
    private var buffer: ByteArray? = null
    @Volatile
    private var isRecording = false
    private var soundsPath: String? = null
    private val encoder: AudioEncoder = WavEncoder()

    /**
     * In record mode each read covers 1024 samples, which is 1024 * 2 = 2048 bytes.
     */
    private var bufferElements2Rec = 1024
    private var bytesPerElement = 2

    fun startListen() {
        // Clearing any recording first keeps `isRecording` false, which the listen loop needs in
        // order to run.
        stopRecord()
        // This is the smallest buffer the device accepts for these settings; it sizes both the
        // recorder and every read.
        val bufferSize = AudioRecord.getMinBufferSize(
            8000,
            channelConfig, audioEncoding
        )
        recorder = AudioRecord(
            MediaRecorder.AudioSource.MIC, 8000,
            channelConfig,
            audioEncoding, bufferSize
        )

        // If the device could not set up the recorder, the caller's interrupt flag is set and
        // nothing starts.
        if (recorder != null && recorder!!.state == AudioRecord.STATE_UNINITIALIZED) {
            Thread.currentThread().interrupt()
            return
        }

        Log.i(Recorder::class.java.simpleName, "Started.")

        buffer = ByteArray(bufferSize)
        recorder?.startRecording()

        // While a thread field is still set, the recorder is started but no new reading loop is
        // created.
        if (thread != null) {
            return
        }

        thread = Thread(object : Runnable {
            override fun run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
                // The fields are copied into locals so the null checks and reads stay valid even
                // if the stop methods reset the fields.
                val bs = buffer
                val record = recorder
                val listenThread = thread
                if (bs == null || record == null || listenThread == null) {
                    return
                }
                // Listening ends when recording begins, when the thread field is cleared, or when
                // this thread is interrupted.
                while (!isRecording && thread != null && !listenThread.isInterrupted()) {
                    val size = record.read(bs, 0, bufferSize)
                    // A zero or negative result (an error code) ends the loop.
                    if (size <= 0) {
                        break
                    }
                    // The same array is refilled by the next read, so a callback that keeps it
                    // will see its contents change.
                    callback.onBufferAvailable(buffer)
                }
            }
        }, Recorder::class.java.name)
        thread?.start()
    }

    @Throws(IOException::class)
    fun recordStart() {
        // The listening recorder and thread are released first so that the microphone and the
        // thread field are free.
        listenStop()
        // This throws IOException if the target directory cannot be created.
        soundsPath = sanitizePath()
        recorder = AudioRecord(
            audioSource, 8000, channelConfig,
            audioEncoding, bufferElements2Rec * bytesPerElement
        )
        if (recorder != null && recorder!!.state == AudioRecord.STATE_UNINITIALIZED) {
            Thread.currentThread().interrupt()
            return
        }

        Log.i(Recorder::class.java.simpleName, "Started.")
        recorder?.startRecording()
        // The flag is set before the worker exists so that its loop runs from the first pass.
        isRecording = true
        if (thread != null) {
            return
        }
        val sData = ShortArray(bufferElements2Rec)
        buffer = ByteArray(bufferElements2Rec * bytesPerElement)
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(soundsPath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // If the output file could not be opened, the recording is undone and the recorder is
        // released.
        if (os == null) {
            isRecording = false
            recorder?.stop()
            recorder?.release()
            recorder = null
            return
        }

        thread = Thread(object : Runnable {
            override fun run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
                if (recorder == null) {
                    return
                }
                while (isRecording) {
                    // The returned count is not used, so every pass writes the full 2048 bytes.
                    recorder?.read(sData, 0, bufferElements2Rec)
                    try {
                        // writes the data to file from buffer
                        val bData: ByteArray? = short2byte(sData)
                        os!!.write(bData, 0, bufferElements2Rec * bytesPerElement)
                        callback.onBufferAvailable(bData)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The raw file is closed only after `isRecording` turns false and the loop exits.
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }, Recorder::class.java.name)
        thread?.start()
    }

    fun listenStop() {
        if (thread != null) {
            recorder?.stop()
            recorder?.release()
            thread?.interrupt()
            thread = null
        }
        // The recorder reference is dropped even when no thread was running.
        recorder = null
    }

    fun stopRecord(isSnoreRecord: Boolean = false) {
        // Clearing the flag first lets the recording loop finish its current read and then leave.
        isRecording = false
        if (thread != null) {
            try {
                recorder?.stop()
                // Joining makes the worker close the raw file before the encoder reads it.
                thread?.join()
                // `makeDestFile` calls `run()`, not `start()`, so encoding finishes on this thread
                // before `stopRecord` returns.
                makeDestFile(isSnoreRecord)
                if (thread != null) {
                    thread!!.interrupt()
                }
                thread = null

            } catch (e: IOException) {
                Log.e("", "Error when releasing", e)
            }
            recorder = null
        }
    }

    /**
     * This stops the worker without stopping the recorder or encoding, so the raw file stays as
     * written.
     */
    fun stopSnoreAnalysis() {
        isRecording = false
        if (thread != null) {
            thread!!.interrupt()
        }
        thread = null
    }

    /**
     * Produces little-endian bytes, low byte first: 0x1234 becomes 0x34, 0x12, and -2 (0xFFFE)
     * becomes 0xFE, 0xFF.
     */
    private fun short2byte(sData: ShortArray): ByteArray {
        val shortArrSize = sData.size
        val bytes = ByteArray(shortArrSize * 2)
        for (i in 0 until shortArrSize) {
            bytes[i * 2] = (sData[i].toInt() and 0x00FF).toByte()
            bytes[i * 2 + 1] = (sData[i].toInt() shr 8).toByte()
            sData[i] = 0
        }
        return bytes
    }

    /**
     * `path` is appended directly after "/Sleeptic Snores", so it needs its own leading separator
     * to name an entry inside that folder.
     */
    private fun sanitizePath(): String {
        val externalStorage = Environment.getExternalStorageDirectory()
        val rawPath = Environment.getExternalStorageDirectory().absolutePath + "/Sleeptic Snores"
        val file = File(rawPath + path)

        // Ensure parent exists
        val parent = file.parentFile
        // Missing parent folders are created, and if creation fails the recording never starts.
        if (!parent.exists() && !parent.mkdirs()) {
            throw IOException("Path to file could not be created.")
        }
        return externalStorage.absolutePath + "/Sleeptic Snores" + path
    }

    /**
     * Wraps the finished raw recording as a WAV file and then releases the recorder. It runs
     * synchronously on the caller's thread.
     */
    private fun makeDestFile(isSnoreRecord: Boolean) {
        object : Thread() {
            override fun run() {
                val source = soundsPath
                // With no recorder or no raw path there is nothing to encode, so only the release
                // is attempted.
                if (recorder == null || source == null) {
                    recorder?.release()
                    return
                }
                encoder.init(
                    8000,
                    128000 * recorder!!.channelCount,
                    recorder!!.channelCount,
                    isSnoreRecord
                )
                encoder.encode(source)

                if (recorder != null) recorder!!.release()
            }
        }.run()
    }
}
