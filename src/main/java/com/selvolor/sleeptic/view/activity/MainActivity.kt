/*
 * Runs the app's main screen. It swaps five tab fragments in one container, streams cumulative
 * step counts from the Google Fit sensors API, and reacts to bus events. At startup, onCreate
 * uploads stored statistics and steps, fetches the duties list, builds the tabs and home fragment,
 * and subscribes to RxBus for "remainingAlarm" events that reschedule or cancel remaining-time
 * notifications. Fit only connects after the first-open popup's connect button or a successful
 * OAuth result. That connection runs onConnected, then registerFitnessDataListener, which may ask
 * for activity-recognition permission and re-enter onConnected once it is granted. The EventBus
 * strings SHOW_LOADING and HIDE_LOADING toggle the shared progress bar through onEvent.
 */
package com.selvolor.sleeptic.view.activity

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataSourcesRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.android.gms.fitness.result.DataSourcesResult
import com.google.android.material.tabs.TabLayout
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.databinding.ActivityMainBinding
import com.selvolor.sleeptic.helper.BadgeView
import com.selvolor.sleeptic.helper.CustomTextViewBold
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.DutiesResponse
import com.selvolor.sleeptic.service.NetworkBroadCastReceiver
import com.selvolor.sleeptic.service.NotificationServiceRemainingBeforeOreo
import com.selvolor.sleeptic.service.NotificationServiceRemainingThenOreo
import com.selvolor.sleeptic.view.fragment.AlarmListFragment
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.view.fragment.OthersFragment
import com.selvolor.sleeptic.view.fragment.SleepSoundsListFragment
import com.selvolor.sleeptic.view.fragment.TargetFragment
import com.selvolor.sleeptic.view.fragment.statistics.SleepAnalysisFragment
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.OthersViewModel
import com.selvolor.sleeptic.viewmodel.SleepSoundsViewModel
import com.selvolor.sleeptic.viewmodel.StepsViewModel
import com.teldetro.ares.base.AresActivity
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.Period
import org.joda.time.format.PeriodFormat
import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Call
import retrofit2.Response

