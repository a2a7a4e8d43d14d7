/*
 * Shows the sleep sounds as a two-column grid and plays the chosen one on the shared player
 * `AresConstants.INSTANCE.player`, with a footer controller and a countdown that stops playback. A
 * tap goes through `buyOrPlayListener`, which checks the network and whether the user is premium
 * or the sound is free, then stores `position` and the companion `item` and calls
 * `clickPlayPause`. `clickPlayPause` takes audio focus and then either loads a new sound from the
 * cache or a remote URL or toggles pause and resume on the current one. `expiredTimeControl` posts
 * a delayed runnable that resets the player after `currentTimeOfSounds` milliseconds, and
 * `timerControl` ticks the footer text once a second. RxBus string events keep the list flags, the
 * footer icon and both timers in step with the player; `position`, `oldComingId`,
 * `expiredTimeCompleted` and `timer` are the shared state these paths read and reset.
 */
package com.selvolor.sleeptic.view.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.AlarmRememberTimeListLayoutBinding
import com.selvolor.sleeptic.databinding.FragmentSoundListBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresConstants
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.AudioCacheTask
import com.selvolor.sleeptic.helper.Communication
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.toDurationText
import com.selvolor.sleeptic.model.SoundsModel
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.selvolor.sleeptic.service.CallCatchBroadcastReceiver
import com.selvolor.sleeptic.service.MediaControllerService
import com.selvolor.sleeptic.view.adapter.SoundCustomAdapter
import com.selvolor.sleeptic.viewmodel.SleepSoundsViewModel
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Receives row taps through `SoundCustomAdapter.OnClickForBuyOrPlay` and download results through
 * `Communication.Sound`.
 */
