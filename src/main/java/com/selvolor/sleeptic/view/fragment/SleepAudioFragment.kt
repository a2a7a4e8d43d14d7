/*
 * Lists the .wav recordings in a folder on external storage whose modification time falls inside
 * one night's sleep window, and plays them one at a time with a seek bar. After the view is
 * created, it asks for permission to read storage. Once that is granted, it observes the shared
 * daily-statistics data. Each emission stops playback, works out the window from the first entry's
 * date and the stored sleep and wake-up times, and calls getFile to rebuild allRecord and a new
 * adapter. The adapter calls back into clickItem, deleteSounds and playPauseSounds with row
 * positions, and playingSoundsPosition records which row the single MediaPlayer holds. While audio
 * plays, updateSeekBarTime reposts itself through durationHandler to refresh the progress views.
 */
package com.selvolor.sleeptic.view.fragment

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.swipe.util.Attributes
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.SleepAudioFragmentLayoutBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.getDefaultSleepTime
import com.selvolor.sleeptic.helper.getDefaultWakeupTime
import com.selvolor.sleeptic.helper.snoreAnalaysis.AudioFileUtils
import com.selvolor.sleeptic.helper.toDateMillis
import com.selvolor.sleeptic.helper.toDurationText
import com.selvolor.sleeptic.helper.toTimeStr
import com.selvolor.sleeptic.model.SnoreSoundsItem
import com.selvolor.sleeptic.view.adapter.SnoreSoundsListAdapter
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel
import com.selvolor.sleeptic.SelvoLor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator
import kotlinx.android.synthetic.main.sleep_audio_fragment_layout.view.*
import kotlin.comparisons.compareBy
import kotlin.collections.emptyList
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SleepAudioFragment : BaseFragment(), SnoreSoundsListAdapter.SoundsItemClickListener {
    internal var binding: SleepAudioFragmentLayoutBinding? = null
    private var mAdapter: SnoreSoundsListAdapter?= null
    /**
     * Index into allRecord of the row loaded in the player, or null when none is. It must be
     * shifted or cleared whenever rows are removed, because several methods index allRecord with
     * it directly.
     */
    private var playingSoundsPosition:Int ?= null
    /**
     * Start and end of the time window used to filter files in getFile. Until a statistics
     * response arrives, they span the 24 hours before view creation, because onViewCreated moves
     * the start back one day.
     */
    private var sleepTimeMillis = Calendar.getInstance()
    private var wakeupTimeMillis = Calendar.getInstance()
    var listFileFiltered: List<File> = emptyList()
    /**
     * Replaced with a fresh instance whenever a different row is played, and released in
     * onDestroy.
     */
    private var player: MediaPlayer = MediaPlayer()
    /**
     * Both times are in milliseconds, as read from the player.
     */
    private var finalTime: Double = 0.0
    private var timeElapsed: Double = 0.0
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private val durationHandler = Handler()
    /**
     * Backing list for the adapter; getFile passes this same list object to the adapter, and every
     * position-based lookup in this class indexes it.
     */
    private var allRecord = arrayListOf<SnoreSoundsItem>()
    private var dispos: Disposable?= null
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so this fragment sees the
     * same instance as other fragments of that activity.
     */
    internal val viewModel: DailyStatisticsViewModel by sharedViewModel()

    companion object {
        fun newInstance(): SleepAudioFragment {
            val args = Bundle()
            val fragment = SleepAudioFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Refreshes the seek bar and the elapsed and remaining labels, then posts itself again after
     * 1000 ms while at least 200 ms of audio remain. Once fewer remain, it treats the track as
     * finished: the bar resets, the row's playing flag clears and the panel hides.
     */
    private val updateSeekBarTime = object : Runnable {
        override fun run() {

            binding?.seekBar?.progress = player.currentPosition
            timeElapsed = player.currentPosition.toDouble()
            finalTime = player.duration.toDouble()

            // Loading the duration into a UTC calendar makes HOUR_OF_DAY read whole hours of the
            // duration without a local offset; for example, 3,900,000 ms gives hour 1.
            val mCalendarDuration = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            mCalendarDuration.timeInMillis = player.duration.toLong()

            val reserveFinal = finalTime - timeElapsed

            // Example: with a duration of 60,000 ms and a position of 59,850 ms, 150 ms remain, so
            // the track counts as ended.
            if (reserveFinal<200){
                timeElapsed = 0.0

                binding?.seekBar?.progress = 0
                if (playingSoundsPosition!=null){
                    // If the stored position is past the end of the list, the method returns here
                    // without posting again, so the refresh loop stops.
                    if (allRecord.size<=playingSoundsPosition!!)
                    return
                }

                if (playingSoundsPosition!=null)
                    allRecord[playingSoundsPosition!!].isPlaying = false

                mAdapter?.notifyDataSetChanged()

                durationHandler.removeCallbacks(this)
                binding?.seekBarParentLayout?.visibility = View.GONE
            }

            // The true flag is passed only for recordings of an hour or more, so both labels share
            // one format.
            if (mCalendarDuration.get(Calendar.HOUR_OF_DAY) > 0) {
                binding?.timeElapsed?.text = timeElapsed.toLong().toDurationText(true)
                binding?.finalTime?.text = reserveFinal.toLong().toDurationText(true)
            } else{
                binding?.timeElapsed?.text = timeElapsed.toLong().toDurationText(false)
                binding?.finalTime?.text = reserveFinal.toLong().toDurationText(false)
            }

            // Removing pending copies first keeps at most one refresh queued. No repost happens in
            // the ended case, so the loop stops there.
            durationHandler.removeCallbacks(this)
            if (reserveFinal >= 200)
                durationHandler.postDelayed(this, 1000)
        }
    }


    /**
     * Toggles the swipe state of the tapped row. Because getFile sets the adapter to single mode,
     * opening one row is meant to leave the others closed.
     */
    override fun clickItem(position: Int, snoreSoundsItem: SnoreSoundsItem) {
        if (mAdapter!!.mItemManger.isOpen(position)) {
            mAdapter!!.mItemManger.closeAllItems()
        } else {
            mAdapter!!.mItemManger.openItem(position)
        }
    }

    /**
     * The row is found again by identity with indexOf rather than trusted from the position
     * argument. If the playing row is deleted, playback stops and the row is cleared before it
     * leaves the list, so the index is still valid. If an earlier row is deleted, the index shifts
     * down: playing 3 and deleting 1 gives 2. An item that is not found gives -1, which matches
     * neither branch.
     */
    override fun deleteSounds(position: Int, snoreSoundsItem: SnoreSoundsItem) {
        val removedIndex = allRecord.indexOf(snoreSoundsItem)
        playingSoundsPosition?.let { playing ->
            if (removedIndex == playing) {
                durationHandler.removeCallbacks(updateSeekBarTime)
                player.reset()
                clearPlayingRow()
            } else if (removedIndex in 0 until playing) {
                playingSoundsPosition = playing - 1
            }
        }
        snoreSoundsItem.file?.delete()
        allRecord.remove(snoreSoundsItem)
        mAdapter?.notifyDataSetChanged()
        mAdapter?.mItemManger?.closeAllItems()
    }

    /**
     * Handles three cases. A new or different row replaces the player and starts from the
     * beginning. The same row while playing pauses, and the same row while paused resumes. After
     * any of them, the seek bar listeners are attached again and its range is reset to the current
     * duration.
     */
    override fun playPauseSounds( position: Int,snoreSoundsItem: SnoreSoundsItem) {
        context?.let {
            if (snoreSoundsItem.file == null) return
            try {

                if (playingSoundsPosition == null || playingSoundsPosition != position) {

                    // The old row's flag needs clearing only when it is actively playing; if it
                    // was paused, the pause branch already cleared it.
                    if (player.isPlaying) {
                        player.pause()

                        playingSoundsPosition?.let {
                            allRecord[playingSoundsPosition!!].isPlaying = false
                        }
                    }
                    player.release()

                    player = MediaPlayer()
                    player.setDataSource(it, Uri.parse(snoreSoundsItem.path))
                    player.isLooping = false
                    // This is a synchronous prepare. An IOException skips the remaining steps
                    // inside the try, and the catch below returns before the listeners are attached.
                    player.prepare()
                    player.start()
                    binding?.seekBarParentLayout?.visibility = View.VISIBLE
                    // The first refresh runs 100 ms after start; after that, the runnable paces
                    // itself at one second.
                    durationHandler.postDelayed(updateSeekBarTime, 100)

                    allRecord[position].isPlaying = true
                    playingSoundsPosition = position

                } else if (player.isPlaying) {
                    allRecord[position].isPlaying = false
                    durationHandler.removeCallbacks(updateSeekBarTime)
                    player.pause()
                    binding?.seekBarParentLayout?.visibility = View.GONE

                } else {
                    allRecord[position].isPlaying = true
                    player.start()
                    binding?.seekBarParentLayout?.visibility = View.VISIBLE
                    durationHandler.postDelayed(updateSeekBarTime, 100)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                clearPlayingRow()
                Toast.makeText(it, "Unable to play this recording", Toast.LENGTH_SHORT).show()
                return@let
            }

            mAdapter?.notifyDataSetChanged()

            // Seeks to the bar's current progress on each touch event. Returning false lets the
            // SeekBar still process the touch itself.
            requireView().seekBar?.setOnTouchListener({ v, _ ->
                player.seekTo((v as SeekBar).progress)
                false
            })


            requireView().seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; progress set by updateSeekBarTime would otherwise feed
                    // back into seekTo.
                    if (fromUser){
                        player.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            player.setOnCompletionListener {
                requireView().seekBar?.progress = player.currentPosition
            }

            // Set Progress bar values
            requireView().seekBar.progress = 0
            // The maximum is the duration in milliseconds, so progress values share units with
            // currentPosition.
            requireView().seekBar.max = player.duration
            timeElapsed = player.currentPosition.toDouble()

            requireView().seekBar?.progress = timeElapsed.toInt()
            requireView().seekBar.progress = player.currentPosition
        }
    }

    /**
     * Runs the exit animation only when a callback is supplied; binding!! requires that
     * onCreateView has already run.
     */
    override fun exitAnim(aresGenericInterface: AresGenericInterface<Boolean>?) {
        activity?.let {
            if (aresGenericInterface!=null)
                AnimationHelper.instance.showExitAnim(it, binding!!.root, aresGenericInterface)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view destruction, so a later onCreateView returns the same root
        // view instead of inflating again.
        if (binding == null) {
            binding = DataBindingUtil.inflate<SleepAudioFragmentLayoutBinding>(
                inflater, R.layout.sleep_audio_fragment_layout,
                container, false
            )
        }


        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sleepTimeMillis.add(Calendar.DATE, -1)

        // A "sleepAuido" string posted on RxBus stops playback and clears the playing row; stream
        // errors are only logged.
        dispos = RxBus
            .listen(String::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it == "sleepAuido"){
                    player.reset()
                    clearPlayingRow()
                }
            }, { t ->
                Logger.log("t: "+t.message)
            })


        checkPermission()
    }

    /**
     * Nothing is loaded unless storage read permission is granted. When a rationale is due, the
     * request simply continues without a custom explanation.
     */
    private fun checkPermission() {
        Dexter.withActivity(activity)
            .withPermissions("android.permission.READ_EXTERNAL_STORAGE")
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                    if (report.areAllPermissionsGranted())
                        // Observing with viewLifecycleOwner ties the observer to the view. Each
                        // emission first stops any playback and clears the playing row before the
                        // list is rebuilt.
                        viewModel.dailyStatisticsResponse?.observe(viewLifecycleOwner, Observer { response->
                            playingSoundsPosition?.let {
                                allRecord[playingSoundsPosition!!].isPlaying = false

                                mAdapter?.notifyDataSetChanged()
                                binding?.seekBarParentLayout?.visibility = View.GONE
                            }
                            playingSoundsPosition = null

                            durationHandler.removeCallbacks(updateSeekBarTime)
                            if (player.isPlaying) {
                                player.pause()
                                player.reset()
                            }
                            mAdapter?.notifyDataSetChanged()

                            // An empty response clears the list and leaves the current adapter in
                            // place.
                            if (response.data.size>0){
                                // The !! throws if the first entry has no date.
                                val dateMillis = response.data[0].date!!.toDateMillis()

                                val preferences = SelvoLor.getInstance().aresPreferences
                                // The stored value is parsed as epoch milliseconds, and only its
                                // hour and minute are copied onto the entry's date; seconds and
                                // milliseconds stay as they are in dateMillis.
                                var startTime =  preferences!!.getString("weekdaysSleepTime")
                                if (startTime == null) {
                                    val calendarSleepTime = Calendar.getInstance()
                                    startTime = calendarSleepTime.getDefaultSleepTime()
                                }
                                val c3 = Calendar.getInstance()
                                c3.timeInMillis = startTime.toLong()
                                val currentSleepTime = Calendar.getInstance()
                                currentSleepTime.timeInMillis = dateMillis
                                currentSleepTime.set(Calendar.MINUTE, c3.get(Calendar.MINUTE))
                                currentSleepTime.set(Calendar.HOUR_OF_DAY, c3.get(Calendar.HOUR_OF_DAY))

                                val currentWakeupTime = Calendar.getInstance()
                                val preferences2 = SelvoLor.getInstance().aresPreferences
                                var wakeupTime = preferences2!!.getString("weekdaysWakeupTime")
                                if (wakeupTime == null) {
                                    val calendarSleepTime = Calendar.getInstance()
                                    wakeupTime = calendarSleepTime.getDefaultWakeupTime()
                                }
                                val c4 = Calendar.getInstance()
                                c4.timeInMillis = wakeupTime.toLong()
                                currentWakeupTime.timeInMillis = dateMillis
                                currentWakeupTime.set(Calendar.HOUR_OF_DAY, c4.get(Calendar.HOUR_OF_DAY))
                                currentWakeupTime.set(Calendar.MINUTE, c4.get(Calendar.MINUTE))

                                // A bedtime later than the wake-up time on the same date means the
                                // night started the day before. For example, a date of the 10th,
                                // sleep at 23:00 and wake-up at 07:00 give a window from 23:00 on
                                // the 9th to 07:00 on the 10th.
                                if (currentSleepTime.timeInMillis>currentWakeupTime.timeInMillis)
                                    currentSleepTime.add(Calendar.DATE, -1)


                                sleepTimeMillis = currentSleepTime
                                wakeupTimeMillis = currentWakeupTime

                                getFile()
                            }else{
                                allRecord.clear()
                                mAdapter?.notifyDataSetChanged()

                            }

                        })
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { Logger.log("error by content media storage permission ") }
            .check()
    }


     /**
      * Rebuilds allRecord from the recordings folder and then installs a brand-new adapter over
      * it. Callers should reset playingSoundsPosition first, since the old index may no longer
      * match.
      */
     internal fun getFile() {

        AudioFileUtils.getWavFileParentFile()

        allRecord.clear()
        listFileFiltered = emptyList()


         try {

             val sd = Environment.getExternalStorageDirectory()

             val directory = File(sd.absolutePath + "/Sleeptic Snores/")

             val files = directory.listFiles()

             if (files.isNotEmpty()) {
                 val list= arrayListOf<File>()

                 for (element in files)
                    // The window is exclusive at both ends: a file modified exactly at the sleep
                    // time is skipped, one modified a millisecond later is kept, and one at the
                    // wake-up time is skipped.
                    if ((sleepTimeMillis.timeInMillis+1) <= element.lastModified() &&
                        wakeupTimeMillis.timeInMillis >   element.lastModified()) {
                     list.add(element)
                 }
                 // Oldest first, so rows appear in recording order.
                 listFileFiltered = list.sortedWith(compareBy { it.lastModified() })


                 for (file in listFileFiltered) {

                     if (file.name.endsWith(".wav")) {
                         Log.i("Tag", "sax :$file.")

                         val snoreSoundsItem = SnoreSoundsItem()
                         val type:Int
                         // The first character of the name, read as a digit, gives the type;
                         // "1_a.wav" gives 1, while a name starting with a letter falls back to 2.
                         type = try {
                             file.name.substring(0, 1).toInt()
                         } catch (e: NumberFormatException) {
                             2
                         }

                         val sounds = file.toString()
                         snoreSoundsItem.name = file.name
                         snoreSoundsItem.type = type
                         snoreSoundsItem.path = sounds
                         val mCalendar = Calendar.getInstance()
                         mCalendar.timeInMillis = file.lastModified()
                         snoreSoundsItem.createTime =  mCalendar.toTimeStr()

                         val mCalendarDuration = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                         // The file length divided by 16 is used as the duration in milliseconds,
                         // header bytes included. For example, 960,000 bytes gives 60,000 ms,
                         // which is one minute.
                         mCalendarDuration.timeInMillis = file.length()/16

                         // Hours add an hour field. A zero minute shows seconds only, so 480,000
                         // bytes becomes "30s", and anything else shows minutes and seconds, so
                         // 960,000 bytes becomes "01m 00s".
                         if (mCalendarDuration.get(Calendar.HOUR_OF_DAY)>0)
                             snoreSoundsItem.soundsSize = SimpleDateFormat("HH'h' mm'm' ss's'", Locale.getDefault()).apply { timeZone = mCalendarDuration.timeZone }.format(mCalendarDuration.time)
                         else if (mCalendarDuration.get(Calendar.MINUTE) == 0)
                             snoreSoundsItem.soundsSize = SimpleDateFormat("ss's'", Locale.getDefault()).apply { timeZone = mCalendarDuration.timeZone }.format(mCalendarDuration.time)

                         else snoreSoundsItem.soundsSize = SimpleDateFormat("mm'm' ss's'", Locale.getDefault()).apply { timeZone = mCalendarDuration.timeZone }.format(mCalendarDuration.time)

                         snoreSoundsItem.file = file

                         allRecord.add(snoreSoundsItem)

                     }




                 }
             }
        }catch (e:IllegalStateException){

         }


        // A new adapter is built on every call and takes this fragment as its click listener, so
        // the callbacks above receive positions in the rebuilt list.
        mAdapter = SnoreSoundsListAdapter(allRecord)

        binding?.snoreSoundsList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
         binding?.snoreSoundsList?.adapter = mAdapter
         mAdapter?.mode = Attributes.Mode.Single
        binding?.snoreSoundsList?.itemAnimator = FadeInLeftAnimator()
        mAdapter?.clicListener = this


    }


    /**
     * Reset sends the player back to its idle state without releasing it, so playPauseSounds can
     * still release and replace it later.
     */
    override fun onPause() {
        super.onPause()

        player.reset()
        durationHandler.removeCallbacks(updateSeekBarTime)
        clearPlayingRow()
    }

    /**
     * The RxBus subscription is disposed and the player released only here, not in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (dispos!=null && !dispos!!.isDisposed)
        dispos?.dispose()
        player.release()
    }

    /**
     * Must run while playingSoundsPosition is still a valid index into allRecord, which is why
     * deleteSounds calls it before removing the item.
     */
    private fun clearPlayingRow() {
        playingSoundsPosition?.let { allRecord[it].isPlaying = false }
        playingSoundsPosition = null
        mAdapter?.notifyDataSetChanged()
        binding?.seekBarParentLayout?.visibility = View.GONE
    }



}
