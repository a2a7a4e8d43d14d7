/*
 * Edits the alarm held in the shared AlarmItem object: it shows the repeat days, delay, volume and
 * vibration, and writes slider and switch changes straight back into AlarmItem. The repeat, delay,
 * duty and sound screens it opens also work on AlarmItem, and onResume rebuilds the views so their
 * choices appear on return. Saving on API 23 and up goes through a Do Not Disturb access dialog
 * unless the "doNotDisturbAsk" preference is true or access is already granted. Every save path
 * ends in setAlarm, which adds the alarm when AlarmItem.id is 0 and updates it otherwise, then
 * leaves the screen.
 */
package com.selvolor.sleeptic.view.activity

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.ActivityAlarmSettingsBinding
import com.selvolor.sleeptic.helper.CustomTextViewBold
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.wheelview.SwitchButton
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class AlarmSettingsActivity : AppCompatActivity(), KoinComponent {

    /**
     * Replaced on every initViews call, because each call inflates the layout again; listeners
     * must be attached to the new views each time.
     */
    private var binding: ActivityAlarmSettingsBinding? = null
    var alarmViewModel: AlarmViewModel? = null
    /**
     * The fields of AlarmItem.repeat split on commas; index 0 is Sunday through index 6 Saturday,
     * and "0" marks a day as off.
     */
    var repeatList: List<String>? = null
    /**
     * Kept so setAlarm can dismiss the Do Not Disturb dialog no matter which path triggered the
     * save.
     */
    var googleFitDialog: Dialog? = null

    // aresLib DI
    private val cacheManager: CacheManager by inject()


    /**
     * Stored in place of a slider value of 0, so dragging the slider to the left never writes a
     * sound level of 0.
     */
    var minSoundLevel = 1

    /**
     * Request code passed to startActivityForResult for the notification policy settings screen
     * and matched in onActivityResult.
     */
    val ON_DO_NOT_DISTURB_CALLBACK_CODE = 2112

    /**
     * Set once the starting sound level of this screen has been chosen, so later passes keep it.
     */
    private var soundLevelLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)

        initViews()

        // Save or Update Alarm Start
        binding!!.saveOrUpdateAlarm.isClickable = false
        // Save or Update Alarm End
    }

    /**
     * Called from both onCreate and onResume, and it runs in full each time: it inflates the
     * layout, fills it from AlarmItem, and attaches all listeners.
     */
    private fun initViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_settings)
        // Gives the layout its localized texts through data binding.
        binding?.staticKeys = cacheManager.getStaticKeys()
        // ViewModelProviders returns the same AlarmViewModel for this activity on later calls, so
        // repeated initViews calls do not create new ones.
        alarmViewModel = ViewModelProviders.of(this).get(AlarmViewModel::class.java)



        binding!!.closeSettings.setOnClickListener(clickListener)
        binding!!.dutiesSelected.setOnClickListener(clickListener)
        binding!!.repeatSettings.setOnClickListener(clickListener)
        binding!!.delayedSettings.setOnClickListener(clickListener)
        binding!!.selectAlarmSound.setOnClickListener(clickListener)
        binding!!.saveOrUpdateAlarm.setOnClickListener(clickListener)

        this.repeatList = AlarmItem.repeat
            .split(",")
        // Example: "1,0,0,0,0,0,1" shows Sunday and Saturday at 0.8 alpha and the other days at
        // 0.1. Any value other than "0" counts as on, fields beyond the seventh are ignored, and
        // with fewer fields the remaining days keep their layout alpha.
        for (i in this.repeatList!!.indices) {
            when (i) {
                0 -> if (this.repeatList!![i] == "0") {
                    this.binding?.sunday?.alpha = 0.1f

                } else {
                    this.binding?.sunday?.alpha = 0.8f
                }
                1 -> if (this.repeatList!![i] == "0") {
                    this.binding?.monday?.alpha = 0.1f
                } else {
                    this.binding?.monday?.alpha = 0.8f
                }
                2 -> if (this.repeatList!![i] == "0") {
                    this.binding?.tuesday?.alpha = 0.1f
                } else {
                    this.binding?.tuesday?.alpha = 0.8f
                }
                3 -> if (this.repeatList!![i] == "0") {
                    this.binding?.wendnesday?.alpha = 0.1f
                } else {
                    this.binding?.wendnesday?.alpha = 0.8f
                }
                4 -> if (this.repeatList!![i] == "0") {
                    this.binding?.thursday?.alpha = 0.1f
                } else {
                    this.binding?.thursday?.alpha = 0.8f
                }
                5 -> if (this.repeatList!![i] == "0") {
                    this.binding?.friday?.alpha = 0.1f
                } else {
                    this.binding?.friday?.alpha = 0.8f
                }
                6 -> if (this.repeatList!![i] == "0") {
                    this.binding?.saturday?.alpha = 0.1f
                } else {
                    this.binding?.saturday?.alpha = 0.8f
                }
            }
        }

        val mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The slider range matches the device's alarm stream, so a stored level maps directly to a
        // stream volume.
        binding?.seekBarVolumeSettings?.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM))
        // These setProgress calls run before the seek bar listener is attached below, so they do
        // not write into AlarmItem.sound_level.
        binding?.seekBarVolumeSettings?.setProgress(
            mAudioManager.getStreamMaxVolume(
                AudioManager.STREAM_ALARM
            )
        )
        if (!soundLevelLoaded) {
            if (AlarmItem.id == 0) {
                AlarmItem.sound_level = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
            }
            soundLevelLoaded = true
        }
        // Records the device's alarm stream maximum in the shared preferences under
        // "audio_manager_max_volume".
        SelvoLor.getInstance().getAresPreferences()?.setInt("audio_manager_max_volume", mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM))

        // Example: a delay of 5 shows "5 " followed by the localized COMMON_MINUTES text.
        binding?.delayedMinute?.text = AlarmItem.delayed.toString() + " " + cacheManager.getStaticKeys()?.get("COMMON_MINUTES")
        // A new alarm starts at the alarm stream maximum; an existing one keeps its stored level.
        // This branch runs when that level is 0.
        if (AlarmItem.sound_level == 0) {
            // The switch is forced on while the slider stays at the stream maximum set above; the
            // stored is_vibration is not read in this branch.
            this.binding?.switchButtonVibrationSettings?.isChecked = true
            this.binding?.switchButtonVibrationSettings?.buttonPaint?.color = this.resources.getColor(R.color.sb_checked_enable)
        } else {
            this.binding?.seekBarVolumeSettings?.setProgress(AlarmItem.sound_level)
            this.binding?.switchButtonVibrationSettings?.isChecked = AlarmItem.is_vibration
            if (AlarmItem.is_vibration) {
                this.binding?.switchButtonVibrationSettings?.buttonPaint?.color = this.resources.getColor(R.color.sb_checked_enable)
            } else {
                this.binding?.switchButtonVibrationSettings?.buttonPaint?.color = this.resources.getColor(R.color.sb_checked_disable)
            }
        }

        binding?.seekBarVolumeSettings?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Fires for user drags and for any later programmatic change. Example: dragging to
                // 0 stores minSoundLevel (1), and dragging to 4 stores 4.
                AlarmItem.sound_level = progress
                if (progress == 0) {

                    AlarmItem.sound_level = minSoundLevel
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        binding?.switchButtonVibrationSettings?.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                view: SwitchButton,
                isChecked: Boolean
            ) {
                // Only the flag is written here; the button colour is set from AlarmItem the next
                // time initViews runs.
                AlarmItem.is_vibration = isChecked
            }
        })
    }

    /**
     * If notification policy access is already granted, the alarm is saved with no dialog.
     * Otherwise a full-screen dialog explains the need for access. Each text falls back to its
     * English default when its static key gives an empty string.
     */
    private fun doNotDisturbPermission(){
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager.isNotificationPolicyAccessGranted()) {
            setAlarm()
            return
        }

        var header = Utils.getStaticString("COMMON_ATTENTION_ALERT_MESSAGE_DESCRIPTION").ifEmpty { "Warning" }
        var content = Utils.getStaticString("COMMON_ALARM_SETTINGS_WARNING").ifEmpty { "Please make sure that the Settings> Applications> Special App Access> Do Not Disturb permission is enabled, otherwise your alarms may not sound." }
        var never = Utils.getStaticString("COMMON_NEVER_ASK_AGAIN").ifEmpty { "Never Ask Again" }
        var cancel = Utils.getStaticString("COMMON_CANCEL_BUTTON_ANDROID").ifEmpty { "Cancel" }
        var settings = Utils.getStaticString("COMMON_GO_TO_SETTINGS").ifEmpty { "Go To Settings" }

        googleFitDialog = Dialog(this, android.R.style.Theme_Light)
        googleFitDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        googleFitDialog!!.setContentView(R.layout.do_not_disturb_layout)

        val textViewTitle = googleFitDialog!!.findViewById(R.id.do_not_disturb_header) as CustomTextViewBold
        textViewTitle.text = header

        val textViewDoNotDisturbContent = googleFitDialog!!.findViewById(R.id.do_not_disturb_detail) as TextViewRegular
        textViewDoNotDisturbContent.text = content

        val dontAskAgain = googleFitDialog!!.findViewById(R.id.dont_ask_again) as TextViewRegular
        dontAskAgain.setText(never)

        val textViewDoNotDisturbCancel = googleFitDialog!!.findViewById(R.id.do_not_disturb_cancel) as TextViewRegular
        textViewDoNotDisturbCancel.setText(cancel)

        val textViewCompleteSettings = googleFitDialog!!.findViewById(R.id.do_not_disturb_settings) as TextViewRegular
        textViewCompleteSettings.setText(settings)

        // Opens the access request, then disables the button so it cannot launch the settings
        // screen a second time.
        googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_settings).setOnClickListener {

            requestMutePhonePermsAndMutePhone()
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_settings).isEnabled = false
        }

        // Cancel saves the alarm anyway, without access.
        googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_cancel).setOnClickListener {
            setAlarm()
        }

        // Flips the "doNotDisturbAsk" preference and its icon together; while it is true, the save
        // button skips this dialog and saves directly.
        googleFitDialog!!.findViewById<LinearLayout>(R.id.dont_ask_again_layout).setOnClickListener {
            if (SelvoLor.getInstance().getAresPreferences()?.getBoolean("doNotDisturbAsk")!!) {
                googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_unclick_icon)
                SelvoLor.getInstance().getAresPreferences()?.setBoolean("doNotDisturbAsk", false)
            } else {
                googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_click_icon)
                SelvoLor.getInstance().getAresPreferences()?.setBoolean("doNotDisturbAsk", true)
            }
        }
        // Sets the initial icon from the stored preference so it matches the state the toggle
        // above will flip.
        if (SelvoLor.getInstance().getAresPreferences()?.getBoolean("doNotDisturbAsk")!!) {
            googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_click_icon)
        } else {
            googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_unclick_icon)
        }
        googleFitDialog!!.show()
    }

    /**
     * Every save path ends here: direct saves, cancel in the dialog, granted access, and the
     * return from the settings screen. It dismisses the dialog if one exists, stores the alarm,
     * marks "completedSettings" as true, and closes the screen with onBackPressed.
     */
    private fun setAlarm(){
        googleFitDialog?.dismiss()

        // An id of 0 marks an alarm not yet stored, which is also the case initViews uses to
        // default to the maximum volume.
        if (AlarmItem.id == 0) {
            alarmViewModel!!.addAlarm(1)
        } else {
            alarmViewModel!!.updateAlarm(1)
        }

        SelvoLor.getInstance().getAresPreferences()?.setBoolean("completedSettings", true)

        binding!!.saveOrUpdateAlarm.isClickable = false

        onBackPressed()
    }

    /**
     * The alarm is saved after any return from the settings screen, whatever the result code and
     * whether or not access was granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ON_DO_NOT_DISTURB_CALLBACK_CODE == requestCode) {
            setAlarm()
        }
    }
    /**
     * A SecurityException from the request is caught and ignored, so in that case nothing is saved
     * and the dialog stays open.
     */
    private fun requestMutePhonePermsAndMutePhone() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp()
                }
            }
        } catch (e: SecurityException) {
        }

    }

    /**
     * If access is granted, it saves at once and sets "doNotDisturbAsk" to true so later saves
     * skip the dialog. Otherwise it opens the system notification policy access screen, and the
     * save happens in onActivityResult.
     */
    private fun requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp() {
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return
        }
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.isNotificationPolicyAccessGranted) {
            setAlarm()
            SelvoLor.getInstance().getAresPreferences()?.setBoolean("doNotDisturbAsk", true)
        } else {
            //nothing else to do but request and wait for callback
            startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), ON_DO_NOT_DISTURB_CALLBACK_CODE);


        }
    }

    override fun onResume() {
        super.onResume()
        // initViews runs again on every resume, re-inflating the layout and re-reading AlarmItem,
        // so choices made in the repeat, delay, duty or sound screens show up on return. The
        // current AlarmItem.sound_level is kept.
        initViews()
    }

    /**
     * Shared by every button that initViews wires up. Before acting, it may show an interstitial
     * ad: only when Utils.showAdAlarm is set and isUserPremium is not true, so a null result
     * counts as not premium.
     */
    private val clickListener = View.OnClickListener { view ->
        if (cacheManager.isUserPremium() != true && Utils.showAdAlarm) {
            InterstitialAdFactory.getInstance()?.showAd()
        }

        when (view?.id) {
            R.id.close_settings -> onBackPressed()
            // The duty, repeat, delay and sound screens edit AlarmItem; coming back triggers
            // onResume, which redraws this screen from the new values.
            R.id.duties_selected -> startActivity(
                Intent(
                    this@AlarmSettingsActivity,
                    DutiesListActivity::class.java
                )
            )
            R.id.repeat_settings -> startActivity(
                Intent(
                    this@AlarmSettingsActivity,
                    RepeatActivity::class.java
                )
            )
            R.id.delayed_settings -> startActivity(
                Intent(
                    this@AlarmSettingsActivity,
                    DelayedSettingsActivity::class.java
                )
            )
            R.id.select_alarm_sound -> startActivity(
                Intent(
                    this@AlarmSettingsActivity,
                    RingtoneSelectedActivity::class.java
                )
            )
            // On API 23 and up with "doNotDisturbAsk" false, the save goes through the permission
            // dialog. Otherwise, including on every device below API 23, it saves directly.
            R.id.save_or_update_alarm -> {
                //set alarm...
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && SelvoLor.getInstance().getAresPreferences()!!.getBoolean("doNotDisturbAsk")!! == false) {
                    doNotDisturbPermission()
                } else {
                    setAlarm()
                }

            }
        }
    }
}