class SleepSoundsListFragment : BaseFragment(), SoundCustomAdapter.OnClickForBuyOrPlay,
    Communication.Sound {

    /**
     * Inflated only while null, so the same view tree is reused when the fragment's view is
     * recreated.
     */
    var binding: FragmentSoundListBinding? = null
    var soundAdapter: SoundCustomAdapter? = null
    /**
     * Filled from the ViewModel's LiveData; `position` indexes into it.
     */
    private var soundList: ArrayList<SoundsModel>? = null
    /**
     * Index of the selected row in `soundList`; null means nothing is selected, and
     * `playerControllerInvisible` sets it back to null.
     */
    var position: Int? = null
    var dialog: Dialog? = null
    /**
     * Chosen sleep duration in minutes.
     */
    var timeOfSounds = 0
    /**
     * Milliseconds left on the countdown, for example 15 minutes gives 900000.
     */
    var currentTimeOfSounds = 0
    /**
     * Null means no ticker is running; `timerControl` returns early while it is non-null.
     */
    var timer: Timer? = null
    val handler = Handler()
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Copied from the player's `isPlaying` after each play or pause.
     */
    var isPlay: Boolean = true
    /**
     * True until a playback starts the expiry countdown, and set back to true when that countdown
     * runs out.
     */
    private var expiredTimeCompleted = true
    /**
     * Id of the sound currently loaded into the player; -1 forces the next tap to load the sound
     * again.
     */
    private var oldComingId: Int = -1

    private var sleepSoundsViewModel: SleepSoundsViewModel? = null
    private val timeList = ArrayList<Int>()
    /**
     * RxBus subscription created in `onViewCreated` and disposed in `onDestroy`.
     */
    private var currentSoundsPlay: Disposable? = null
    /**
     * Kept so the same listener instance can be passed to `abandonAudioFocus` in `onDestroy`.
     */
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    companion object {
        fun newInstance(): SleepSoundsListFragment {
            val args = Bundle()
            val fragment = SleepSoundsListFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Lives in the companion object, so every instance of this fragment shares the selected
         * sound.
         */
        var item: SoundsModel? = null
    }

    /**
     * Stores "1" under the downloaded path; `clickPlayPause` treats a non-null string stored under
     * a sound's URL as meaning a cached file exists.
     */
    override fun onDownloaded(soundPath: String) {
        SelvoLor.instance.aresPreferences?.setString(
            soundPath,
            "1"
        )
    }

    /**
     * Shows a toast when offline, falling back to English text if the static string is empty;
     * otherwise plays the sound for premium users or free sounds and opens the paywall landing for
     * all other sounds.
     */
    override fun buyOrPlayListener(soundItem: SoundsModel, position: Int) {
        if (!Utils.isNetworkAvailable) {
            Toast.makeText(
                context,
                if (Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION").isEmpty()) "Please check internet connection" else Utils.getStaticString(
                    "COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION"
                ), Toast.LENGTH_SHORT
            ).show()
        } else {
            if (cacheManager.isUserPremium) {
                this.position = position
                item = soundItem
                clickPlayPause()
            } else {
                // A null `isFree` counts as not free.
                if (soundItem.isFree != null && soundItem.isFree == 1) {
                    this.position = position
                    item = soundItem
                    clickPlayPause()
                } else {
                    // The callback is empty; a purchase result arrives later through `listener`.
                    aresLanding.showLanding(
                        "SleepSoundList", LandingType.OTHER,
                        requireActivity() as AppCompatActivity, 1232
                    ) {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflation and reading the saved duration run only the first time the view is created.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_sound_list,
                container,
                false
            )
            getSoundsPlayTime()
        }
        // The ViewModel is scoped to the activity, so the loaded list survives recreation of this
        // fragment.
        sleepSoundsViewModel = ViewModelProvider(requireActivity()).get(SleepSoundsViewModel::class.java)
        setBaseViewModel(sleepSoundsViewModel!!)

        // After a premium change, sounds are reloaded when nothing is selected; otherwise the
        // selected row is flagged as playing again if the player is still running.
        sleepSoundsViewModel?.changePremiumState?.observe(viewLifecycleOwner){
            if(position == null){
                sleepSoundsViewModel!!.getSounds()
            } else if (soundList != null) {
                if (position != null) {
                    val position = this.position
                    if (position != null) {
                        if (AresConstants.INSTANCE.player.isPlaying) {
                            soundList!![position].isPlaying = true
                        }
                    }
                }
                soundAdapter?.notifyDataSetChanged()
            }
        }

        // The same rule applies on view creation: reload when there is no selection, else restore
        // the playing flag and refresh the grid.
        if (position == null) {
            sleepSoundsViewModel!!.getSounds()
        } else if (soundList != null) {
            if (position != null) {
                val position = this.position
                if (position != null) {
                    if (AresConstants.INSTANCE.player.isPlaying)
                        soundList!![position].isPlaying = true
                }
            }
            if (soundAdapter != null) soundAdapter!!.notifyDataSetChanged()
        }
        // Asks for phone-state permission, which enables the call receiver that drives the
        // "callState" events.
        checkPermission()
        binding!!.imgBackToSleepSettingsFromList.setOnClickListener {
            backToSleepSettings()
            activity?.onBackPressed()
        }
        binding!!.timeList.setOnClickListener {
            selectPlayerTime()
        }

        binding!!.footerPlayPauseIcon.setOnClickListener {
            clickPlayPause()
        }

        // Each emitted list builds a new adapter in a two-column grid and sets this fragment as
        // its click handler.
        sleepSoundsViewModel!!.soundList!!.observe(viewLifecycleOwner, Observer<ArrayList<SoundsModel>?> { soundList ->
            if (soundList != null) {
                this.soundList = soundList
                binding!!.recyclerSoundList.layoutManager = layoutManager
                layoutManager = LinearLayoutManager(context)
                binding!!.recyclerSoundList.layoutManager = GridLayoutManager(context, 2)
                soundAdapter = SoundCustomAdapter(context, soundList)
                binding!!.recyclerSoundList.adapter = soundAdapter
                soundAdapter?.clickForBuyNow = this
            }
        })


        // Starts the controller 30 px lower, so the slide to -30 and then 0 in
        // `playerControllerVisible` can be seen.
        binding?.mediaPlayerControllers?.animate()?.translationY(30F)
        binding!!.staticKeys = cacheManager.staticKeys
        layoutManager = LinearLayoutManager(context)
        return binding!!.root
    }

    /**
     * A `LandingResult` with status BOUGHT closes the landing; every other status and event is
     * ignored here.
     */
    override fun listener(event: Any) {
        super.listener(event)
        when (event) {
            is AresModelWrapper -> {
                if (event.name == LandingResult::class.simpleName) {
                    when ((event.model as LandingResult).status) {
                        LANDINGSTATUS.BOUGHT -> {
                            aresLanding.closeLanding()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Opens a bottom dialog offering 5, 10, 15, 30 or 60 minutes; each choice saves the minutes
     * under "valueOfTime1", recomputes the remaining milliseconds and restarts the expiry
     * countdown with the new length.
     */
    private fun selectPlayerTime() {
        context?.let {
            val layoutInflater = LayoutInflater.from(context)
            val binderAlertTimeSheet =
                DataBindingUtil.inflate<AlarmRememberTimeListLayoutBinding>(
                    layoutInflater,
                    R.layout.alarm_remember_time_list_layout,
                    binding?.root as ViewGroup,
                    false
                )
            val builder = AlertDialog.Builder(
                it,
                R.style.MyAlertDialogStyleList
            )
            builder.setCancelable(true)
            with(binderAlertTimeSheet) {
                builder.setView(binderAlertTimeSheet.root)
                // A new dialog is created unless the current one is still showing.
                if (dialog == null || (dialog != null && dialog?.isShowing!!.not()))
                    dialog = builder.create()
                alertTitle.visibility = View.GONE
                alertSubMessage.visibility = View.GONE
                view8.visibility = View.GONE
                view9.visibility = View.GONE
                sleepTime.text =
                    "5 " + Utils.getStaticString("COMMON_MINUTES")
                fiveteenMinute.text =
                    "10 " + Utils.getStaticString("COMMON_MINUTES")
                thirtyMinute.text =
                    "15 " + Utils.getStaticString("COMMON_MINUTES")
                fortyFiveMinute.text =
                    "30 " + Utils.getStaticString("COMMON_MINUTES")
                aHundred.text =
                    "1 " + Utils.getStaticString("COMMON_HOUR")

                // A single listener serves every option and picks the branch by view id.
                val clickListener = View.OnClickListener { v ->
                    when (v.id) {
                        cancelButton.id -> dialog?.dismiss()
                        sleepTime.id -> {
                            // For example, picking 5 minutes stores 5, and `getSoundsPlayTime`
                            // then sets `currentTimeOfSounds` to 5 * 60 * 1000 = 300000.
                            timeOfSounds = 5
                            SelvoLor.instance.aresPreferences?.setInt(
                                "valueOfTime1",
                                timeOfSounds
                            )
                            getSoundsPlayTime()
                            expiredTimeControl()
                            dialog?.dismiss()
                        }
                        fiveteenMinute.id -> {
                            timeOfSounds = 10
                            SelvoLor.instance.aresPreferences?.setInt(
                                "valueOfTime1",
                                timeOfSounds
                            )
                            getSoundsPlayTime()
                            expiredTimeControl()
                            dialog?.dismiss()
                        }
                        thirtyMinute.id -> {
                            timeOfSounds = 15
                            SelvoLor.instance.aresPreferences?.setInt(
                                "valueOfTime1",
                                timeOfSounds
                            )
                            getSoundsPlayTime()
                            expiredTimeControl()
                            dialog?.dismiss()
                        }
                        fortyFiveMinute.id -> {
                            timeOfSounds = 30
                            SelvoLor.instance.aresPreferences?.setInt(
                                "valueOfTime1",
                                timeOfSounds
                            )
                            getSoundsPlayTime()
                            expiredTimeControl()
                            dialog?.dismiss()
                        }
                        // Only this option also refreshes the footer name and image.
                        aHundred.id -> {
                            timeOfSounds = 60
                            SelvoLor.instance.aresPreferences?.setInt(
                                "valueOfTime1",
                                timeOfSounds
                            )
                            getSoundsPlayTime()
                            expiredTimeControl()
                            notifyViewPlayerController()
                            dialog?.dismiss()
                        }
                    }
                }
                cancelButton.setOnClickListener(clickListener)
                sleepTime.setOnClickListener(clickListener)
                fiveteenMinute.setOnClickListener(clickListener)
                thirtyMinute.setOnClickListener(clickListener)
                fortyFiveMinute.setOnClickListener(clickListener)
                aHundred.setOnClickListener(clickListener)
            }

            // Pins the dialog window to the bottom edge before showing it.
            var buttonParams: WindowManager.LayoutParams? =
                dialog?.window?.attributes
            buttonParams?.gravity = Gravity.BOTTOM
            buttonParams?.y = 0
            dialog?.show()
        }
    }

    /**
     * Fills the footer with the selected sound's name and an image whose URL is the app-init
     * `base_sound_image_url` followed by the sound's `soundImageUrl`, center-cropped with 9 px
     * rounded corners.
     */
    fun notifyViewPlayerController() {
        binding?.footerPlayingSoundsName?.text = item?.name
        val requestOptions: RequestOptions =
            RequestOptions().transforms(CenterCrop(), RoundedCorners(9))
        Glide.with(requireContext())
            .load(
                "${cacheManager.readObject(AppInitResponse::class.java)?.meta?.base_sound_image_url}${item?.soundImageUrl}"
            ).apply(requestOptions)
            .placeholder(R.drawable.sound_placeholder)
            .into(binding?.footerPlayingSoundsIcon!!)
    }

    /**
     * Clears the selection and fades the controller out over 300 ms while moving it 30 px down; it
     * is made INVISIBLE only when the animation ends.
     */
    private fun playerControllerInvisible() {
        position = null
        binding?.mediaPlayerControllers
            ?.animate()
            ?.translationY(30F)
            ?.alpha(0F)
            ?.setDuration(300)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding?.mediaPlayerControllers?.visibility =
                        View.INVISIBLE
                }
            })
    }

    /**
     * Sets the controller to VISIBLE before animating so the fade-in can be seen; after rising to
     * -30 over 200 ms, it removes the listener and settles at 0 so this end callback does not fire
     * again.
     */
    fun playerControllerVisible() {
        binding?.mediaPlayerControllers?.visibility =
            View.VISIBLE
        binding?.mediaPlayerControllers
            ?.animate()
            ?.translationY(-30F)
            ?.alpha(1F)
            ?.setDuration(200)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding?.mediaPlayerControllers
                        ?.animate()?.setListener(null)?.translationY(0F)
                }
            })
    }

    /**
     * Starts a `java.util.Timer` that fires right away and then every 1000 ms on its own thread;
     * the early return keeps a second ticker from starting.
     */
    private fun timerControl() {
        if (timer != null) return
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {

                // Once the count reaches 0, it is refilled from the chosen minutes, for example 15
                // gives 900000.
                if (currentTimeOfSounds == 0) currentTimeOfSounds = timeOfSounds * 60 * 1000

                // The view update is posted to `handler`, which was created with the fragment on
                // the main thread.
                handler.post(object : Runnable {
                    override fun run() {
                        // Whole minutes and the remaining seconds are shown, e.g. 900000 ms shows
                        // "15:00" and 599000 ms shows "09:59".
                        binding?.footerExpiredTime?.text = currentTimeOfSounds.toLong().toDurationText(false)
                        // The decrement comes after the text update, so the first tick shows the
                        // full duration.
                        currentTimeOfSounds -= 1000
                    }
                });
            }
        }, 0, 1000)
    }

    /**
     * Disposes any earlier subscription before subscribing again so recreated views do not get
     * duplicate events; events are handled on the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentSoundsPlay?.dispose()
        currentSoundsPlay = RxBus.listen(String::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Call-state events resume or pause the player only after the list has loaded;
                // play and pause events bring the row flags, the footer icon and the countdown
                // into line with the player.
                when (it) {
                    "callStateIsIdle" -> if (soundList != null) {
                        AresConstants.INSTANCE.player.start()
                    }

                    "callStateIsRinging" -> if (soundList != null) {
                        AresConstants.INSTANCE.player.pause()
                    }

                    "currentSoundsPlay" -> {
                        isPlay = AresConstants.INSTANCE.player.isPlaying
                        position?.let {
                            soundList!![it].isPlaying = true
                        }
                        soundAdapter?.notifyDataSetChanged()
                        binding?.footerPlayPauseIcon?.setImageResource(R.drawable.soundlist_pause_icon)
                        expiredTimeControl()

                    }

                    "currentSoundsPause" -> {
                        isPlay = AresConstants.INSTANCE.player.isPlaying
                        position?.let {
                            soundList!![it].isPlaying = false
                        }

                        soundAdapter?.notifyDataSetChanged()
                        binding?.footerPlayPauseIcon?.setImageResource(R.drawable.soundlist_play_icon)
                        // Pausing stops the ticker and the pending expiry, so
                        // `currentTimeOfSounds` keeps the time left and a later
                        // `expiredTimeControl` continues from there.
                        timer?.cancel()
                        timer = null
                        expiredHandler.removeCallbacks(expiredRunnable)
                    }
                }

            }, {
                // Errors are only logged, and the subscription ends after an error.
                Logger.log("Error handling")
            })

        // Replaces the shared player's completion listener with one that does nothing.
        setOnCompletionListener()
        initTimeList()
    }

    /**
     * Reads the saved minutes, using 15 when 0 is stored, and converts them to milliseconds, for
     * example 30 gives 1800000; the `!!` throws if `aresPreferences` is null.
     */
    fun getSoundsPlayTime() {
        timeOfSounds = SelvoLor.instance.aresPreferences?.getInt("valueOfTime1")!!
        if (timeOfSounds == 0) {
            timeOfSounds = 15
        }
        currentTimeOfSounds = timeOfSounds * 60 * 1000
    }

    /**
     * Adds the eleven values 5, 10, ..., 55 to `timeList`.
     */
    private fun initTimeList() {
        for (i in 1..11) {
            timeList.add(i * 5)
        }
    }

    /**
     * Disposes the RxBus subscription, stops the media service, resets the shared player, gives up
     * audio focus and dismisses the dialog, so playback ends with the fragment.
     */
    override fun onDestroy() {
        if (currentSoundsPlay != null && !currentSoundsPlay!!.isDisposed) {
            currentSoundsPlay!!.dispose()
        }

        stopService()
        AresConstants.INSTANCE.player.reset()
        audioFocusListener?.let {
            (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocus(it)
        }

        if (dialog != null && dialog?.isShowing!!)
            dialog?.dismiss()

        super.onDestroy()
    }

    /**
     * Sends STARTFOREGROUND_ACTION to `MediaControllerService`.
     */
    fun startService() {
        context?.let {
            val startIntent = Intent(context, MediaControllerService::class.java)
            startIntent.action = AresConstants.ACTION.STARTFOREGROUND_ACTION
            it.startService(startIntent)
        }
    }

    fun stopService() {
        context?.let {
            val stopIntent = Intent(it, MediaControllerService::class.java)
            stopIntent.action = AresConstants.ACTION.STARTFOREGROUND_ACTION
            it.stopService(stopIntent)
        }
    }

    /**
     * Runs the exit animation only when both an activity and a listener are present.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.let {
            if (listener != null) {
                AnimationHelper.instance.showExitAnim(
                    it, requireView(),
                    listener
                )
            }
        }
    }

    /**
     * Requests long-term audio focus on the music stream with a listener that is created once:
     * focus gain restores full volume and starts the player, a full loss pauses it if it is
     * playing, a transient loss pauses it, and ducking lowers the volume to 0.2 until focus is
     * gained again.
     */
    private fun stopOtherMusic() {
        val audioManager: AudioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioFocusListener == null) audioFocusListener =
            AudioManager.OnAudioFocusChangeListener {
                when (it) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        AresConstants.INSTANCE.player.setVolume(1.0f, 1.0f)
                        AresConstants.INSTANCE.player.start()
                        Log.e("GAIN", "GAIN");
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        if (AresConstants.INSTANCE.player.isPlaying) {
                            AresConstants.INSTANCE.player.pause()
                            Log.e("LOSS", "LOSS");
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        AresConstants.INSTANCE.player.pause()
                        Log.e("TRANSIENT", "TRANSIENT");
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        AresConstants.INSTANCE.player.setVolume(0.2f, 0.2f);
                    }
                }
            }
        audioManager.requestAudioFocus(
            audioFocusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    /**
     * Entry point for playing and pausing: after taking focus and refreshing the footer, a tap on
     * a different sound loads it, and a tap on the loaded sound toggles pause and resume.
     */
    private fun clickPlayPause() {
        stopOtherMusic()
        // The first play after a countdown has expired starts a new countdown.
        if (expiredTimeCompleted) {
            expiredTimeControl()
            expiredTimeCompleted = false
        }
        notifyViewPlayerController()
        soundList?.let {
            try {
                val oldComingId = oldComingId
                // A missing id or an id different from `oldComingId` means a new sound must be
                // loaded; otherwise the tap toggles the current one.
                if (item?.id == null || oldComingId != item!!.id) {
                    timer?.cancel()
                    timer = null

                    expiredTimeControl()
                    requireActivity().runOnUiThread {
                        binding?.progressLoadingBar?.visibility = View.VISIBLE
                    }
                    // Recording the id before loading makes the next tap on the same row toggle
                    // instead of reloading.
                    this.oldComingId = item!!.id!!
                    AresConstants.INSTANCE.player.reset()
                    // With no network, the player stays reset and nothing is loaded.
                    if (!Utils.isNetworkAvailable) {
                        return@let
                    }
                    // When no cached file exists for the URL, a background download starts, and it
                    // reports back through `onDownloaded`.
                    if (item?.soundUrl?.let { url -> Utils.getCachedSound(url) } == null) {
                        AudioCacheTask(this@SleepSoundsListFragment).execute(item?.soundUrl)
                    }
                    // With no marker stored under the URL, the sound streams from
                    // `base_sound_file_url` plus `soundUrl`; with a marker, it plays from the
                    // cached path.
                    val isExistDownloadedSound =
                        SelvoLor.instance.aresPreferences?.getString(item?.soundUrl!!)
                    if (isExistDownloadedSound == null) {
                        AresConstants.INSTANCE.player.setDataSource(
                            "${cacheManager.readObject(AppInitResponse::class.java)?.meta?.base_sound_file_url}${
                                item?.soundUrl
                            }"
                        )
                    } else {
                        AresConstants.INSTANCE.player.setDataSource(
                            "${
                                Utils.getCachedSound(
                                    item?.soundUrl!!
                                )
                            }"
                        )
                    }
                    // Playback starts in the prepared callback: every row's flag is cleared, the
                    // selected row is flagged, the service is restarted, the pause icon and
                    // controller are shown, and the spinner is hidden.
                    AresConstants.INSTANCE.player.prepareAsync()
                    AresConstants.INSTANCE.player.setOnPreparedListener { player ->
                        AresConstants.INSTANCE.player.start()
                        it.forEach { sound ->
                            if (sound.isPlaying) sound.isPlaying = false
                        }
                        position?.let { position -> it[position].isPlaying = true }
                        soundAdapter?.notifyDataSetChanged()
                        // Stopping before starting makes the service start fresh for the new
                        // sound.
                        stopService()
                        startService()
                        binding?.footerPlayPauseIcon?.setImageResource(R.drawable.soundlist_pause_icon)
                        playerControllerVisible()
                        isPlay = AresConstants.INSTANCE.player.isPlaying
                        requireActivity().runOnUiThread {
                            binding?.progressLoadingBar?.visibility = View.GONE
                        }


                    }
                } else {
                    // Pausing the loaded sound stops the service, cancels the ticker and the
                    // pending expiry, and hides the controller, which also clears `position`.
                    if (AresConstants.INSTANCE.player.isPlaying) {
                        AresConstants.INSTANCE.player.pause()
                        isPlay = AresConstants.INSTANCE.player.isPlaying
                        position?.let { position -> it[position].isPlaying = false }
                        soundAdapter?.notifyDataSetChanged()
                        stopService()
                        timer?.cancel()
                        expiredHandler.removeCallbacks(expiredRunnable)
                        binding?.footerPlayPauseIcon?.setImageResource(R.drawable.soundlist_play_icon)
                        playerControllerInvisible()
                    } else {
                        // Resuming restarts the countdown from the time left, marks the row, and
                        // restarts the service.
                        AresConstants.INSTANCE.player.start()
                        binding?.footerPlayPauseIcon?.setImageResource(R.drawable.soundlist_pause_icon)
                        expiredTimeControl()
                        isPlay = AresConstants.INSTANCE.player.isPlaying
                        position?.let { position -> it[position].isPlaying = true }
                        soundAdapter?.notifyDataSetChanged()
                        stopService()
                        startService()
                        playerControllerVisible()
                    }
                }
                // Looping repeats the sound until the countdown stops it.
                AresConstants.INSTANCE.player.isLooping = true
            } catch (e: IOException) {
                e.printStackTrace()
                this.oldComingId = -1
                binding?.progressLoadingBar?.visibility = View.GONE
                Toast.makeText(context, "Unable to play this sound", Toast.LENGTH_SHORT).show()
            }
        }
    }

    var expiredRunnable: Runnable? = null
    private val expiredHandler = Handler()
    /**
     * Cancels any pending expiry and ticker, then schedules a new expiry after the remaining
     * `currentTimeOfSounds` milliseconds and starts the ticker; for example, with 240000 ms left,
     * playback stops 4 minutes later.
     */
    fun expiredTimeControl() {
        if (expiredRunnable != null) {
            expiredHandler.removeCallbacks(expiredRunnable!!)
            timer?.cancel()
            timer = null
        }

        expiredRunnable = object : Runnable {
            // On expiry the state returns to "nothing loaded": the next tap reloads, the full
            // duration is restored, the player is reset, "stopSleepSounds" is published and the
            // controller is hidden.
            override fun run() {
                oldComingId = -1
                expiredTimeCompleted = true
                stopService()
                timer?.cancel()
                timer = null
                currentTimeOfSounds = timeOfSounds * 60 * 1000
                AresConstants.INSTANCE.player.reset()
                RxBus.publish("stopSleepSounds")
                playerControllerInvisible()
            }
        }

        expiredHandler.postDelayed(expiredRunnable!!, currentTimeOfSounds.toLong())
        timerControl()
    }

    private fun setOnCompletionListener() {
        AresConstants.INSTANCE.player.setOnCompletionListener { player ->
        }
    }

    /**
     * On PLAY_ACTION, when a sound is selected, it redraws the grid so the row flags are shown
     * again.
     */
    inner class MediaBroadCastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.action == AresConstants.ACTION.PLAY_ACTION) {
                    item?.let { sound ->
                        soundAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Uses Dexter to request READ_PHONE_STATE; the rationale callback simply continues the
     * request, and errors are only logged.
     */
    private fun checkPermission() {
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.READ_PHONE_STATE)
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // 1 is `PackageManager.COMPONENT_ENABLED_STATE_ENABLED`, so this turns on
                        // `CallCatchBroadcastReceiver` once the permission is granted.
                        setBootReceiverEnabled(1)
                    }
                }
            })
            .withErrorListener { Logger.log("error by content media storage permission ") }
            .check()
    }

    /**
     * Changes the receiver's enabled state without killing the app, and does nothing while the
     * fragment has no context.
     */
    private fun setBootReceiverEnabled(componentEnabledState: Int) {
        val componentName = context?.let { ComponentName(it, CallCatchBroadcastReceiver::class.java) }
        val pm = this.context?.packageManager
        if (componentName != null && pm != null) {
            pm.setComponentEnabledSetting(
                componentName,
                componentEnabledState,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    fun backToSleepSettings() {
    }
}
