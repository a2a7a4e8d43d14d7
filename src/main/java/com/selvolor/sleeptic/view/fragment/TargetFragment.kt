/*
 * Shows a circular dial on which the user sets a bedtime and a wake-up time, displays the span
 * between them, and on confirmation saves the dial positions and times to preferences and
 * reschedules reminders. The dial's listener feeds sleepTime and wakeupTime, which update
 * startDate and endDate and call setDiff to recompute hours and minutes. swapListener decides
 * whether a change counts as confirmed, asking through a dialog when only the wake-up handle
 * moved. setDiff with completed saves state and reminders, and with wakeupEdit as well it also
 * updates the target alarm and notifies MainActivity. Sliding opens sleep mode, and coming back
 * from it shows a landing page to non-premium users.
 */
package com.selvolor.sleeptic.view.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.FragmentWeekendTargetBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.CircleAlarmTimerView
import com.selvolor.sleeptic.helper.CustomTextViewBold
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.getDefaultWakeupTime
import com.selvolor.sleeptic.helper.stringToHourTimeConvert
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.activity.SleepModeActivity
import com.selvolor.sleeptic.view.activity.TargetAlarmSettingsActivity
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import ng.max.slideview.SlideView
import org.koin.core.KoinComponent
import java.text.ParseException
import java.util.Calendar

class TargetFragment : BaseFragment(), View.OnClickListener, KoinComponent {

    /**
     * Kept across onCreateView calls, so the layout is inflated and wired only once per fragment
     * instance.
     */
    internal var binding: FragmentWeekendTargetBinding? = null
    /**
     * Reused while it is showing; onStop checks it so an unanswered confirmation does not get
     * saved.
     */
    internal var dialog: Dialog? = null
    /**
     * Created in onCreate and added to the frame in initView, so it must exist before the first
     * onCreateView. The cancel button replaces it with a new instance.
     */
    internal var circleAlarmTimerView: CircleAlarmTimerView? = null
    /**
     * Last wake-up text reported by the dial, substituted for {x} in the warning message.
     */
    internal var selectedWakeupTime: String? = null
    internal var alarmViewModel: AlarmViewModel? = null
    /**
     * Kept so wakeupTime can update the warning text of a dialog that is already built.
     */
    internal var alertSubMessage: TextViewRegular? = null

    /**
     * Only the time of day of these calendars matters: setDiff moves both onto one fixed date
     * before comparing.
     */
    var startDate: Calendar? = Calendar.getInstance()
    var endDate: Calendar? = Calendar.getInstance()

    /**
     * Dial angles reported by the callbacks. They stay null until the dial reports and are only
     * written to preferences when they are set.
     */
    internal var mCurrentRadianSleep: Float? = null
    internal var mCurrentRadianWakeup: Float? = null
    internal var mPreRadianSleep: Float? = null
    internal var mPreRadianWakeup: Float? = null
    private var generateAlarm: GenerateAlarm? = null

