package com.teldetro.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.CacheStore
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.ares.network.Utils
import com.teldetro.debug.databinding.ActivityDebugBinding
import com.teldetro.debug.databinding.ActivityReportDetailBinding
import com.teldetro.logger.LoggerAres
import com.teldetro.logger.model.AresFirebaseEvents
import java.io.File
import manager.purchasekit.ValidationType
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The ares debug menu, for testers of an app built on the ares SDK; opened with
 * DebugActivityBuilder(appKey).build(activity). Each row of activity_debug runs one tool on this
 * install's ares state (the CacheManager preferences) or on the ares server (NetworkFactory):
 * reports (this install's ares state), restart as an install from a chosen source
 * (RestartOptionsFragment), update the store receipt, refresh the static texts, delete the local
 * storage, flush (register/init again with the server), send a test analytics event, renew the
 * secret, delete the ares data, delete the device here or on the server.
 */
class DebugActivity : AppCompatActivity(), KoinComponent, RestartOptionsFragment.RestartOptionsClickedListenet {

    /** The install source a restart pretends; channel is the referral channel the SDK then reports. */
    enum class RestartType(val channel: String) {
        ADJUST_FACEBOOK("adjust_facebook"),
        ADJUST_GOOGLE("adjust_google"),
        ADJUST_TWITTER("adjust_twitter"),
        ADJUST_INSTAGRAM("adjust_instagram"),
        FACEBOOK("facebook"),
        GOOGLE("google")
    }

    /** Builds the intent of the menu for the app with this debug key. */
    class DebugActivityBuilder(private val appKey: String) {
        fun build(activity: Activity): Intent =
            Intent(activity, DebugActivity::class.java).putExtra(EXTRA_APP_KEY, appKey)
    }

    private val cacheManager: CacheManager by inject()
    private val networkFactory: NetworkFactory by inject()
    private val utils: Utils by inject()
    private val aresLanding: AresLanding by inject()
    lateinit var binding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)
        binding.reportsLL.setOnClickListener { showReport() }
        binding.restartLL.setOnClickListener {
            RestartOptionsFragment.newInstance().also { it.onrestartOptionsClickedListenet = this }
                .show(supportFragmentManager, RestartOptionsFragment::class.java.simpleName)
        }
        binding.updateStoreReceiptLL.setOnClickListener {
            aresLanding.validateReceipt(ValidationType.SUBSCRIPTION)
            toast("Store receipt sent for validation")
        }
        binding.refreshStaticContentsLL.setOnClickListener {
            // The same path as a language change: the SDK stores the texts the server sends back.
            networkFactory.getNewLanguage(cacheManager.getLanguage())
            toast("Static contents requested")
        }
        binding.deleteLocalStorageLL.setOnClickListener {
            clearPreferences { it != CacheStore.PREFERENCES }
            restart()
        }
        binding.flushServerLL.setOnClickListener {
            networkFactory.init(utils.readDeviceUDID())
            toast("Register/init sent again")
        }
        binding.sendTestFirebaseEventsLL.setOnClickListener {
            LoggerAres.sendAresEventToFirebaseAnalytics(this, AresFirebaseEvents("ares_debug_test_event"))
            toast("Test event sent")
        }
        binding.renewSecretLL.setOnClickListener {
            // A new secret must be handed to the server by a register before init accepts it.
            cacheManager.write(SECRET, "")
            utils.secret()
            utils.storeIsFirst(true)
            networkFactory.init(utils.readDeviceUDID())
            toast("Secret renewed")
        }
        binding.deleteAresApplicationLL.setOnClickListener {
            clearPreferences { it == CacheStore.PREFERENCES }
            restart()
        }
        binding.deleteDeviceRL.setOnClickListener {
            forgetDevice()
            toast("Device deleted on this phone")
        }
        binding.deleteDeviceFromServerLL.setOnClickListener {
            networkFactory.call("devices", NetworkFactory.RequestType.DELETE, HashMap(),
                report("Device deleted on the server") { forgetDevice() })
        }
    }

    override fun onRestartOptionsClicked(type: RestartType) {
        cacheManager.write(REFERRALS_CHANNEL, type.channel)
        restart()
    }

    /** This install's ares state, as text in the report detail. */
    private fun showReport() {
        val report = listOf(
            "App key" to intent.getStringExtra(EXTRA_APP_KEY),
            "Server" to networkFactory.baseApiURL,
            "Device id" to utils.readDeviceUDID(),
            "Registered" to (!utils.readIsFirst()).toString(),
            "Api token" to utils.readUserToken(),
            "Premium" to cacheManager.isUserPremium.toString(),
            "Language" to cacheManager.getLanguage(),
            "Texts updated" to utils.langFileLastUpdate,
            "Static texts" to cacheManager.staticKeys.size.toString(),
            "Referral channel" to networkFactory.getReferralChannel(),
            "Init response" to cacheManager.read(CacheStore.INIT_RESPONSE, "")
        ).joinToString("\n\n") { (name, value) -> "$name: ${value ?: ""}" }
        val detail = ActivityReportDetailBinding.inflate(layoutInflater)
        detail.reportDetailTV.text = report
        AlertDialog.Builder(this).setView(detail.root).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The device is made anew (new id, register) at the next init. */
    private fun forgetDevice() {
        cacheManager.write(DEVICE_ID, "")
        utils.storeUserToken("")
        utils.storeIsFirst(true)
    }

    /** Clears the app's preference files whose names pass the filter. */
    private fun clearPreferences(filter: (String) -> Boolean) {
        val names = File(applicationInfo.dataDir, "shared_prefs").list().orEmpty()
            .map { it.removeSuffix(".xml") }.toMutableSet()
        names.add(CacheStore.PREFERENCES)
        names.filter(filter).forEach { getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().commit() }
    }

    /** Starts the app anew from its launcher, closing every screen of it. */
    private fun restart() {
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return finishAffinity()
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(launch)
        finishAffinity()
    }

    /** A server answer told on screen; onSuccess runs on the main thread first. */
    private fun report(done: String, onSuccess: () -> Unit = {}) = object : AresNetworkResponseListener {
        override fun OnSuccess(response: Response) {
            response.close()
            runOnUiThread {
                onSuccess()
                toast(done)
            }
        }

        override fun OnFail(aresApiCallException: AresApiCallException) {
            runOnUiThread { toast("Failed: ${aresApiCallException.code} ${aresApiCallException.message}") }
        }

        override fun OnNetworkError() {
            runOnUiThread { toast("No connection") }
        }
    }

    private fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val EXTRA_APP_KEY = "debug_app_key"
        /** The ares preference keys the tools change (network.Utils and NetworkFactory read them). */
        private const val DEVICE_ID = "deviceUdID"
        private const val SECRET = "ares_secret"
        private const val REFERRALS_CHANNEL = "referrals_channel"
    }
}
