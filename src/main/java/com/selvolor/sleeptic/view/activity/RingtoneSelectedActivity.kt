/*
 * Shows a list of alarm sounds, lets the user pick one for the alarm and plays previews. onCreate
 * asks for storage permissions through Dexter. Once the check reports back, ten bundled tones are
 * listed, and device music and system alarm tones are appended if any permission was granted. The
 * list is then bound to a RingtoneListAdapter, which calls back into selectedRingtone and
 * mediaController. The chosen path is written into the shared AlarmItem.sound_path, and that same
 * path is compared while loading to pre-check the matching row. One MediaPlayer plays every
 * preview; it is reset on pause and released on destroy.
 */
package com.selvolor.sleeptic.view.activity

import android.Manifest
import android.database.Cursor
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.ActivityRingtonesSelectBinding
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.RingtoneItem
import com.selvolor.sleeptic.view.adapter.RingtoneListAdapter
import com.teldetro.ares.helper.CacheManager
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class RingtoneSelectedActivity : AppCompatActivity(), RingtoneListAdapter.ClickListener, KoinComponent {
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Supplies the header text through getStaticKeys at the end of onCreate.
     */
    val cacheManager: CacheManager by inject()
    /**
     * Backing list shared with the adapter; rows are changed in place and the adapter is told
     * through notifyDataSetChanged, so the list instance is never replaced.
     */
    private val songs = ArrayList<RingtoneItem>()
    private var mAdapter: RingtoneListAdapter? = null
    /**
     * The cursors sit in these fields only while getAllSounds reads them; its finally block closes
     * them and sets both back to null.
     */
    private var cursor: Cursor? = null
    private var cursorRM: Cursor? = null
    /**
     * Single player reused for every preview; it is created in onCreate and nulled in onDestroy.
     */
    private var mp: MediaPlayer? = null
    /**
     * Stays null until setContentView in onCreate returns the binding.
     */
    private var binding = null as? ActivityRingtonesSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ringtones_select)
        mp = MediaPlayer()

        // The list is built only inside the permission callback, so no rows appear until the check
        // reports back.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Bundled tones are addressed by android.resource URIs kept as strings, so
                    // they compare directly with AlarmItem.sound_path.
                    val uri1 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_01").toString()
                    val ringtoneModel1 = RingtoneItem("Alarm 1", uri1)
                    val uri2 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_02").toString()
                    val ringtoneModel2 = RingtoneItem("Alarm 2", uri2)
                    val uri3 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_03").toString()
                    val ringtoneModel3 = RingtoneItem("Alarm 3", uri3)
                    val uri4 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_04").toString()
                    val ringtoneModel4 = RingtoneItem("Alarm 4", uri4)
                    val uri5 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_05").toString()
                    val ringtoneModel5 = RingtoneItem("Alarm 5", uri5)
                    val uri6 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_06").toString()
                    val ringtoneModel6 = RingtoneItem("Alarm 6", uri6)
                    val uri7 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_07").toString()
                    val ringtoneModel7 = RingtoneItem("Alarm 7", uri7)
                    val uri8 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_08").toString()
                    val ringtoneModel8 = RingtoneItem("Alarm 8", uri8)
                    val uri9 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_09").toString()
                    val ringtoneModel9 = RingtoneItem("Alarm 9", uri9)
                    val uri10 =
                        Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_10").toString()
                    val ringtoneModel10 = RingtoneItem("Alarm 10", uri10)

                    songs.add(ringtoneModel1)
                    songs.add(ringtoneModel2)
                    songs.add(ringtoneModel3)
                    songs.add(ringtoneModel4)
                    songs.add(ringtoneModel5)
                    songs.add(ringtoneModel6)
                    songs.add(ringtoneModel7)
                    songs.add(ringtoneModel8)
                    songs.add(ringtoneModel9)
                    songs.add(ringtoneModel10)

                    // Marks the row whose path equals the stored sound; a stored path that matches
                    // no bundled tone leaves every bundled row unchecked.
                    songs.forEach {
                        if(it.path == AlarmItem.sound_path){
                            it.isChecked = true
                        }
                    }
                    // Granting either of the two permissions is enough to scan the device; with
                    // none granted, only the ten bundled tones are listed.
                    if (report?.grantedPermissionResponses!!.size > 0) {
                        getAllSounds()
                    }
                    // The layout manager and adapter are attached after scanning, so the adapter
                    // starts with the full list.
                    linearLayoutManager = LinearLayoutManager(this@RingtoneSelectedActivity)
                    binding?.soundsList?.layoutManager = linearLayoutManager
                    mAdapter = RingtoneListAdapter(songs, this@RingtoneSelectedActivity)
                    binding?.soundsList?.adapter = mAdapter
                    // Registers this activity to receive the adapter's selectedRingtone and
                    // mediaController callbacks.
                    mAdapter!!.clickListener = this@RingtoneSelectedActivity

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request without a custom rationale, so the system permission
                    // prompt goes ahead.
                    token?.continuePermissionRequest()
                }

            }).withErrorListener {
                Logger.log("error by content media storage permission ")
            }.check()

        binding?.closeSounds!!.setOnClickListener {
            onBackPressed()
        }
        // Header text comes from the cached static key map; if the map or the key is missing, the
        // text is set to null.
        binding?.ringtoneListHeader?.text =
            cacheManager.getStaticKeys()?.get("ALARM_SETTINGS_SCREEN_SOUNDS")
    }

    /**
     * Single selection: every row is cleared first, so exactly one stays checked. For example,
     * tapping row 3 after row 0 unchecks 0 and checks 3. The choice takes effect at once through
     * AlarmItem.sound_path, with no confirm step.
     */
    override fun selectedRingtone(position: Int, ringtone: RingtoneItem) {
        for (i in 0 until songs.size)
            songs[i].isChecked = false

        songs[position].isChecked = true

        mAdapter!!.notifyDataSetChanged()
        AlarmItem.sound_path =  ringtone.path
    }

    override fun mediaController(position: Int, ringtone: RingtoneItem) {
        // Tapping the row that is playing stops the preview and resets the player so it can take a
        // new data source.
        if (songs[position].isPlaying) {
            mp!!.stop()
            mp?.reset()
            songs[position].isPlaying = false
            mAdapter!!.notifyDataSetChanged()
        } else {
            if (songs[position].isPlaying) {
                mp!!.pause()
                songs[position].isPlaying = false
                mAdapter!!.notifyDataSetChanged()
            } else {
                // Clears the flag of the row that was playing, so only the tapped row shows as
                // playing; the player itself is stopped below.
                for (i in 0 until songs.size) {
                    if (songs[i].isPlaying) {
                        songs[i].isPlaying = false
                        break
                    }
                }

                // The row is flagged before playback starts; the catch block reverts the flag if
                // loading fails.
                songs[position].isPlaying = true
                mAdapter!!.notifyDataSetChanged()
                try {
                    // stop and reset bring the player to the idle state that setDataSource
                    // requires, whatever it was doing before.
                    mp!!.stop()
                    mp?.reset()
                    mp?.setDataSource(this@RingtoneSelectedActivity, Uri.parse(ringtone.path))
                    mp?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mp?.isLooping = false
                    // prepare loads the source on the calling thread before start begins playback.
                    mp?.prepare()
                    mp?.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                    songs[position].isPlaying = false
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops any preview when the screen leaves the foreground; reset keeps the player reusable
        // for the next tap after resuming.
        mp!!.reset()
        songs.forEach { it.isPlaying = false }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Frees the player's native resources; mp is then nulled so later ?. calls on it do
        // nothing.
        mp?.release()
        mp = null
        super.onDestroy()
    }

    // Appends the device's music files and the system alarm tones to the list.
    private fun getAllSounds() {
        try {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION
            )
            // IS_MUSIC != 0 keeps only items flagged as music, leaving out other audio files.
            val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"
            val cursor1 = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                null
            )
            this.cursor = cursor1
            if (cursor1 != null) {
                while (cursor1.moveToNext()) {
                    // Columns are read by their position in the projection: index 2 is TITLE and
                    // index 3 is DATA, the file path used as the item path.
                    val title = cursor1.getString(2)
                    val data = cursor1.getString(3)
                    val ringtoneModel = RingtoneItem(title, data)
                    if(ringtoneModel.path == AlarmItem.sound_path)
                        ringtoneModel.isChecked = true
                    songs.add(ringtoneModel)
                }
            }
            // Alarm-type tones come from the RingtoneManager cursor, where column 0 is the id, 1
            // the title and 2 the base URI; joining the base URI and the id gives each tone's
            // content URI.
            val ringtoneManager = RingtoneManager(applicationContext)
            ringtoneManager.setType(RingtoneManager.TYPE_ALARM)
            val cursor2 = ringtoneManager.cursor
            this.cursorRM = cursor2
            if (cursor2 != null) {
                this.cursorRM!!.moveToFirst()
                while (!this.cursorRM!!.isAfterLast) {
                    val ringtoneId = this.cursorRM!!.getString(0)
                    val title2 = this.cursorRM!!.getString(1)
                    val data2 =
                        this.cursorRM!!.getString(2) + "/" + ringtoneId
                    val ringtoneModel2 = RingtoneItem(title2, data2)

                    if(ringtoneModel2.path == AlarmItem.sound_path)
                        ringtoneModel2.isChecked = true

                    songs.add(ringtoneModel2)
                    this.cursorRM!!.moveToNext()
                }
            }
        } catch (e2: Exception) {
            // Failures while reading sounds are ignored; the cursors are closed below.
        } finally {
            try {
                // Each cursor is closed only if it is still open, then both fields are cleared;
                // any exception raised here is swallowed.
                if (!cursor!!.isClosed) {
                    cursor!!.close()
                }
                if (!cursorRM!!.isClosed) {
                    cursorRM!!.close()
                }
                cursor = null
                cursorRM = null
            } catch (e: java.lang.Exception) {
            }
        }
        // Refreshes the adapter if one exists; on the first load it is still null, and the list is
        // bound right after this returns.
        mAdapter?.notifyDataSetChanged()
    }
}
