/*
 * Runs a five-page intro pager and, when the user leaves its last page, saves a first alarm from
 * the stored sleep-target days, schedules the remaining-time notification and opens the main
 * screen. onCreate builds the pager and wires the back and skip buttons. It also sets the reminder
 * alarms, may show an interstitial ad and subscribes to the event bus through disposableListener.
 * onDestroy disposes that subscription. setAlarm fills the static AlarmItem fields and then calls
 * setNextAlarm, which either cancels notification 10033 or passes the "nextAlarm" preference to a
 * notification service chosen by SDK level.
 */
package com.selvolor.sleeptic.view.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.ActivityIntroBinding
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.selvolor.sleeptic.service.NotificationServiceRemainingBeforeOreo
import com.selvolor.sleeptic.service.NotificationServiceRemainingThenOreo
import com.selvolor.sleeptic.view.adapter.IntroPagerAdapter
import com.selvolor.sleeptic.view.fragment.intro.IntroFiveFragment
import com.selvolor.sleeptic.view.fragment.intro.IntroFourFragment
import com.selvolor.sleeptic.view.fragment.intro.IntroOneFragment
import com.selvolor.sleeptic.view.fragment.intro.IntroThreeFragment
import com.selvolor.sleeptic.view.fragment.intro.IntroTwoFragment
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.aresbus.BaseAresListener
import io.reactivex.disposables.Disposable
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

class IntroActivity : AppCompatActivity(), KoinComponent, BaseAresListener {

    private var disposable: Disposable? = null
    private val aresLanding: AresLanding by inject()
    private val cacheManager: CacheManager by inject()
    /**
     * True means the skip button accepts a tap. A tap sets it to false, and a background coroutine
     * sets it back to true 500 ms later.
     */
    var isClicked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        val binding = DataBindingUtil.setContentView<ActivityIntroBinding>(this, R.layout.activity_intro)

        val adapter = IntroPagerAdapter(supportFragmentManager)
        // The pager opens on page 0, where there is no earlier page, so the back arrow starts
        // hidden.
        binding.imgBackFromIntro1.visibility = View.INVISIBLE
        // Pages are added in the order One, Four, Two, Three, Five, so the positions 0 to 4
        // checked below follow this order. For example, position 3 is IntroThreeFragment and
        // position 4 is IntroFiveFragment.
        adapter.addFragment(IntroOneFragment.newInstance())
        adapter.addFragment(IntroFourFragment.newInstance())
        adapter.addFragment(IntroTwoFragment.newInstance())
        adapter.addFragment(IntroThreeFragment.newInstance())
        adapter.addFragment(IntroFiveFragment.newInstance())
        binding.introPager.adapter = adapter
        binding.introPager?.let {
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // The title is hidden on every scroll state change, including the change to
                    // idle, and no code here shows it again.
                    binding.introTitle.visibility = View.INVISIBLE

                }

