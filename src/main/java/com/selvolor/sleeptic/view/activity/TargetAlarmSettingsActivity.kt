/*
 * Edits the target-sleep alarm. The user picks which weekdays count, sets the alarm volume and
 * chooses how long before bedtime a reminder fires, then saves. Weekday choices live in the
 * sleepTargetDays preference map, which is written back on every tap. Volume goes straight into
 * AlarmItem.sound_level, while the reminder offset stays in the notificationRememberTime field
 * until save. On API 23 and up, saving first passes through a Do Not Disturb access prompt unless
 * the doNotDisturbAsk preference is set; setAlarm then encodes the weekdays, stores the offset,
 * updates the alarm and closes the screen. initViews rebuilds the whole layout on both onCreate
 * and onResume.
 */
package com.selvolor.sleeptic.view.activity

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.AlarmRememberTimeListLayoutBinding
import com.selvolor.sleeptic.databinding.TargetAlarmSettingLayoutBinding
import com.selvolor.sleeptic.helper.CustomTextViewBold
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager
import java.util.HashMap
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The activity is itself the click listener only for the seven weekday buttons; every other button
 * goes through clickListener. KoinComponent is what lets cacheManager be injected.
 */
class TargetAlarmSettingsActivity : AppCompatActivity(), View.OnClickListener, KoinComponent {

    /**
     * Assigned in initViews before the seek bar asks for the alarm stream's maximum; being
     * lateinit, reading it before initViews has run throws.
     */
    internal lateinit var mAudioManager: AudioManager
    /**
     * Replaced on every initViews call because setContentView inflates a fresh layout each time,
     * so all view access must go through the current binding.
     */
    private var binding: TargetAlarmSettingLayoutBinding? = null
    var alarmViewModel: AlarmViewModel? = null
    /**
     * Bedtime-reminder picker built by delayedList; a new one is created only when none exists or
     * the previous one is not showing.
     */
    private var dialog: Dialog? = null
    private var dialogImprovement: Dialog? = null
    /**
     * Reminder lead time in milliseconds, where 0 means at sleep time; the default is 15 * 60 *
     * 1000 = 900,000. Only setAlarm persists it, as a string under listen_before_sleep_time.
     */
    private var notificationRememberTime: Int? = 15 * 60 * 1000
    /**
     * Holds the Do Not Disturb prompt so setAlarm can dismiss it whichever button led to the save.
     */
    var googleFitDialog: Dialog? = null
    /**
     * Stored instead of 0 when the volume slider reaches 0, so moving the slider fully down saves
     * 1.
     */
    var minSoundLevel: Int = 1

    // request code for the notification policy access settings screen
    private val ON_DO_NOT_DISTURB_CALLBACK_CODE = 2112

    /**
     * Injected through Koin; it supplies the premium flag checked before ads and the static key
     * map bound into the layout.
     */
    private val cacheManager: CacheManager by inject()