class MainActivity : AresActivity<ActivityMainBinding>(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, OnDataPointListener, KoinComponent {

    /**
     * Request code for the runtime activity-recognition prompt; onRequestPermissionsResult acts
     * only on results carrying this code.
     */
    private val PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION = 7331
    private lateinit var receiver: NetworkBroadCastReceiver

    companion object {
        /**
         * SHOW_LOADING and HIDE_LOADING are posted as plain String events on the default EventBus,
         * and onEvent compares against them to toggle the progress bar.
         */
        val SHOW_LOADING = "show_loading"
        val HIDE_LOADING = "hide_loading"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    /**
     * Set by googleFitPermissionPopup, so it stays null unless that popup has been built; it is
     * dismissed on connect, on a second connection failure and from its own buttons.
     */
    var googleFitDialog: Dialog? = null
    /**
     * Badge attached to the alarm tab (index 1) in initViews; targetAlarmUpdated shows it and
     * selecting that tab hides it.
     */
    var badge: BadgeView? = null
    private var others: OthersViewModel? = null
    /**
     * Last remaining-time toast, kept so a newer "remainingAlarm" event can cancel it before
     * showing its own.
     */
    private var toast: Toast? = null
    private var mApiClient: GoogleApiClient? = null
    private var alarmViewModel: AlarmViewModel? = null
    private var sleepSoundsViewModel: SleepSoundsViewModel? = null
    /**
     * True while a Fit connection-resolution screen is open, so repeated onConnectionFailed calls
     * do not launch a second one; onActivityResult clears it.
     */
    private var authInProgress = false
    /**
     * Resolved lazily from Koin on first access.
     */
    private val aresLanding: AresLanding by inject()
    /**
     * Request code shared by startResolutionForResult in onConnectionFailed and the matching
     * branch of onActivityResult.
     */
    private val REQUEST_OAUTH = 1
    private val AUTH_PENDING = "auth_state_pending"
    private var setAlarmDisposable: Disposable? = null

    /**
     * Entered either from the API client once connected or directly from
     * onRequestPermissionsResult with a null bundle; the bundle is not read, so both paths behave
     * the same.
     */
    override fun onConnected(bundle: Bundle?) {
        Logger.log("authInProgress onConnected")
        val dataSourceRequest = DataSourcesRequest.Builder()
            .setDataTypes(DataType.TYPE_STEP_COUNT_CUMULATIVE)
            .build()

        // The lookup is asynchronous. Only sources whose type is exactly the cumulative step count
        // get a listener, and each matching source is registered separately.
        val dataSourcesResultCallback: ResultCallback<DataSourcesResult> =
            object : ResultCallback<DataSourcesResult> {
                override fun onResult(dataSourcesResult: DataSourcesResult) {
                    for (dataSource in dataSourcesResult.dataSources) {
                        if (DataType.TYPE_STEP_COUNT_CUMULATIVE == dataSource.dataType) {
                            registerFitnessDataListener(dataSource, DataType.TYPE_STEP_COUNT_CUMULATIVE)
                        }
                    }
                }
            }

        Fitness.SensorsApi.findDataSources(mApiClient, dataSourceRequest)
            .setResultCallback(dataSourcesResultCallback)
        // Dismissing here closes the popup even when the connection came from the OAuth path
        // rather than the connect button.
        googleFitDialog?.dismiss()
    }

    /**
     * Builds a sensor request sampling every 3 seconds, then registers this activity as the
     * OnDataPointListener so samples arrive in onDataPoint.
     */
    private fun registerFitnessDataListener(dataSource: DataSource, dataType: DataType) {
        val request = SensorRequest.Builder()
            .setDataSource(dataSource)
            .setDataType(dataType)
            .setSamplingRate(3, TimeUnit.SECONDS)
            .build()
        // From Android 10 (Q) step data needs the ACTIVITY_RECOGNITION runtime permission. Without
        // it nothing is registered here; the request is raised and registration resumes from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION
            )
        } else {
            Fitness.SensorsApi.add(mApiClient, request, this)
                .setResultCallback(object : ResultCallback<Status> {
                    override fun onResult(status: Status) {
                        // The progress bar is hidden only on success; a failed status leaves the
                        // UI unchanged and just skips the log line.
                        if (status.isSuccess) {
                            hideProgressDialog()
                            Logger.log("SensorApi successfully added")
                        }
                    }
                })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The permission's index is looked up instead of assuming position 0, and the bounds
            // check guards an empty grantResults array, which is what a cancelled prompt delivers.
            val i = permissions.indexOf(Manifest.permission.ACTIVITY_RECOGNITION)
            if (i >= 0 && i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Now you can call methods that require ACTIVITY_RECOGNITION
                onConnected(null)
            }
        }

    }

    override fun onConnectionSuspended(i: Int) {
        hideProgressDialog()
        Logger.log("authInProgress onConnectionSuspended")
    }

    /**
     * On the first failure it opens the resolution flow (account picker or consent) with
     * REQUEST_OAUTH. A failure that arrives while one is already pending only closes the popup.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        hideProgressDialog()
        if (!authInProgress) {
            try {
                authInProgress = true
                result
                    .startResolutionForResult(
                        this,
                        REQUEST_OAUTH
                    )
                Logger.log("authInProgress REQUEST_OAUTH")

            } catch (ignored: IntentSender.SendIntentException) {
                // Launching failed, so the flag is reset to let a later failure try again.
                authInProgress = false
            }
        } else {
            Logger.log("authInProgress onConnectionFailed")

            googleFitDialog?.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending-resolution flag across a state save under AUTH_PENDING.
        outState.putBoolean(AUTH_PENDING, authInProgress)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit);

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        receiver = NetworkBroadCastReceiver()
        // Registered for connectivity broadcasts for the activity's lifetime; onDestroy
        // unregisters the same receiver.
        this.registerReceiver(receiver, filter)

        alarmViewModel = ViewModelProvider(this).get(AlarmViewModel::class.java)
        others = ViewModelProvider(this).get(OthersViewModel::class.java)
        sleepSoundsViewModel = ViewModelProvider(this).get(SleepSoundsViewModel::class.java)
        alarmViewModel!!.remainingTime(1)

        // The uploads and the duties fetch run before the views are built; the duties fetch posts
        // SHOW_LOADING on the EventBus.
        sentStatistics()
        sentSteps()
        getDutiesList()

        // An empty click listener makes the premium overlay consume taps so they do not reach
        // views underneath it.
        binding.premiumScreen.setOnClickListener { }
        // Button texts come from the cached static-key map; if the map or key is missing the text
        // is set to null.
        binding.premiumScreen.findViewById<TextViewRegular>(R.id.start_free_trial)?.text =
            cacheManager.getStaticKeys()?.get("BUTTON_TRY_FREE")
        binding.premiumScreen.findViewById<TextView>(R.id.be_premium)?.text =
            cacheManager.getStaticKeys()?.get("SETTINGS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION")
        binding.premiumScreen.findViewById<TextViewRegular>(R.id.start_free_trial)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the landing screen for the "Main" placement, with an empty callback;
                    // its outcome comes back through listener as a LandingResult.
                    aresLanding.showLanding(
                        "Main",
                            LandingType.OTHER
                        , this@MainActivity,
                        1903
                    ) {
                    }
                    aresLanding.isLandingOpen = false
                }

            })
        initViews()

        // initViews must run first: it creates the tab layout and badge that fragments and
        // onTabSelected rely on, and may show the Fit popup.
        initHomeFragment()

        // The client is only built here. Connecting is left to the popup's connect button or to a
        // successful OAuth result in onActivityResult.
        mApiClient = GoogleApiClient.Builder(this)
            .addApi(Fitness.SENSORS_API)
            .addApi(Fitness.SENSORS_API)
            .addApi(Fitness.RECORDING_API)
            .addApi(Fitness.HISTORY_API)
            .addScope(Scope("https://www.googleapis.com/auth/fitness.activity.write"))
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()

        mApiClient!!.disconnect()
        // Subscribes on the io scheduler and observes on the main thread, because the handler
        // shows toasts and starts services.
        setAlarmDisposable = RxBus.listen(String::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                override fun accept(t: String?) {
                    if (t == "remainingAlarm") {
                        // An empty "nextAlarm" preference means no alarm is pending, so both
                        // remaining-time notifications are cancelled and the scheduled alarm is
                        // removed.
                        if (SelvoLor.instance.aresPreferences?.getString("nextAlarm") == "") {
                            val mNotificationManager =
                                SelvoLor.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            mNotificationManager.cancel(10033)
                            mNotificationManager.cancel(10034)
                            GenerateAlarm().removeAlarm(this@MainActivity)
                        } else {
                            SelvoLor.instance.aresPreferences?.getString("nextAlarmDate")

                                ?.let {
                                    // "nextAlarmDate" is read as epoch milliseconds. A non-numeric
                                    // value makes toLong throw, and RxJava hands that to the error
                                    // consumer below, which only logs the message.
                                    val at = it.toLong()
                                    val calendar = Calendar.getInstance()
                                    // Seconds and milliseconds are zeroed so the span counts from
                                    // the start of the current minute. For example, at
                                    // 22:10:30.500 with the alarm at 06:30:00 the next day, the
                                    // period is 8 hours 20 minutes, printed word-based in the
                                    // default locale.
                                    calendar [Calendar.SECOND] = 0
                                    calendar[Calendar.MILLISECOND] = 0
                                    var diff = Period.ZERO
                                        diff = Period(
                                            calendar.timeInMillis,
                                            at
                                        )
                                    // Cancelling the previous toast stops rapid repeat events from
                                    // queueing several toasts.
                                    toast?.cancel()
                                    toast = Toast.makeText(
                                        SelvoLor.instance,
                                        "${cacheManager.getStaticKeys()?.get("SET_ALARM_REMAINING_WARNING") ?: ""} ${PeriodFormat.wordBased(
                                            Locale.getDefault()
                                        ).print(diff)} ${cacheManager.getStaticKeys()?.get("FROM_NOW_ON") ?: ""}",
                                        Toast.LENGTH_SHORT
                                    )
                                    toast?.show()
                                    // On Android O and later the notification work is enqueued
                                    // through JobIntentService. Older versions start a plain
                                    // service. Both get the same "time" string and notification id
                                    // extras.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        val mServiceIntent = Intent(
                                            this@MainActivity,
                                            NotificationServiceRemainingThenOreo::class.java
                                        )
                                        mServiceIntent.putExtra(
                                            "time", SelvoLor.instance.aresPreferences
                                                ?.getString("nextAlarm")
                                        )
                                        mServiceIntent.putExtra("mNotificationId", 10033)
                                        JobIntentService.enqueueWork(
                                            this@MainActivity, NotificationServiceRemainingThenOreo::class.java,
                                            100002, mServiceIntent
                                        );
                                    } else {
                                        val mServiceIntent = Intent(
                                            SelvoLor.instance.applicationContext,
                                            NotificationServiceRemainingBeforeOreo::class.java
                                        )
                                        mServiceIntent.putExtra(
                                            "time", SelvoLor.instance.aresPreferences
                                                ?.getString("nextAlarm")
                                        )
                                        mServiceIntent.putExtra("mNotificationId", 10033)
                                        SelvoLor.instance.applicationContext.startService(
                                            mServiceIntent
                                        ); //Starting the service
                                    }
                                }

                        }
                        // Runs after both branches, so day-based alarms are re-set whether the
                        // next alarm was cleared or rescheduled.
                        GenerateAlarm().setOnlyDaysAlarm(this@MainActivity)

                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    // Errors from the stream end up here, including exceptions thrown inside the
                    // handler above, and are only logged.
                    Logger.log("t: " + t?.message)
                }
            })
    }

    /**
     * Handles events passed on by the base class. Only an AresModelWrapper whose name matches
     * LandingResult is acted on, and only the BOUGHT status changes state.
     */
    override fun listener(event: Any) {
        super.listener(event)

        if (event is AresModelWrapper) {
            if (event.name == LandingResult::class.java.simpleName) {
                val r = event.model as LandingResult
                when (r.status) {
                    LANDINGSTATUS.BOUGHT -> {
                        aresLanding.closeLanding()
                        Log.d(
                            "PremiumState",
                            cacheManager.isUserPremium.toString() + " sdfgfdwq"
                        )

                        // After a purchase, static keys are reloaded and the value "1" is pushed
                        // to both view models' changePremiumState so their observers switch to
                        // premium.
                        alarmViewModel?.getStaticKeys("")
                        others?.changePremiumState?.value = ("1")
                        sleepSoundsViewModel?.changePremiumState?.value = ("1")
                    }
                    LANDINGSTATUS.CANCELED -> {
                    }
                    LANDINGSTATUS.CLOSED -> {
                    }
                    LANDINGSTATUS.DO_NOT_OPEN -> {
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showProgressDialog() {
        binding.progressLoadingBar.visibility = View.VISIBLE
    }

    private fun hideProgressDialog() {
        binding.progressLoadingBar.visibility = View.GONE
    }

    fun showNavigationTab() {
        binding.tablayout.visibility = View.VISIBLE
    }

    fun hideNavigationTab() {
        binding.tablayout.visibility = View.GONE
    }

    /**
     * tabEmptyColors and tabFilledColors are indexed by tab position, so their order and length
     * (five) must match the tabs added in initViews.
     */
    private val tabEmptyColors = mutableListOf(
        R.drawable.tabbar_target_icon_dark,
        R.drawable.tabbar_alarm_icon_dark,
        R.drawable.sound_dark,
        R.drawable.tabbar_statics_icon_dark,
        R.drawable.tabbar_settings_icon_dark
    )
    private val tabFilledColors = mutableListOf(
        R.drawable.tabbar_target_icon_light,
        R.drawable.tabbar_alarm_icon_light,
        R.drawable.sound_light,
        R.drawable.tabbar_statics_icon_light,
        R.drawable.tabbar_settings_icon_light
    )

    /**
     * Tab 0 starts with its light icon because the home fragment is added at startup; the other
     * four start dark.
     */
    private fun initViews() {
        binding.tablayout.addTab(
            binding.tablayout.newTab()
                .setIcon(R.drawable.tabbar_target_icon_light)
        )
        binding.tablayout.addTab(
            binding.tablayout.newTab()
                .setIcon(R.drawable.tabbar_alarm_icon_dark)
        )
        binding.tablayout.addTab(
            binding.tablayout.newTab()
                .setIcon(R.drawable.sound_dark)
        )
        binding.tablayout.addTab(
            binding.tablayout.newTab()
                .setIcon(R.drawable.tabbar_statics_icon_dark)
        )
        binding.tablayout.addTab(
            binding.tablayout.newTab()
                .setIcon(R.drawable.tabbar_settings_icon_dark)
        )

        for (i in 0 until binding.tablayout.tabCount) {
            val tab = binding.tablayout.getTabAt(i)
            // Each tab gets an inflated custom view carrying a copy of its icon; the badge is
            // anchored to that custom view on tab 1.
            val relativeLayout =
                LayoutInflater.from(this).inflate(R.layout.tab_layout_icon, null, false)
            val tabIcon = relativeLayout.findViewById<ImageView>(R.id.icon)
            tabIcon.setImageDrawable(tab?.icon)
            tabIcon.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tab?.customView = relativeLayout
            if (i == 1) {
                badge = BadgeView(this, null, 0, tab?.customView)
                badge?.setBackgroundResource(R.drawable.sleep_target_alarm_icon)
                badge?.setBadgeMargin(0, 5)
                badge?.setBadgePosition(BadgeView.POSITION_TOP_RIGHT)
            }
        }
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Swaps the selected tab's icon to its filled variant and shows the matching fragment.
            // The premium overlay is made invisible for every tab, and every tab except statistics
            // (3) publishes "sleepAuido" on RxBus.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val iconView: ImageView = tab.customView as ImageView
                iconView.setImageResource(tabFilledColors[tab.position])
                when (tab.position) {
                    0 -> {
                        // The home tab is looked up by tag because initHomeFragment already added
                        // it, so it is reused rather than created.
                        replaceFragment(TargetFragment::class.java.name)
                        binding.premiumScreen.visibility = View.INVISIBLE
                        RxBus.publish("sleepAuido")

                    }
                    1 -> {
                        addOrReplaceFragment(AlarmListFragment::class.java)
                        binding.premiumScreen.visibility = View.INVISIBLE
                        badge?.hide()
                        RxBus.publish("sleepAuido")
                    }
                    2 -> {
                        addOrReplaceFragment(SleepSoundsListFragment::class.java)
                        binding.premiumScreen.visibility = View.INVISIBLE
                        RxBus.publish("sleepAuido")
                    }
                    3 -> {
                        addOrReplaceFragment(SleepAnalysisFragment::class.java)
                        binding.premiumScreen.visibility = View.INVISIBLE
                    }
                    4 -> {
                        addOrReplaceFragment(OthersFragment::class.java)
                        binding.premiumScreen.visibility = View.INVISIBLE
                        RxBus.publish("sleepAuido")
                    }

                }
            }

            // Reverts the tab leaving selection to its empty icon, using the same position index.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val iconView: ImageView = tab.customView as ImageView
                iconView.setImageResource(tabEmptyColors[tab.position])

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                /*Do nothing*/
            }
        })
        // "firsOpen" gates the Fit popup so it appears only once; the flag is written right after
        // the popup is requested.
        if (!SelvoLor.instance.aresPreferences?.getBoolean("firsOpen")!!) {
            googleFitPermissionPopup()
            SelvoLor.instance.aresPreferences?.setBoolean("firsOpen", true)
        }

    }

    /**
     * Uses add rather than replace because the container is still empty at startup. The tag is the
     * class name, which replaceFragment later relies on.
     */
    private fun initHomeFragment() {
        val tag = TargetFragment::class.java.name
        val fragment = TargetFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * The tag is the fragment's class name, the same key addOrReplaceFragment searches for, so
     * each fragment class is kept in at most one tagged instance. commitAllowingStateLoss lets tab
     * switches commit even after state has been saved.
     */
    private fun initFragment(fragment: BaseFragment) {
        val tag = fragment.javaClass.name
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Reattaches an existing fragment found by tag; callers must only pass tags already added to
     * the manager.
     */
    private fun replaceFragment(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, fragment!!, tag).commitAllowingStateLoss()
    }

    private fun addOrReplaceFragment(fragment: Class<*>) {
        addOrReplaceFragment(fragment, null)
    }

    /**
     * Non-premium users see an interstitial on every tab switch while Utils.showAdToolbar is set.
     * A new fragment is created reflectively through its no-arg constructor, given args, and added
     * to the back stack; one already known by class name is reused.
     */
    private fun addOrReplaceFragment(fragment: Class<*>, args: Bundle?) {
        if (!cacheManager.isUserPremium && Utils.showAdToolbar) {
            InterstitialAdFactory.getInstance()?.showAd()
        }
        if (supportFragmentManager.findFragmentByTag(fragment.name) == null) {
            try {
                val nextFragment = fragment.newInstance() as BaseFragment
                nextFragment.arguments = args
                initFragment(nextFragment)
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } else {
            replaceFragment(fragment.name)
        }
    }

    /**
     * Back is forwarded to the alarm list or others fragment when one is visible; otherwise the
     * task goes to the background instead of popping fragments or finishing.
     */
    override fun onBackPressed() {

        val alarmListFragment =
            supportFragmentManager.findFragmentByTag(AlarmListFragment::class.java.name) as AlarmListFragment?
        val othersFragment =
            supportFragmentManager.findFragmentByTag(OthersFragment::class.java.name) as OthersFragment?

        if (alarmListFragment != null && alarmListFragment.isVisible) {
            (alarmListFragment).onBackPressed()
        } else if (othersFragment != null && othersFragment.isVisible) {
            (othersFragment).onBackPressed()
        } else {
            moveTaskToBack(true)
        }
    }

    /**
     * Uploads locally stored daily statistics only when at least one is stored; sentSteps follows
     * the same rule for steps.
     */
    private fun sentStatistics() {
        val viewModel = LocalDailyStatisticsViewModel()
        if (viewModel.getAllStatistics().size > 0)
            viewModel.sentToServiceAllStatistics()
    }

    private fun sentSteps() {
        val stepsViewModel = StepsViewModel()
        if (stepsViewModel.getStepsList().size > 0)
            stepsViewModel.sentToServiceAllSteps()
    }

    /**
     * Only REQUEST_OAUTH is handled. The pending flag is cleared whatever the result; on success
     * it connects unless a connection is already in progress and records "googleFitPermission" as
     * true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_OAUTH -> {
                authInProgress = false
                if (resultCode == RESULT_OK) {
                    if (mApiClient != null && !mApiClient!!.isConnecting) {
                        mApiClient?.connect()
                        SelvoLor.instance.aresPreferences?.setBoolean("googleFitPermission", true)
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Log.e("GoogleFit", "RESULT_CANCELED")
                }
            }
        }
    }

    /**
     * Each label comes from Utils.getStaticString and falls back to a built-in English text when
     * the lookup returns an empty string.
     */
    fun googleFitPermissionPopup() {
        var popupTitle = Utils.getStaticString("GOOGLE_FIT_POPUP")
        if (popupTitle == "") {
            popupTitle = "Please check internet connection"
        }
        var popupDescription = Utils.getStaticString("GOOGLE_FIT_DESCRIPTION")
        if (popupDescription == "") {
            popupDescription = "Connecting to Google Fit allows you see fitness data like step counts"
        }
        var skip = Utils.getStaticString("COMMON_SKIP")
        if (skip == "") {
            skip = "Skip"
        }
        var connectButton = Utils.getStaticString("CONNECT_GOOGLE_FIT")
        if (connectButton == "") {
            connectButton = "CONNECT GOOGLE FIT"
        }
        // Shown full screen with the light theme and no title bar.
        googleFitDialog =
            Dialog(this, android.R.style.Theme_Light)
        googleFitDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        googleFitDialog!!.setContentView(R.layout.google_fit_permission_layout)
        googleFitDialog!!.findViewById<CustomTextViewBold>(R.id.activate_google_fit).text =
            popupTitle
        googleFitDialog!!.findViewById<TextViewRegular>(R.id.google_fit_detail).text =
            popupDescription
        googleFitDialog!!.findViewById<TextViewRegular>(R.id.skip_button).text =
            skip
        googleFitDialog!!.findViewById<TextViewRegular>(R.id.connect_to_google_fit).text =
            connectButton

        googleFitDialog!!.findViewById<TextViewRegular>(R.id.connect_to_google_fit)
            .setOnClickListener {
                // Connecting leads to onConnected or onConnectionFailed; the dialog is dismissed
                // right away either way.
                mApiClient?.connect()
                googleFitDialog?.dismiss()

            }
        googleFitDialog!!.findViewById<TextViewRegular>(R.id.skip_button)
            .setOnClickListener { googleFitDialog?.dismiss() }
        val mainActivity = this
        // Showing is skipped while the activity is finishing, since a dialog cannot attach to a
        // window that is being torn down.
        if (!mainActivity.isFinishing) {
            mainActivity.runOnUiThread(Runnable { googleFitDialog?.show() })
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering only when not already registered keeps repeated onResume calls from throwing
        // on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Teardown mirrors setup: EventBus, the RxBus subscription, the sensor listener and the
     * client. The listener is removed only while connected, since the sensors API call needs a
     * connected client.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        setAlarmDisposable?.dispose()
        if (mApiClient?.isConnected == true) {
            Fitness.SensorsApi.remove(mApiClient, this)
        }
        mApiClient?.disconnect()
        super.onDestroy()
        // Pairs with registerReceiver in onCreate.
        this.unregisterReceiver(receiver)
    }

    /**
     * EventBus delivers String events here; any string other than the two constants is ignored.
     */
    @Subscribe
    fun onEvent(message: String) {
        if (message == HIDE_LOADING) {
            hideProgressDialog()
        } else if (message == SHOW_LOADING) {
            showProgressDialog()
        }
    }

    /**
     * Fetches duties only while the cached "duties_list" flag, defaulting to true, is set.
     * HIDE_LOADING is posted on any success callback, before the body is checked.
     */
    private fun getDutiesList() {
        if (cacheManager.read("duties_list", true)!!) {
            EventBus.getDefault()
                .post(SHOW_LOADING)
            val call =
                RetrofitFactory.getInstance().httpService.duties()
            call!!.enqueue(object : BaseCallback<DutiesResponse?>() {
                override fun onResponseSuccess(
                    call: Call<DutiesResponse?>,
                    response: Response<DutiesResponse?>
                ) {
                    EventBus.getDefault().post(HIDE_LOADING)
                    if (response.isSuccessful) {
                        if (response.body()?.data != null && response.body()!!.data!!.isNotEmpty()) {
                            dutiesList(response.body()!!)
                        }
                    }
                }
            })
        }
    }

    /**
     * Marks only the first duty whose id equals AlarmItem.Factory.duties_id as checked, then drops
     * every duty with is_visible 0 and stores the rest in preferences. For example, [A visible, B
     * hidden, C hidden] becomes [A].
     */
    fun dutiesList(body: DutiesResponse) {
        for (i in 0 until body.data!!.size) {
            if (body.data!![i].id == AlarmItem.Factory.duties_id) {
                body.data!![i].isChecked = 1
                break
            }
        }
        // Walk backwards so removing an item does not shift the ones still to be checked
        for (i in body.data!!.size - 1 downTo 0) {
            if ((body.data!![i].is_visible) == 0) {
                (body.data as MutableList).removeAt(i)
            }
        }
        SelvoLor.instance.aresPreferences?.duties = body
    }

    /**
     * Drops the alarm-tab badge in from 100 pixels above its place with a bounce over 1.5 seconds,
     * then makes it visible.
     */
    fun targetAlarmUpdated() {
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            -100.toFloat(),
            0f
        )
        val interpolator = BounceInterpolator()
        translateAnimation.interpolator = interpolator
        translateAnimation.duration = 1500
        badge?.toggle(translateAnimation, null)
        badge?.show()
    }

    /**
     * On any subscription-state update from the base class, static keys are reloaded so
     * premium-dependent texts refresh.
     */
    override fun listenSubscriptionState(
        isPremium: Boolean,
        expire: String,
        data: BackendSubscriptionResult
    ) {
        super.listenSubscriptionState(isPremium, expire, data)
        alarmViewModel?.getStaticKeys("")
    }

    override fun onDataPoint(dataPoint: DataPoint) {

    }

}
