package com.selvolor.sleeptic.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.ActivitySplashBinding
import com.selvolor.sleeptic.helper.Launch
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.AresLanding
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The launcher. Runs the startup sequence of [Launch] and then routes: tutorial not seen -> intro;
 * a free user who should see the landing at startup -> main with the landing on top; else main.
 * A forced update blocks here with an update prompt.
 */
class SplashActivity : AppCompatActivity(), Launch.LaunchFlow, KoinComponent {

    private val cacheManager: CacheManager by inject()
    private val aresLanding: AresLanding by inject()
    private var binding: ActivitySplashBinding? = null
    private var launch: Launch? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // A deep link, or the "deeplink" of a push copied into the extras, is kept for the landing.
        (intent?.data?.toString() ?: intent?.getStringExtra("deeplink"))?.let {
            SelvoLor.getInstance().aresPreferences?.setString("FROM_DEEPLINK", it)
        }
        launch = Launch(this)
    }

    override fun onForceUpdate() {
        val link = SelvoLor.getInstance().aresPreferences?.meta?.update_link
        AlertDialog.Builder(this)
            .setMessage(Utils.getStaticString("FORCE_UPDATE_MESSAGE"))
            .setCancelable(false)
            .setPositiveButton(Utils.getStaticString("COMMON_OK_BUTTON")) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link ?: "market://details?id=$packageName")))
                finish()
            }
            .show()
    }

    override fun onInitSuccess() = Unit

    override fun checkSubscription() {
        if (isFinishing) return
        val preferences = SelvoLor.getInstance().aresPreferences!!
        aresLanding.configure(this, cacheManager.getLanguage(), Utils.countryCode() ?: "", preferences.adId ?: "")
        if (!preferences.hasUserSeenTutorial()) {
            startActivity(Intent(this, IntroActivity::class.java)
                .putExtra("shouldUserSeeIntro", true)
                .putExtra("showLanding", shouldShowLanding()))
        } else {
            val showLanding = shouldShowLanding()
            startActivity(Intent(this, MainActivity::class.java))
            if (showLanding) {
                startActivity(Intent(this, LandingActivity::class.java)
                    .setData(intent?.data)
                    .putExtra("isFromIntro", false)
                    .putExtra("startActivity", false))
            }
        }
        finish()
    }

    /**
     * Only free users; the init meta asks for the landing at startup, or for deep links when the
     * app was opened by one, or the intro asked for it.
     */
    private fun shouldShowLanding(): Boolean {
        if (cacheManager.isUserPremium) return false
        val meta = (cacheManager.readObject<Any>(null, AppInitResponse::class.java) as AppInitResponse?)?.meta
        val fromDeeplink = SelvoLor.getInstance().aresPreferences?.getString("FROM_DEEPLINK") != null
        return meta?.show_landing_page_at_startup == true ||
                (fromDeeplink && meta?.show_landing_page_at_startup_for_deeplink == 1) ||
                SelvoLor.getInstance().aresPreferences?.getBoolean("isShowLanding") == true
    }
}