    /**
     * Handles the non-weekday buttons. For non-premium users with Utils.showAdAlarm set, an
     * interstitial is shown first on every tap, including close and save.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {

            if (!cacheManager.isUserPremium && Utils.showAdAlarm) {
                InterstitialAdFactory.instance?.showAd()
            }

            // Sub-screens are opened with plain startActivity; when they close, onResume rebuilds
            // this screen from AlarmItem and the preferences.
            when (view?.id) {
                R.id.close_settings -> {
                    onBackPressed()
                }

                R.id.duties_selected -> {
                    val intent = Intent(this@TargetAlarmSettingsActivity, DutiesListActivity::class.java)
                    startActivity(intent)
                }

                R.id.repeat_settings -> {
                    val intent = Intent(this@TargetAlarmSettingsActivity, RepeatActivity::class.java)
                    startActivity(intent)
                }

                R.id.delayed_settings -> {
                    val intent = Intent(this@TargetAlarmSettingsActivity, DelayedSettingsActivity::class.java)
                    startActivity(intent)
                }

                R.id.remaining_list -> {
                    delayedList()
                }

                R.id.select_alarm_sound -> {
                    val intent = Intent(this@TargetAlarmSettingsActivity, RingtoneSelectedActivity::class.java)
                    startActivity(intent)
                }

                R.id.save_or_update_alarm -> {
                    // API 23 and above go through the Do Not Disturb prompt; lower levels save
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A false doNotDisturbAsk means the prompt has not been suppressed, so the
                        // permission flow runs and this click ends here; that flow calls setAlarm
                        // itself when the user proceeds. A null preferences object makes the !!
                        // throw.
                        if (!SelvoLor.instance.aresPreferences?.getBoolean("doNotDisturbAsk")!!) {
                            doNotDisturbPermission()
                            return
                        } else {
                            setAlarm()
                        }
                    } else {
                        setAlarm()
                    }
                }
            }

        }
    }

    /**
     * Weekday toggle. It works on a mutable copy of sleepTargetDays, flips the tapped day and
     * recolours its button: white text on the clicked background means selected, blue text on the
     * plain background means not. The whole copy is then written back. Because initViews seeds all
     * seven keys when the preference is null, the lookups here expect the map and its keys to
     * exist; a missing key for any day but Monday makes the !! throw.
     */
    override fun onClick(v: View?) {
        val hashMap = SelvoLor.instance.aresPreferences?.sleepTargetDays?.toMutableMap()

        when (v!!.id) {
            binding!!.sun.id -> {
                val newValue: Boolean
                newValue = !hashMap!!["sundaySleepTarget"]!!
                hashMap["sundaySleepTarget"] = newValue
                if (hashMap["sundaySleepTarget"]!!) {
                    binding?.sun?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.sun?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.sun?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.sun?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.mon!!.id -> {
                val newValue: Boolean
                // Monday alone reads a missing entry as true, so the first tap on an absent Monday
                // stores false; an existing value is simply flipped, as for the other days.
                newValue = hashMap!!["mondaySleepTarget"] ?: true
                hashMap["mondaySleepTarget"] = !newValue
                if (hashMap["mondaySleepTarget"]!!) {
                    binding?.mon?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.mon?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.mon?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.mon?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.tue!!.id -> {
                val newValue: Boolean
                newValue = !hashMap!!["tuesdaySleepTarget"]!!
                hashMap["tuesdaySleepTarget"] = newValue
                if (hashMap["tuesdaySleepTarget"]!!) {
                    binding?.tue?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.tue?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.tue?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.tue?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.wed!!.id -> {
                val newValue: Boolean
                newValue = !hashMap!!["wednesdaySleepTarget"]!!
                hashMap["wednesdaySleepTarget"] = newValue
                if (hashMap["wednesdaySleepTarget"]!!) {
                    binding?.wed?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.wed?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.wed?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.wed?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.thu!!.id -> {
                val newValue: Boolean
                newValue = !hashMap!!["thursdaySleepTarget"]!!
                hashMap["thursdaySleepTarget"] = newValue
                if (hashMap["thursdaySleepTarget"]!!) {
                    binding?.thu?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.thu?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.thu?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.thu?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.fri!!.id -> {
                val newValue: Boolean
                newValue = !hashMap!!["fridaySleepTarget"]!!
                hashMap["fridaySleepTarget"] = newValue
                if (hashMap["fridaySleepTarget"]!!) {
                    binding?.fri?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.fri?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.fri?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.fri?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.sat!!.id -> {
                val newValue: Boolean
                newValue = !hashMap!!["saturdaySleepTarget"]!!
                hashMap["saturdaySleepTarget"] = newValue
                if (hashMap["saturdaySleepTarget"]!!) {
                    binding?.sat?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.sat?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                } else {
                    binding?.sat?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.sat?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }
        }
        // The edited map is handed back to the sleepTargetDays setter after every tap, so the selection
        // follows each toggle without waiting for save.
        SelvoLor.instance.aresPreferences?.sleepTargetDays = hashMap!!

    }

    /**
     * In the Android lifecycle onResume follows onCreate and calls initViews again, so on first
     * start the layout is inflated twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@TargetAlarmSettingsActivity.overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        initViews()

        // The introduction dialog keeps appearing until its Understand button sets this flag; its
        // close icon leaves the flag unset.
        if (!SelvoLor.instance.aresPreferences?.getBoolean("improvement_target_alarm_dialog")!!) {
            showImprovement()
        }

        binding!!.saveOrUpdateAlarm.isClickable = false
    }

    /**
     * Runs from onCreate and again from every onResume. The layout is inflated anew each time, so
     * listeners, labels, volume and day colours are all rebuilt from AlarmItem and the
     * preferences. notificationRememberTime is reloaded from the stored reminder time shown here.
     */
    private fun initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.target_alarm_setting_layout)
        binding?.staticKeys = cacheManager.getStaticKeys()
        alarmViewModel = ViewModelProviders.of(this@TargetAlarmSettingsActivity).get(AlarmViewModel::class.java)
        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        binding?.closeSettings!!.setOnClickListener(clickListener)
        binding?.dutiesSelected!!.setOnClickListener(clickListener)
        binding?.delayedSettings!!.setOnClickListener(clickListener)
        binding?.selectAlarmSound!!.setOnClickListener(clickListener)
        binding?.saveOrUpdateAlarm!!.setOnClickListener(clickListener)
        binding?.remainingList!!.setOnClickListener(clickListener)
        binding?.sun?.setOnClickListener(this)
        binding?.mon?.setOnClickListener(this)
        binding?.tue?.setOnClickListener(this)
        binding?.wed?.setOnClickListener(this)
        binding?.thu?.setOnClickListener(this)
        binding?.fri?.setOnClickListener(this)
        binding?.sat?.setOnClickListener(this)
        // The slider's range is 0 to the alarm stream's maximum, so the stored sound_level is on
        // that stream's own scale; for example, it runs 0..7 on a device whose maximum is 7.
        binding?.seekBarVolumeSettings?.max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        // Shows AlarmItem.delayed followed by the COMMON_MINUTES static key.
        binding?.delayedMinute?.text = "${AlarmItem.delayed} ${cacheManager.getStaticKeys()?.get("COMMON_MINUTES")}"

        // A stored level of 0 is shown as full volume. Progress is set before the listener below
        // is attached, so this assignment does not write back into AlarmItem.sound_level through
        // it.
        if (AlarmItem.sound_level == 0) {
            binding?.seekBarVolumeSettings?.progress = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        } else {
            binding?.seekBarVolumeSettings?.progress = AlarmItem.sound_level
        }

        // When Utils.secondsBeforeSleep is 0, the label reads "at sleep time" and the field is 0.
        // Otherwise the stored millisecond string is reloaded, defaulting to 900000. Example: a
        // stored "2700000" gives 2,700,000 / 60,000 = 45 in the label. A non-numeric stored string
        // makes toInt throw.
        if (Utils.secondsBeforeSleep.toInt() == 0) {
            binding?.reminderMinute?.text = Utils.getStaticString("TARGET_REMINDER_TIME")
            notificationRememberTime = 0
        } else {
            val timeSeconds = SelvoLor.instance.aresPreferences?.getString("listen_before_sleep_time")
                    ?: (15 * 60 * 1000).toString()
            notificationRememberTime = timeSeconds.toInt()
            binding?.reminderMinute?.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "${timeSeconds.toInt() / (60 * 1000)}")
        }

        binding?.seekBarVolumeSettings?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

            // Writes into AlarmItem on every change, before any save; a progress of 0 is replaced
            // by minSoundLevel.
            override fun onProgressChanged(seekBar: SeekBar, volume: Int, fromUser: Boolean) {
                AlarmItem.sound_level = volume
                if (volume == 0) {
                    AlarmItem.sound_level = minSoundLevel
                }
            }
        })

        // Colours each weekday from the stored map; the !! on each key means a stored map that
        // lacks a day throws.
        var hashMap = SelvoLor.instance.aresPreferences?.sleepTargetDays
        if (hashMap != null) {
            if (hashMap["sundaySleepTarget"]!!) {
                binding?.sun?.setTextColor(Color.parseColor("#ffffff"))
                binding?.sun?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.sun?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.sun?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["mondaySleepTarget"]!!) {
                binding?.mon?.setTextColor(Color.parseColor("#ffffff"))
                binding?.mon?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.mon?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.mon?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["tuesdaySleepTarget"]!!) {
                binding?.tue?.setTextColor(Color.parseColor("#ffffff"))
                binding?.tue?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.tue?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.tue?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["wednesdaySleepTarget"]!!) {
                binding?.wed?.setTextColor(Color.parseColor("#ffffff"))
                binding?.wed?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.wed?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.wed?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["thursdaySleepTarget"]!!) {
                binding?.thu?.setTextColor(Color.parseColor("#ffffff"))
                binding?.thu?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.thu?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.thu?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["fridaySleepTarget"]!!) {
                binding?.fri?.setTextColor(Color.parseColor("#ffffff"))
                binding?.fri?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.fri?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.fri?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["saturdaySleepTarget"]!!) {
                binding?.sat?.setTextColor(Color.parseColor("#ffffff"))
                binding?.sat?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            } else {
                binding?.sat?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.sat?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }

        } else {
            // With no stored map yet, every day defaults to selected and the map is persisted at
            // once, so onClick and setAlarm find all seven keys.
            hashMap = HashMap()
            hashMap["sundaySleepTarget"] = true
            binding?.sun?.setTextColor(Color.parseColor("#ffffff"))
            binding?.sun?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            hashMap["mondaySleepTarget"] = true
            binding?.mon?.setTextColor(Color.parseColor("#ffffff"))
            binding?.mon?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            hashMap["tuesdaySleepTarget"] = true
            binding?.tue?.setTextColor(Color.parseColor("#ffffff"))
            binding?.tue?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            hashMap["wednesdaySleepTarget"] = true
            binding?.wed?.setTextColor(Color.parseColor("#ffffff"))
            binding?.wed?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            hashMap["thursdaySleepTarget"] = true
            binding?.thu?.setTextColor(Color.parseColor("#ffffff"))
            binding?.thu?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            hashMap["fridaySleepTarget"] = true
            binding?.fri?.setTextColor(Color.parseColor("#ffffff"))
            binding?.fri?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            hashMap["saturdaySleepTarget"] = true
            binding?.sat?.setTextColor(Color.parseColor("#ffffff"))
            binding?.sat?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            SelvoLor.instance.aresPreferences?.sleepTargetDays = hashMap
        }
    }

    /**
     * Shows the bedtime reminder picker at the bottom of the screen. Picking an option only
     * updates the label and notificationRememberTime, and nothing is persisted until setAlarm;
     * Cancel dismisses with no change.
     */
    private fun delayedList() {
        val mContext = this@TargetAlarmSettingsActivity
        val li = LayoutInflater.from(mContext)
        // Inflated against the activity root for layout parameters but not attached to it (false);
        // the AlertDialog takes the view through setView.
        val dialogBinding: AlarmRememberTimeListLayoutBinding = DataBindingUtil.inflate(li, R.layout.alarm_remember_time_list_layout, binding?.root as ViewGroup, false)
        val alertDialogBuilder = AlertDialog.Builder(mContext, R.style.MyAlertDialogStyleList)
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setView(dialogBinding.root)
        // An existing dialog that is still showing is kept; otherwise a new one is created from
        // this builder.
        if (dialog == null || dialog?.isShowing == false) {
            dialog = alertDialogBuilder.create()
        }
        dialogBinding.alertTitle.text = Utils.getStaticString("BED_TIME_REMINDER")
        dialogBinding.alertSubMessage.text = Utils.getStaticString("BED_TIME_REMINDER_DESCRIPTION")
        dialogBinding.sleepTime.text = Utils.getStaticString("TARGET_REMINDER_TIME")
        dialogBinding.cancelButton.text = Utils.getStaticString("COMMON_CANCEL_BUTTON")
        dialogBinding.fiveteenMinute.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "15")
        dialogBinding.thirtyMinute.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "30")
        dialogBinding.fortyFiveMinute.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "45")
        dialogBinding.aHundred.text = Utils.getStaticString("HOUR_AGO").replace("{x}", "1")

        dialogBinding.alertSubMessage.text = Utils.getStaticString("BED_TIME_REMINDER_DESCRIPTION")
        dialogBinding.alertSubMessage.text = Utils.getStaticString("BED_TIME_REMINDER_DESCRIPTION")
        dialogBinding.alertSubMessage.text = Utils.getStaticString("BED_TIME_REMINDER_DESCRIPTION")
        dialogBinding.alertSubMessage.text = Utils.getStaticString("BED_TIME_REMINDER_DESCRIPTION")

        // Maps each option to milliseconds: sleep time is 0, then 15, 30, 45 and 60 minutes, e.g.
        // 45 * 60 * 1000 = 2,700,000. The 60-minute option labels itself with HOUR_AGO and 1.
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    dialogBinding.cancelButton.id -> dialog?.dismiss()
                    dialogBinding.sleepTime.id -> {
                        binding?.reminderMinute?.text = Utils.getStaticString("TARGET_REMINDER_TIME")
                        notificationRememberTime = 0
                        dialog?.dismiss()
                    }

                    dialogBinding.fiveteenMinute.id -> {
                        binding?.reminderMinute?.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "15")
                        notificationRememberTime = 15 * 60 * 1000
                        dialog?.dismiss()
                    }

                    dialogBinding.thirtyMinute.id -> {
                        binding?.reminderMinute?.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "30")
                        notificationRememberTime = 30 * 60 * 1000
                        dialog?.dismiss()
                    }

                    dialogBinding.fortyFiveMinute.id -> {
                        binding?.reminderMinute?.text = Utils.getStaticString("TARGET_REMINDER_TIME_BEFORE").replace("{x}", "45")
                        notificationRememberTime = 45 * 60 * 1000
                        dialog?.dismiss()
                    }

                    dialogBinding.aHundred.id -> {
                        binding?.reminderMinute?.text = Utils.getStaticString("HOUR_AGO").replace("{x}", "1")
                        notificationRememberTime = 60 * 60 * 1000
                        dialog?.dismiss()
                    }
                }
            }
        }
        dialogBinding.cancelButton.setOnClickListener(listener)
        dialogBinding.sleepTime.setOnClickListener(listener)
        dialogBinding.fiveteenMinute.setOnClickListener(listener)
        dialogBinding.thirtyMinute.setOnClickListener(listener)
        dialogBinding.fortyFiveMinute.setOnClickListener(listener)
        dialogBinding.aHundred.setOnClickListener(listener)
        // Window attributes are changed before show, so the dialog opens at the bottom edge with
        // no vertical offset.
        val params = dialog?.window?.attributes
        if (params != null)
            params.gravity = Gravity.BOTTOM
        if (params != null)
            params.y = 0
        dialog?.show()
    }