                // Labels are updated here rather than in onPageSelected. This callback fires many
                // times during a drag and reports the left page of the pair being scrolled, so a
                // drag from page 2 to page 3 reports 2 until page 3 settles.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (position == 0) {
                        binding.imgBackFromIntro1.visibility = View.INVISIBLE
                        binding.skipButton.text = Utils.getStaticString("COMMON_NEXT_BUTTON")
                    } else if (position == 1 || position == 2) {
                        binding.imgBackFromIntro1.visibility = View.VISIBLE
                        binding.skipButton.text = Utils.getStaticString("COMMON_NEXT_BUTTON")
                    } else if (position == 3) {
                        binding.imgBackFromIntro1.visibility = View.VISIBLE
                        binding.skipButton.text = Utils.getStaticString("COMMON_NEXT_BUTTON")
                        // This publish runs on every scroll callback at position 3, so one drag
                        // can send the event many times.
                        RxBus.publish("introTwoFragmentValidate")
                    } else if (position == 4) {
                        binding.imgBackFromIntro1.visibility = View.VISIBLE
                        binding.skipButton.text = Utils.getStaticString("BUTTON_START")
                    }
                }

                override fun onPageSelected(position: Int) {
                    Log.d("intro-onPageSelected", "onPageSelected")
                }
            })
        }
        binding.indicator?.setViewPager(binding.introPager)

        binding.imgBackFromIntro1?.setOnClickListener({
            // Moves one page left. On page 0 the arrow is invisible, so this step is not offered
            // there.
            binding.introPager?.let { it.currentItem = it.currentItem - 1 }
        })

        binding.skipButton?.setOnClickListener {
            if (isClicked) {
                isClicked = false
                // Index 4 is the last page, and only there does the button end the intro. On any
                // other page it advances one page.
                if (binding.introPager?.currentItem == 4) {



                        // The alarm is saved before either exit path, whether or not
                        // shouldUserSeeIntro was passed.
                        setAlarm()

                        if (intent.getBooleanExtra("shouldUserSeeIntro", false)) {
                            SelvoLor.getInstance().aresPreferences?.setHasUserSeenTutorial( true)
                            if (!cacheManager.isUserPremium) {
                                // If the cached response is null, the null-safe chain below leaves
                                // deeplink null and the startup check false.
                                val landingResponse: AppInitResponse? = cacheManager.readObject<Any>(null, AppInitResponse::class.java) as (AppInitResponse?)
                                val deeplink = landingResponse?.let {
                                    it.meta?.show_landing_page_at_startup_for_deeplink
                                }
                                // isShowLanding is set to true only when meta requests a startup
                                // landing (the deeplink flag equals 1 or
                                // show_landing_page_at_startup is true) and the flag currently
                                // reads false. When preferences are null, the comparison fails and
                                // nothing is written.
                                if ((deeplink == 1 || landingResponse?.meta?.show_landing_page_at_startup == true)
                                    &&
                                    SelvoLor.getInstance().aresPreferences?.getBoolean("isShowLanding") == false
                                ) {
                                    SelvoLor.getInstance().aresPreferences?.setBoolean("isShowLanding", true)
                                }

                                startActivity(Intent(this, MainActivity::class.java))

                                // The landing is shown here only when the launching intent carried
                                // showLanding. isLandingOpen is reset to false right after the
                                // call.
                                if (intent.getBooleanExtra("showLanding", false)) {
                                    aresLanding.showLanding(
                                        "Intro", LandingType.OTHER,
                                        this,
                                        1903
                                    ) {}
                                    aresLanding.isLandingOpen = false
                                }
                            } else {
                                startActivity(Intent(this, MainActivity::class.java))
                            }
                            finish()
                            // Returning here skips the delayed reset, so isClicked stays false
                            // while the activity finishes.
                            return@setOnClickListener
                        } else finish()
                } else {
                    binding.introPager?.let { it.currentItem = it.currentItem + 1 }
                }

                // Re-enable the button after a short delay to ignore repeated taps
                GlobalScope.launch {
                    delay(500)
                    isClicked = true
                }
            }

        }
        binding.setStaticKeys(cacheManager.staticKeys)

        val generateRemindingAlarm = GenerateAlarm()
        // Both reminder alarms are set again every time this activity is created.
        generateRemindingAlarm.setRemindingSleepTime(this)
        generateRemindingAlarm.setRemindingWakeupTime(this)

        // The interstitial is shown only to non-premium users, and only when Utils.showAdAtStartup
        // is set.
        if (!cacheManager.isUserPremium) {
            if (Utils.showAdAtStartup) {
                InterstitialAdFactory.getInstance()?.showAd()
            }
        }

        // The subscription is stored so that onDestroy can dispose it. Without that, bus events
        // could still reach this activity after it is destroyed.
        disposable = disposableListener(javaClass.simpleName)
    }

    /**
     * Closes the landing when a LandingResult wrapper arrives with status BOUGHT. Other events are
     * handled only by the super call.
     */
    override fun listener(event: Any) {
        super.listener(event)
        if (event is AresModelWrapper) {
            if (event.name == LandingResult::class.java.simpleName) {
                val landingResult = event.model as LandingResult
                if (landingResult.status == LANDINGSTATUS.BOUGHT) {
                    aresLanding.closeLanding()
                }
            }
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * The empty body turns the system back button into a no-op, so the intro can only be left
     * through the skip button on the last page.
     */
    override fun onBackPressed() {
    }

    /**
     * Builds AlarmItem.repeat as seven comma-separated flags, Sunday first. For example, if only
     * Sunday and Wednesday are true, the result is "1,0,0,1,0,0,0". A missing or non-true entry
     * gives 0, and when sleepTargetDays is null, repeat is left unchanged.
     */
    internal fun setAlarm() {
        val weeks = SelvoLor.getInstance().aresPreferences?.sleepTargetDays
        weeks?.let {
            var repeat = ""
            if (weeks["sundaySleepTarget"] == true) {
                repeat += "1,"
            } else {
                repeat += "0,"
            }
            if (weeks["mondaySleepTarget"] == true) {
                repeat += "1,"
            } else {
                repeat += "0,"
            }
            if (weeks["tuesdaySleepTarget"] == true) {
                repeat += "1,"
            } else {
                repeat += "0,"
            }
            if (weeks["wednesdaySleepTarget"] == true) {
                repeat += "1,"
            } else {
                repeat += "0,"
            }
            if (weeks["thursdaySleepTarget"] == true) {
                repeat += "1,"
            } else {
                repeat += "0,"
            }
            if (weeks["fridaySleepTarget"] == true) {
                repeat += "1,"
            } else {
                repeat += "0,"
            }
            if (weeks["saturdaySleepTarget"] == true) {
                repeat += "1"
            } else {
                repeat += "0"
            }
            AlarmItem.repeat = repeat
        }
        val calendar = Calendar.getInstance()
        // The creation time is stored as epoch milliseconds.
        AlarmItem.alarm_create_time = calendar.getTimeInMillis()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A level of 0 is replaced with the device's maximum alarm-stream volume. Any other level
        // is overwritten by the stored audio_manager_max_volume preference, and the !! throws
        // NullPointerException if preferences or that read are null.
        if (AlarmItem.sound_level == 0) {
            AlarmItem.sound_level = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        } else {
            AlarmItem.sound_level = SelvoLor.getInstance().aresPreferences?.getInt("audio_manager_max_volume")!!
        }
        val alarmViewModel = AlarmViewModel()
        // Both calls run on a new AlarmViewModel. setNextAlarm is called after them and reads the
        // nextAlarm preference.
        alarmViewModel.addAlarm(0)
        alarmViewModel.remainingTime(1)
        setNextAlarm()
    }

    fun setNextAlarm() {
        // When the stored value equals the empty string, the ongoing notification 10033 is
        // cancelled. Any other value, including null when preferences are absent, is sent to a
        // service.
        if (SelvoLor.getInstance().aresPreferences?.getString("nextAlarm") == "") {
            val mNotifyMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotifyMgr.cancel(10033)
        } else {
            // From API 26, the work is queued with JobIntentService under job id 100002. Older
            // versions start the service directly. Both paths pass the same time and notification
            // id extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(this, NotificationServiceRemainingThenOreo::class.java)
                intent.putExtra("time", SelvoLor.getInstance().aresPreferences?.getString("nextAlarm"))
                intent.putExtra("mNotificationId", 10033)

                JobIntentService.enqueueWork(
                    SelvoLor.getInstance().applicationContext,
                    NotificationServiceRemainingThenOreo::class.java,
                    100002,
                    intent
                )
            } else {
                val intent = Intent(SelvoLor.getInstance().applicationContext, NotificationServiceRemainingBeforeOreo::class.java)
                intent.putExtra("time", SelvoLor.getInstance().aresPreferences?.getString("nextAlarm"))
                intent.putExtra("mNotificationId", 10033)
                SelvoLor.getInstance().applicationContext.startService(intent)
            }
        }

        val generateAlarm = GenerateAlarm()
        // Day-based alarms are set after either branch, so they run whether the notification was
        // cancelled or scheduled.
        generateAlarm.setOnlyDaysAlarm(this)
    }
}