    /**
     * Defaults to 7 hours in milliseconds (25,200,000). setDiff overwrites it, and
     * setSleepReminding saves it as weekdaysSleepDif.
     */
    private var diffTime = (1000 * 60 * 60 * 7).toLong()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // initView adds the dial to the frame; running it again with the same dial would add a
        // view that already has a parent.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekend_target, container, false)
            initView()
        }


        // Labels are refreshed from the cached static keys on every view creation, even when the
        // binding is reused.
        binding?.sleepTargetTitle?.text = cacheManager.staticKeys?.get("TARGET_SCREEN_TITLE")
        binding?.effHours?.text = cacheManager?.staticKeys?.get("COMMON_HOUR")
        binding?.effMinute?.text = cacheManager?.staticKeys?.get("COMMON_MINUTES")
        binding?.targetWakeupTime?.text = cacheManager.staticKeys?.get("COMMON_WAKEUP_TIME")
        binding?.targetSleepTime?.text = cacheManager.staticKeys?.get("COMMON_BEDTIME")

        // The getDrawable overload that takes a theme exists only from API 21, so older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding?.linearLayout6?.background = context?.resources?.getDrawable(R.drawable.screen_background_color_selector, null)
        } else {
            binding?.linearLayout6?.background = context?.resources?.getDrawable(R.drawable.screen_background_color_selector)
        }

        binding?.targetAlarmSettings?.text = Utils.getStaticString("TARGET_OPTIONS")
        binding?.targetAlarmSettings?.setOnClickListener {
            activity?.let {
                // The button is disabled for one second so repeated taps cannot open several
                // settings screens; the target alarm is requested before the activity starts.
                binding?.targetAlarmSettings?.isEnabled = false
                alarmViewModel?.getTargetAlarm()
                startActivity(Intent(it, TargetAlarmSettingsActivity::class.java))
                Handler().postDelayed({
                    binding?.targetAlarmSettings?.isEnabled = true
                },1000)
            }
        }

        binding?.slideView?.textView?.text = Utils.getStaticString("TARGET_START_SLEEP")
        binding?.slideView?.setOnSlideCompleteListener(object : SlideView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideView) {
                    // A completed slide opens sleep mode with the flag set to true under request
                    // code 1001, which onActivityResult reacts to.
                    val intent = Intent(context, SleepModeActivity::class.java)
                    intent.putExtra("shouldBeShowSharging",true)
                    startActivityForResult(intent, 1001)

            }
        })

        return binding?.root
    }

    /**
     * The dial is built here, before onCreateView runs initView; if no context is attached it
     * stays null and initView's non-null assertion throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (circleAlarmTimerView == null) {
                circleAlarmTimerView = CircleAlarmTimerView(it)
            }
        }

        alarmViewModel = AlarmViewModel()
    }

    override fun onResume() {
        super.onResume()
        // While the stored sleepAnalysisStart flag is true, each resume reopens sleep mode with
        // the flag set to false.
        if (SelvoLor.instance.aresPreferences?.getBoolean("sleepAnalysisStart") == true) {
            val intent = Intent(context, SleepModeActivity::class.java)
            intent.putExtra("shouldBeShowSharging",false)

            startActivityForResult(intent, 1001)
        }
    }

    override fun listener(event: Any) {
        super.listener(event)
        // Only a LandingResult with status BOUGHT closes the landing page; every other event or
        // status is ignored.
        if (event is AresModelWrapper) {
            if (event.name == LandingResult::class.java.simpleName) {
                when ((event.model as LandingResult).status) {
                    LANDINGSTATUS.BOUGHT -> aresLanding.closeLanding()
                    else -> {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from request 1001, whatever its resultCode, shows the landing page with code
        // 1332 to users who are not premium.
        if (1001 == requestCode && !cacheManager.isUserPremium()) {
            aresLanding.showLanding(
                    "TargetPage",
                    LandingType.OTHER,
                    requireActivity() as AppCompatActivity,
                    1332
            )
            { }
        }
    }

    internal fun initView() {
        binding!!.frameLayout.addView(circleAlarmTimerView)
        binding?.backgroundIcon?.setOnClickListener { }
        this.circleAlarmTimerView?.isEditable = true
        this.circleAlarmTimerView!!.setOnTimeChangedListener(object : CircleAlarmTimerView.OnTimeChangedListener {
            // Moving only the wake-up handle needs confirmation through the dialog. Any other
            // combination saves the sleep side at once through setDiff(true, false), without the
            // wake-up values or the alarm update.
            override fun swapListener(circleButtonWakeup: Boolean, circleButtonSleep: Boolean) {
                if (circleButtonWakeup && !circleButtonSleep) {
                    context?.let { contextSafe ->
                        val b = AlertDialog.Builder(contextSafe, R.style.MyAlertDialogStyle)
                        val i = layoutInflater
                        b.setCancelable(false)
                        val alertDialogView = i.inflate(R.layout.alert_dialog_layout, null)
                        b.setView(alertDialogView)
                        alertDialogView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // A new dialog is built only when none exists or the existing one is
                        // hidden.
                        if (dialog != null) {
                            if (dialog?.isShowing == false) {
                                dialog = b.create()
                            }
                        } else {
                            dialog = b.create()
                        }
                        val alertMessage = alertDialogView.findViewById<View>(R.id.alertTitle) as CustomTextViewBold
                        val alertSave = alertDialogView.findViewById<View>(R.id.save_button) as CustomTextViewBold
                        val alertCancel = alertDialogView.findViewById<View>(R.id.cancel_button) as CustomTextViewBold
                        alertSubMessage = alertDialogView.findViewById<View>(R.id.alertSubMessage) as TextViewRegular
                        alertSubMessage?.text = Utils.getStaticString("TARGET_ALARM_WARNING")
                                .replace("{x}", selectedWakeupTime.toString())
                        alertMessage.text = Utils.getStaticString("COMMON_ALARM")
                        alertSave.text = Utils.getStaticString("COMMON_SAVE_BUTTON")
                        // Saving confirms both handles: setDiff(true, true) stores sleep and
                        // wake-up state, updates the target alarm and notifies the host.
                        alertSave.setOnClickListener {
                            setDiff(true, true)
                            if (dialog != null) {
                                dialog?.dismiss()
                            }
                        }
                        alertCancel.text = Utils.getStaticString("COMMON_CANCEL_BUTTON")
                        alertCancel.setOnClickListener {
                            // The dial is removed first so that initView adds only the fresh
                            // instance, which is then wired again and replaces the edited one.
                            binding!!.frameLayout.removeView(circleAlarmTimerView)
                            context?.let { it1 ->
                                circleAlarmTimerView = CircleAlarmTimerView(it1)
                            }
                            initView()
                            if (dialog != null) {
                                dialog?.dismiss()
                            }
                        }
                        dialog?.show()
                    }
                } else {
                    setDiff(true, false)
                }
            }

            // If the text cannot be parsed, startDate keeps its previous value, but the label
            // still shows the new text and the span is recomputed.
            override fun sleepTime(starting: String, mCurrentRadian: Float, mPreRadian: Float) {
                mCurrentRadianSleep = mCurrentRadian
                mPreRadianSleep = mPreRadian
                binding?.startTime!!.text = starting
                try {

                    startDate?.timeInMillis = starting.stringToHourTimeConvert().timeInMillis
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                setDiff(completed = false, wakeupEdit = false)
            }

            override fun wakeupTime(ending: String, mCurrentRadian: Float, mPreRadian: Float) {
                // Also refreshes the warning text of a dialog that is already built, so a
                // confirmation shows the latest wake-up time.
                selectedWakeupTime = ending
                alertSubMessage?.text = Utils.getStaticString("TARGET_ALARM_WARNING")
                        .replace("{x}", ending)

                mCurrentRadianWakeup = mCurrentRadian
                mPreRadianWakeup = mPreRadian
                try {
                    endDate?.timeInMillis = ending.stringToHourTimeConvert().timeInMillis
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                binding!!.endTime.text = ending


                setDiff(completed = false, wakeupEdit = false)
            }
        })
    }

    override fun onClick(v: View?) {
        // Reschedules both reminders without first writing any times to preferences, unlike
        // setSleepReminding.
        generateAlarm = GenerateAlarm()
        context?.let {
            generateAlarm!!.setRemindingSleepTime(it)
            generateAlarm!!.setRemindingWakeupTime(it)
        }

    }

    /**
     * completed means the change should be persisted; wakeupEdit also persists the wake-up side
     * and updates the alarm. Without both dates nothing happens.
     */
    fun setDiff(completed: Boolean, wakeupEdit: Boolean) {
        if(startDate != null && endDate != null){
            // Move both times onto the same date so only the time of day is compared
            val c2 = Calendar.getInstance()
            c2.timeInMillis = startDate!!.timeInMillis
            c2.set(Calendar.YEAR, 2000)
            c2.set(Calendar.MONTH, Calendar.JANUARY)
            // With a lenient Calendar, day 0 resolves to the last day of the previous month; both
            // copies land on the same date, so only the time of day differs.
            c2.set(Calendar.DAY_OF_MONTH, 0)
            val c3 = Calendar.getInstance()
            c3.timeInMillis = endDate!!.timeInMillis
            c3.set(Calendar.YEAR, 2000)
            c3.set(Calendar.MONTH, Calendar.JANUARY)
            c3.set(Calendar.DAY_OF_MONTH, 0)
            // Equal times give a span of 0 and status 0. Bedtime 01:00 and wake 07:30: c2 <= c3,
            // span 6.5 h, status 0. Bedtime 23:00 and wake 07:00: c2 > c3, span 86,400,000 -
            // 57,600,000 = 28,800,000 ms, status 1 for crossing midnight.
            if (c2.timeInMillis <= c3.timeInMillis) {
                if (completed)
                    SelvoLor.instance.aresPreferences?.setInt("sleepDayStatus",0)
                diffTime = c3.timeInMillis - c2.timeInMillis
            } else {
                if (completed)
                    SelvoLor.instance.aresPreferences?.setInt("sleepDayStatus",1)

                diffTime = 24 * 60 * 60 * 1000 - (c2.timeInMillis - c3.timeInMillis)
            }
            val diff = diffTime
            // Minutes are the remainder within the hour; hours are the total count, so 28,800,000
            // ms shows as 8 and 0.
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000)
            binding!!.diffHour.text = diffHours.toString()
            binding!!.diffMinute.text = diffMinutes.toString()

            // The sleep angles and reminders are saved on every confirmed change; the wake-up
            // angles only when wakeupEdit is also true.
            if (completed) {
                if (mCurrentRadianSleep != null) {
                    SelvoLor.instance.aresPreferences?.setFloat("weekdaysSleepTarget",mCurrentRadianSleep!!)
                }
                if(mPreRadianSleep != null){
                    SelvoLor.instance.aresPreferences?.setFloat("weekdaysSleepTargetPrepare",mPreRadianSleep!!)
                }
                setSleepReminding()
            }
            if (wakeupEdit && completed) {
                if (mCurrentRadianWakeup != null) {
                    SelvoLor.instance.aresPreferences?.setFloat("weekdaysWakeupTarget",mCurrentRadianWakeup!!)
                }
                if(mPreRadianWakeup != null){
                    SelvoLor.instance.aresPreferences?.setFloat("weekdaysWakeupTargetPrepare",mPreRadianWakeup!!)
                }
                setSleepReminding()
                // The cast on the next line requires the host activity to be MainActivity.
                updateTargetAlarm()
                (activity as MainActivity).targetAlarmUpdated()
            }
        }


    }

    /**
     * Reads the wake-up millis that setSleepReminding has just stored, or the default wake-up time
     * when none is stored. It takes the hour and minute, stores them in AlarmItem.Factory and
     * passes them to the view model. toLong throws if the stored text is not a number.
     */
    private fun updateTargetAlarm() {
        alarmViewModel?.let {
            var wakeupTime = SelvoLor.instance.aresPreferences!!.getString("weekdaysWakeupTime")
            if (wakeupTime == null) {
                val calendar = Calendar.getInstance()
                wakeupTime = calendar.getDefaultWakeupTime()
            }
            val calendarTemp = Calendar.getInstance()
            calendarTemp.timeInMillis = wakeupTime.toLong()
            AlarmItem.Factory.wake_up_hour = calendarTemp.get(Calendar.HOUR_OF_DAY)
            AlarmItem.Factory.wake_up_minute = calendarTemp.get(Calendar.MINUTE)
            it.updateAlarmTarget(calendarTemp.get(Calendar.HOUR_OF_DAY), calendarTemp.get(Calendar.MINUTE))
        }
    }

    /**
     * Stores the wake-up time, the sleep time and the span as millis strings, then reschedules
     * both reminders through a new GenerateAlarm. Scheduling only happens while a context is
     * attached.
     */
    private fun setSleepReminding() {
        if(startDate != null && endDate != null){
            SelvoLor.instance.aresPreferences?.setString("weekdaysWakeupTime",endDate!!.timeInMillis.toString())

            SelvoLor.instance.aresPreferences?.setString("weekdaysSleepTime",startDate!!.timeInMillis.toString())

            SelvoLor.instance.aresPreferences?.setString("weekdaysSleepDif",diffTime.toString())

            generateAlarm = GenerateAlarm()

            context?.let {
                generateAlarm!!.setRemindingSleepTime(it)
                generateAlarm!!.setRemindingWakeupTime(it)
            }
        }
    }

    companion object {
        /**
         * The fragment gets an empty arguments bundle; nothing here reads it.
         */
        fun newInstance(): TargetFragment {
            val args = Bundle()
            val fragment = TargetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStop() {
        super.onStop()
        // Every stop writes the current dial times and span and reschedules reminders, unless the
        // confirm dialog is still open and unanswered.
        if (dialog?.isShowing != true) {
            setSleepReminding()
        }
    }

    /**
     * No exit animation runs, and the listener is never called.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {}
}