    /**
     * If notification policy access is already granted, this saves at once. Otherwise it shows a
     * dialog whose texts fall back to fixed English when a static key lookup is empty. Go To
     * Settings starts the access request, Cancel saves without access, and the Never Ask Again row
     * toggles doNotDisturbAsk, which the save button checks to skip this prompt next time.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun doNotDisturbPermission() {
        val notificationManager: NotificationManager

        notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager.isNotificationPolicyAccessGranted) {
            setAlarm()
        } else {

            val message = if (Utils.getStaticString("COMMON_ATTENTION_ALERT_MESSAGE_DESCRIPTION").isEmpty())
                "Warning"
            else
                Utils.getStaticString("COMMON_ATTENTION_ALERT_MESSAGE_DESCRIPTION")

            val submessage = if (Utils.getStaticString("COMMON_ALARM_SETTINGS_WARNING").isEmpty())
                "Please make sure that the Settings> Applications> Special App Access> Do Not Disturb permission is enabled, otherwise your alarms may not sound."
            else
                Utils.getStaticString("COMMON_ALARM_SETTINGS_WARNING")

            val dontAskAgain = if (Utils.getStaticString("COMMON_NEVER_ASK_AGAIN").isEmpty())
                "Never Ask Again"
            else
                Utils.getStaticString("COMMON_NEVER_ASK_AGAIN")

            val cancel = if (Utils.getStaticString("COMMON_CANCEL_BUTTON_ANDROID").isEmpty())
                "Cancel"
            else
                Utils.getStaticString("COMMON_CANCEL_BUTTON_ANDROID")

            val goToSettings = if (Utils.getStaticString("COMMON_GO_TO_SETTINGS").isEmpty())
                "Go To Settings"
            else
                Utils.getStaticString("COMMON_GO_TO_SETTINGS")

            // Built with the activity-style Theme_Light rather than a dialog theme, and kept in
            // googleFitDialog so setAlarm can dismiss it.
            googleFitDialog = Dialog(this, android.R.style.Theme_Light)
            googleFitDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            googleFitDialog!!.setContentView(R.layout.do_not_disturb_layout)
            googleFitDialog!!.findViewById<CustomTextViewBold>(R.id.do_not_disturb_header).text = message
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_detail).text = submessage
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.dont_ask_again).text = dontAskAgain
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_cancel).text = cancel
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_settings).text = goToSettings
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_settings).setOnClickListener {
                requestMutePhonePermsAndMutePhone()
            }

            // Cancel still saves, leaving the alarm set without policy access.
            googleFitDialog!!.findViewById<TextViewRegular>(R.id.do_not_disturb_cancel).setOnClickListener {
                setAlarm()
            }

            // Toggles the stored flag and the check icon together; toggling neither closes the
            // dialog nor saves.
            googleFitDialog!!.findViewById<LinearLayout>(R.id.dont_ask_again_layout).setOnClickListener {
                if (SelvoLor.instance.aresPreferences?.getBoolean("doNotDisturbAsk")!!) {
                    googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_unclick_icon)
                    SelvoLor.instance.aresPreferences?.setBoolean("doNotDisturbAsk", false)
                } else {
                    googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_click_icon)
                    SelvoLor.instance.aresPreferences?.setBoolean("doNotDisturbAsk", true)
                }
            }

            // The icon starts out mirroring the flag's current value.
            if (SelvoLor.instance.aresPreferences?.getBoolean("doNotDisturbAsk")!!) {
                googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_click_icon)
            } else {
                googleFitDialog!!.findViewById<ImageView>(R.id.dont_ask_again_icon).setBackgroundResource(R.drawable.dont_ask_again_unclick_icon)
            }

            googleFitDialog!!.show()
        }
    }

    /**
     * Encodes the selected weekdays as seven comma-separated 0/1 digits starting on Sunday; for
     * example, only Sunday and Saturday selected gives "1,0,0,0,0,0,1". A missing key counts as 0
     * because each check compares with true. The string and the reminder offset are stored only
     * when the weekday map exists. The rest always runs: the prompt is dismissed,
     * updateTargetAlarm and setRemindingSleepTime are called, completedSettings is set, and the
     * screen closes through onBackPressed.
     */
    private fun setAlarm() {
        val hashMap = SelvoLor.instance.aresPreferences?.sleepTargetDays
        if (hashMap != null) {
            var repeat = if (hashMap["sundaySleepTarget"] == true) {
                "1,"
            } else {
                "0,"
            }

            repeat = if (hashMap["mondaySleepTarget"] == true) {
                "${repeat}1,"
            } else {
                "${repeat}0,"
            }

            repeat = if (hashMap["tuesdaySleepTarget"] == true) {
                "${repeat}1,"
            } else {
                "${repeat}0,"
            }

            repeat = if (hashMap["wednesdaySleepTarget"] == true) {
                "${repeat}1,"
            } else {
                "${repeat}0,"
            }

            repeat = if (hashMap["thursdaySleepTarget"] == true) {
                "${repeat}1,"
            } else {
                "${repeat}0,"
            }

            repeat = if (hashMap["fridaySleepTarget"] == true) {
                "${repeat}1,"
            } else {
                "${repeat}0,"
            }

            // Saturday is the last digit, so it gets no trailing comma.
            repeat = if (hashMap["saturdaySleepTarget"] == true) {
                "${repeat}1"
            } else {
                "${repeat}0"
            }

            AlarmItem.repeat = repeat
            // Persisted as a millisecond string, the format initViews parses back with toInt.
            SelvoLor.instance.aresPreferences?.setString("listen_before_sleep_time", notificationRememberTime.toString())
        }

        if (googleFitDialog != null) {
            googleFitDialog!!.dismiss()
        }
        // AlarmItem.repeat has already been assigned above when these calls run; alarmViewModel is
        // set in initViews, so the !! holds once the activity has been created.
        alarmViewModel!!.updateTargetAlarm()
        GenerateAlarm().setRemindingSleepTime(this@TargetAlarmSettingsActivity)
        SelvoLor.instance.aresPreferences?.setBoolean("completedSettings", true)
        binding!!.saveOrUpdateAlarm.isClickable = false
        onBackPressed()

    }

    /**
     * Returning from the notification policy settings screen saves the alarm whatever the
     * resultCode is and whether or not access was granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (ON_DO_NOT_DISTURB_CALLBACK_CODE == requestCode) {
            setAlarm()
        }
    }

    /**
     * Reached from the prompt's Go To Settings button. A SecurityException from the request is
     * caught, after which the click does nothing further.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestMutePhonePermsAndMutePhone() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp()
            }
        } catch (e: SecurityException) {
        }

    }


    /**
     * With access already granted, this saves and sets doNotDisturbAsk so later saves skip the
     * prompt. Otherwise it opens the system access screen with ON_DO_NOT_DISTURB_CALLBACK_CODE, so
     * that onActivityResult saves on return.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp() {
        val notificationManager: NotificationManager
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
        // notification policy access exists only from API 23 on
            return

        notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (notificationManager.isNotificationPolicyAccessGranted) {
            setAlarm()
            SelvoLor.instance.aresPreferences?.setBoolean("doNotDisturbAsk", true)
        } else {
            // Open Setting screen to ask for permission
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            startActivityForResult(intent, ON_DO_NOT_DISTURB_CALLBACK_CODE)
        }
    }

    /**
     * Introduction to the target sleep alarm, shown from onCreate while
     * improvement_target_alarm_dialog is unset. Back and outside touches do not dismiss it; only
     * its two buttons do. It sits at the top of the screen with a 0.9 dim behind it.
     */
    private fun showImprovement() {
        val builder = AlertDialog.Builder(this@TargetAlarmSettingsActivity, R.style.ImprovementAlertDialogStyleList)
        val layoutInflater = layoutInflater
        builder.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.improvement_target_alarm_layout, null)
        builder.setView(view)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (dialogImprovement == null || dialogImprovement?.isShowing == false) {
            dialogImprovement = builder.create()
        }

        val alertTitle = view.findViewById<CustomTextViewBold>(R.id.alertTitle)
        val alertDescription = view.findViewById<TextViewRegular>(R.id.alertDescription)
        val saveButton = view.findViewById<CustomTextViewBold>(R.id.saveButton)
        val cancelButton = view.findViewById<ImageView>(R.id.cancelButton)

        alertTitle.text = Utils.getStaticString("TARGET_SLEEP_ALARM")
        alertDescription.text = Utils.getStaticString("TARGET_SLEEP_ALARM_TITLE")
        saveButton.text = Utils.getStaticString("UNDERSTAND_BUTTON")

        // Understand sets the flag, so onCreate stops showing this dialog.
        saveButton.setOnClickListener {
            if (dialogImprovement != null) {
                SelvoLor.instance.aresPreferences?.setBoolean("improvement_target_alarm_dialog", true)
                dialogImprovement?.dismiss()
            }
        }

        // Closing leaves the flag unset, so the dialog returns the next time the activity is
        // created.
        cancelButton.setOnClickListener {
            if (dialogImprovement != null) {
                dialogImprovement?.dismiss()
            }
        }

        val params = dialogImprovement?.window?.attributes
        if (params != null)
            params.gravity = Gravity.TOP
        if (params != null)
            params.y = 0

        dialogImprovement?.window?.setDimAmount(0.9f)
        dialogImprovement?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogImprovement?.show()
    }

    /**
     * Rebuilds the screen each time it comes to the foreground. Labels and the slider are re-read
     * from AlarmItem and the preferences, such as AlarmItem.delayed, so they show any change made
     * while another activity was on top.
     */
    override fun onResume() {
        super.onResume()
        initViews()
    }
}
