/*
 * Shows a subscription landing page with a four-page intro pager, a subscribe button and a close
 * button that appears only after a configurable delay. On creation it starts the billing client
 * through InAppPurchaseHelper and picks the deeplink payload that configures the page: the stored
 * one on the very first open, otherwise a server lookup built from Adjust attribution, the launch
 * intent's data or a saved deeplink string. setViews turns that payload into the close delay, the
 * deeplink parameter and the gift-day count that later calls share. A cancelled purchase reports
 * the decline to the server, and a successful report opens a star-rating dialog whose taps are
 * sent back and can mark the user premium.
 */
package com.selvolor.sleeptic.view.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingClient
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.databinding.ActivityLandingBinding
import com.selvolor.sleeptic.databinding.RateGiftDialogLayoutBinding
import com.selvolor.sleeptic.helper.BillingClientCallback
import com.selvolor.sleeptic.helper.InAppPurchaseHelper
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.Deeplink
import com.selvolor.sleeptic.model.Product
import com.selvolor.sleeptic.model.RateFeedback
import com.selvolor.sleeptic.model.RateUs
import com.selvolor.sleeptic.view.adapter.IntroPagerAdapter
import com.selvolor.sleeptic.view.fragment.landing.LandingFourFragment
import com.selvolor.sleeptic.view.fragment.landing.LandingOneFragment
import com.selvolor.sleeptic.view.fragment.landing.LandingThreeFragment
import com.selvolor.sleeptic.view.fragment.landing.LandingTwoFragment
import com.selvolor.sleeptic.viewmodel.LandingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.TimeUnit

class LandingActivity : AppCompatActivity() {

    /**
     * Assigned only in onBillingClientInitialised; until then startPurchaseFlow does nothing, so
     * taps on subscribe before billing is ready are ignored.
     */
    private var billingClient: BillingClient? = null
    private var helper: InAppPurchaseHelper? = null
    private var binding: ActivityLandingBinding? = null
    /**
     * Created by openRatingDialog; closeLandingPage and onDestroy dismiss it so the dialog window
     * does not outlive the activity.
     */
    var rateUsDialog: Dialog? = null
    /**
     * Timer that reveals the close button; it disposes itself after the first tick, so it fires
     * once.
     */
    private var trialDispose: Disposable? = null
    /**
     * Set by setViews from premium_gift_days, 0 when absent, and substituted for {x} in the rating
     * dialog texts.
     */
    private var giftDay: Int? = null
    /**
     * Number of the last tapped star, 1 to 5; 0 means no star was chosen, which
     * startRateUsBackendService treats as a request to hide the dialog.
     */
    var starPosition = 0
    private var landingViewModel: LandingViewModel? = null
    /**
     * Alias looked up in the stored product list when subscribe is tapped.
     */
    private var selectedPurchase: String? = "PREMIUM_MONTHLY"
    private var isFromIntro = false
    private var startActivity = true
    private var starsLayoutBinding: RateGiftDialogLayoutBinding? = null
    /**
     * Holds the five star views in tag order, so index i belongs to star i + 1.
     */
    private var starList: MutableList<ImageView> = mutableListOf()

    private val billingClientCallback = object : BillingClientCallback() {
        override fun onBillingClientInitialised(value: Any) {
            billingClient = value as BillingClient
            Logger.log("billing client api initialised.")
            // Product details are requested only once the client exists, because the helper needs
            // a ready connection.
            helper?.getProductsDetails()

        }

        override fun onSkuDetails(value: Any) {
            // Stores the product details in preferences for later use.
            SelvoLor.instance.aresPreferences?.setProducts(value)
            Logger.log("billing client api got sku details.")
        }

        override fun onPurchaseCanceled() {
            // A cancelled purchase triggers the decline report before the base handling runs.
            startForRate()
            super.onPurchaseCanceled()
        }

        override fun onPurchaseCompleted() {
            super.onPurchaseCompleted()
            closeLandingPage()
        }
    }

    /**
     * "DEFAULT" marks the absence of a deeplink; startForRate does nothing while it holds that
     * value.
     */
    var defaultDeepLinkParameter: String? = "DEFAULT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing)
        // Missing extras fall back to the same defaults as missing keys.
        isFromIntro = intent?.extras?.getBoolean("isFromIntro", false) ?: false
        startActivity = intent?.extras?.getBoolean("startActivity", true) ?: true

        // Temporary listener; setViews replaces it with one that also disables the button.
        binding?.closeLandingPage?.setOnClickListener { closeLandingPage() }

        binding?.subscribeButton?.setOnClickListener {
            selectedPurchase?.let {
                startPurchaseFlow(it)
            }
        }
        helper = InAppPurchaseHelper()
        helper?.initClient(billingClientCallback)
        // Only the very first open uses the stored deeplink directly, without a server call, and
        // then sets the flag so every later launch goes through the lookup branch.
        if (!SelvoLor.instance.aresPreferences?.getBoolean("first_open_by_deeplink")!!) {
            setViews(SelvoLor.instance.aresPreferences?.deeplink)
            SelvoLor.instance.aresPreferences?.setBoolean("first_open_by_deeplink", true)
        } else {

            val deeplink = SelvoLor.instance.aresPreferences?.getString("FROM_DEEPLINK")
            val attribute: AdjustAttribution? =
                SelvoLor.instance.aresPreferences?.getObject(
                    "ADJUST_ATTRIBUTES",
                    AdjustAttribution::class.java
                )

            // Source priority: Adjust attribution, then the intent's data URI, then the saved
            // FROM_DEEPLINK string, else plain defaults; each becomes a single-entry map for the
            // server.
            val data = intent?.data
            if (attribute != null) {
                var comingDeeplink = mapOf("adjust_attributes" to attribute.toString())
                deepLinkParse(comingDeeplink)
            } else if (data != null) {
                var comingDeeplink = mapOf("deeplink" to data.toString())
                deepLinkParse(comingDeeplink)
            } else if (deeplink != null) {
                var comingDeeplink = mapOf("deeplink" to deeplink)
                deepLinkParse(comingDeeplink)
            } else {
                setViews()
            }
        }

        // Loads the font from the app's assets each time the activity is created.
        val font = Typeface.createFromAsset(assets, "grobold.ttf")
        binding?.bePremium?.typeface = font

        val adapter =
            IntroPagerAdapter(
                supportFragmentManager
            )
        adapter.addFragment(LandingOneFragment.newInstance())
        adapter.addFragment(LandingTwoFragment.newInstance())
        adapter.addFragment(LandingThreeFragment.newInstance())
        adapter.addFragment(LandingFourFragment.newInstance())
        binding?.viewPagerLanding?.adapter = adapter
        // The indicator is bound after the adapter is set so it can read the page count.
        binding?.indicator?.setViewPager(binding?.viewPagerLanding!!)

    }

    /**
     * Shows the progress bar, which setViews hides; a failed request still calls setViews with no
     * payload, so the page is configured either way.
     */
    private fun deepLinkParse(comingDeeplink: Map<String, String>) {
        binding?.progressLoadingBar?.visibility = View.VISIBLE
        RetrofitFactory.instance.httpService.getDeepLink(comingDeeplink)
            .enqueue(object : BaseCallback<Deeplink>() {
                override fun onResponseSuccess(
                    call: Call<Deeplink>,
                    response: Response<Deeplink>
                ) {
                    setViews(response.body())
                }

                override fun onFailure(call: Call<Deeplink>, t: Throwable) {
                    super.onFailure(call, t)
                    setViews()
                }
            })
    }

    /**
     * With a null deeplink every value comes from defaults or meta; the page must be configured
     * here before startForRate or the rating calls use defaultDeepLinkParameter.
     */
    private fun setViews(deeplink: Deeplink? = null) {
        binding?.progressLoadingBar?.visibility = View.GONE

        var closeDelayButton: Int?

        closeDelayButton =
            deeplink?.message?.close_delay_button
                ?: SelvoLor.instance.aresPreferences?.meta?.landing_page_close_button_delay

        defaultDeepLinkParameter = deeplink?.message?.deeplink ?: "DEFAULT"
        giftDay =
            deeplink?.message?.premium_gift_days
                ?: 0

        // The view model receives the deeplink parameter and the gift days chosen above.
        landingViewModel = LandingViewModel(defaultDeepLinkParameter!!, giftDay!!)

        // A negative delay starts no timer, so the close button is never revealed by this code.
        if (closeDelayButton!! > -1) {
            //close landing page button delay trigger
            trialDispose = Observable.interval(
                closeDelayButton!! * 1000L,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because of observeOn; disposing right after makes
                    // the interval act as a one-shot delay.
                    binding!!.closeLandingPage.visibility = View.VISIBLE
                    trialDispose?.dispose()
                }
        }

        //get static texts
        val binding = binding
        binding?.staticKeys =
            SelvoLor.instance.aresPreferences?.staticKeys
        // Disabling the button before closing stops repeated taps from posting several finish
        // requests.
        binding!!.closeLandingPage.setOnClickListener { view ->
            doAsync {
                // Hides the tapped view on the UI thread, skipped when the activity is already
                // finishing.
                uiThread {
                    if (!isFinishing) {
                        view?.visibility = View.INVISIBLE
                    }
                }
            }
            binding!!.closeLandingPage.isEnabled = false
            closeLandingPage()
        }
    }

    /**
     * Free users see an interstitial first; finish is posted 100 ms later, and the isFinishing
     * check keeps a second call from acting twice.
     */
    private fun closeLandingPage() {
        if (Utils.isFreeUser()) {
            InterstitialAdFactory.instance?.showAd()
        }
        binding?.progressLoadingBar?.visibility = View.VISIBLE
        Handler().postDelayed({
            if (!isFinishing) {
                rateUsDialog?.dismiss()
                finish()
            }
        }, 100)
    }

    private fun startPurchaseFlow(alias: String) {
        // single throws if the list has no product with this alias or more than one; a null
        // product list yields null instead.
        var purchase =
            SelvoLor.instance.aresPreferences?.meta?.products?.single { it.alias == alias }
        // The Adjust payment event is sent whenever the billing client exists, even if no product
        // matched.
        if (billingClient != null) {
            if (purchase != null) {
                helper?.startPurchaseFlow(purchase, this@LandingActivity, false)
            }
            if (SelvoLor.instance.aresPreferences?.isAdjustEnable == true)
                Adjust.trackEvent(AdjustEvent(SelvoLor.instance.getString(R.string.adjust_payment_init)))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so back does not close the page; only the close
        // button or a purchase does.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun startForRate() {
        // The decline is reported only for a real deeplink, and the dialog opens only when the
        // server answers success and the activity is still alive.
        if (defaultDeepLinkParameter != null && defaultDeepLinkParameter != "DEFAULT") {
            val params = mapOf("deeplink" to defaultDeepLinkParameter!!)
            RetrofitFactory.instance.httpService.sendDeclineInfo(params)
                .enqueue(object : BaseCallback<Deeplink>() {
                    override fun onResponseSuccess(
                        call: Call<Deeplink>,
                        response: Response<Deeplink>
                    ) {
                        val res = response.body()
                        if (res?.success == true && !isFinishing)
                            openRatingDialog()
                    }
                })
        }
    }


    /**
     * Builds a full-screen, untitled dialog on the app theme with a transparent background and
     * adds five tappable stars.
     */
    private fun openRatingDialog() {
        rateUsDialog = Dialog(this, R.style.AppTheme)
        rateUsDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rateUsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rateUsDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val inflater = LayoutInflater.from(this)

        starsLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.rate_gift_dialog_layout, null, false)

        starsLayoutBinding?.rateApp?.text = Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE")
        // Each {x} becomes the gift-day count; with giftDay 7, "{x} days" reads "7 days".
        starsLayoutBinding?.detailText?.text =
            Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION_SLEEPTIC")
                .replace("{x}", "$giftDay")
        starsLayoutBinding?.descriptionText?.text =
            Utils.getStaticString("RATE_US_DESCRIPTION_SLEEPTIC")
                .replace("{x}", "$giftDay")
        starsLayoutBinding?.thanksForRateUsMarketing?.text =
            Utils.getStaticString("RATE_US_START_MESSAGE_TITLE_SLEEPTIC")
        starsLayoutBinding?.thanksForRateUsFeedback?.text =
            Utils.getStaticString("RATE_US_START_MESSAGE_TITLE_SLEEPTIC")
        starsLayoutBinding?.startFreeTrialFeedback?.text =
            Utils.getStaticString("RATE_US_START_MESSAGE_DESCRIPTION_SLEEPTIC")
                .replace("{x}", "$giftDay")
        starsLayoutBinding?.startFreeTrialMarketing?.text =
            Utils.getStaticString("RATE_US_START_MESSAGE_DESCRIPTION_SLEEPTIC").replace(
                "{x}",
                "$giftDay"
            )
        starsLayoutBinding?.userFeedback?.hint =
            Utils.getStaticString("RATE_US_COMMENT_BOX_LABEL")
        starsLayoutBinding?.sendMarketing?.text = Utils.getStaticString("COMMON_OK_BUTTON")
        starsLayoutBinding?.sendFeedback?.text = Utils.getStaticString("COMMON_OK_BUTTON")

        // The feedback OK button submits the typed comment with the chosen star count.
        starsLayoutBinding?.sendFeedback?.setOnClickListener {
            startRateUsBackendService(starsLayoutBinding = starsLayoutBinding)
        }

        // The marketing OK button skips the server and closes the landing page.
        starsLayoutBinding?.sendMarketing?.setOnClickListener {
            ratingResumeAction()
        }

        // Starts on the gift panel; a star tap switches to the feedback or marketing panel.
        starsLayoutBinding!!.rateUsGiftMain.visibility = View.VISIBLE
        starsLayoutBinding!!.rateUsFeedback.visibility = View.INVISIBLE
        starsLayoutBinding!!.rateUsMarketing.visibility = View.INVISIBLE

        // The dialog closes and the star count resets only after the server confirms hideRateUs.
        starsLayoutBinding?.closeButton?.setOnClickListener {
            val service = RetrofitFactory.instance.httpService
            service.hideRateUs(defaultDeepLinkParameter!!)
                .enqueue(object : BaseCallback<ResponseBody>() {
                    override fun onResponseSuccess(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        rateUsDialog?.dismiss()
                        starPosition = 0
                    }
                })
        }

        starsLayoutBinding?.okButton?.text =
            SelvoLor.instance.aresPreferences?.staticKeys?.get("RATE_US_NO_THANKS") ?: " No Thans"
        starsLayoutBinding?.okButton?.setOnClickListener {
            rateUsDialog!!.dismiss()
        }

        rateUsDialog?.setContentView(starsLayoutBinding!!.root)
        // Stretches the dialog window to fill the screen.
        val lp = rateUsDialog?.window?.attributes
        val dialogWindow = rateUsDialog?.window
        lp?.copyFrom(dialogWindow?.attributes)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
        lp?.gravity = Gravity.CENTER
        val viewGroup = starsLayoutBinding?.starLayout

        // Cleared so a reopened dialog does not keep stars from the previous one.
        starList.clear()

        (1..5).forEach {
            val star = ImageView(starsLayoutBinding!!.root.context)
            star.setImageResource(R.drawable.star)
            star.tag = it
            star.setOnClickListener(clickListener)
            starList.add(star)
            val params = LinearLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(38))
            params.rightMargin = Utils.dpToPx(8)
            star.layoutParams = params
            viewGroup?.addView(star)
        }

        // show is skipped when the activity is finishing, because the server reply can arrive
        // after that.
        if (!isFinishing)
            runOnUiThread { rateUsDialog?.show() }
    }

    /**
     * Lights the first N stars for tag N; for tag 4, indexes 0 to 3 become active and index 4
     * stays plain.
     */
    private val clickListener = View.OnClickListener {
        starPosition = it.tag as Int

        for (i in 0 until starList.size) {
            if (i < starPosition)
                starList [i].setImageResource(R.drawable.star_active)
            else
                starList [i].setImageResource(R.drawable.star)
        }
        // Four or five stars open the store listing and switch to the marketing panel; one to
        // three stars fade in the comment box over 1000 ms and switch to the feedback panel.
        if (starPosition > 3) {
            launchMarket()
            starsLayoutBinding!!.rateUsGiftMain.visibility = View.INVISIBLE
            starsLayoutBinding!!.rateUsFeedback.visibility = View.INVISIBLE
            starsLayoutBinding!!.rateUsMarketing.visibility = View.VISIBLE
            starsLayoutBinding!!.closeButton.visibility = View.INVISIBLE
            starsLayoutBinding!!.rateApp.visibility = View.INVISIBLE
        } else {
            starsLayoutBinding?.userFeedback?.apply {
                visibility = View.VISIBLE
                alpha = 0f
                animate().alpha(1.0f).duration = 1000
            }
            starsLayoutBinding!!.rateUsGiftMain.visibility = View.INVISIBLE
            starsLayoutBinding!!.rateUsFeedback.visibility = View.VISIBLE
            starsLayoutBinding!!.rateUsMarketing.visibility = View.INVISIBLE
        }

        // Every star tap reports the rating view to the server, whatever the score.
        sendRateUs()

    }


    private fun ratingResumeAction() {
        // Publishes a LANGUAGE_CODE event with an empty value on the bus before closing.
        RxBus.publish(hashMapOf("LANGUAGE_CODE" to ""))
        closeLandingPage()
    }


    /**
     * With a star chosen and overThreeStars not true, sends the comment and the star count and
     * closes on success; with no star chosen, it asks the server to hide the dialog and closes at
     * once without waiting.
     */
    private fun startRateUsBackendService(
        overThreeStars: Boolean? = false,
        starsLayoutBinding: RateGiftDialogLayoutBinding? = null
    ) {
        if (starPosition > 0) {
            if (overThreeStars != true) {
                val textForService = starsLayoutBinding?.userFeedback?.text.toString()
                val rateFeedback = RateFeedback(textForService, starPosition)
                RetrofitFactory.instance.httpService.sendRatingFeedback(rateFeedback)
                    .enqueue(object : BaseCallback<ResponseBody>() {
                        override fun onResponseSuccess(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            ratingResumeAction()
                        }
                    })
            }
        } else {
            val service = RetrofitFactory.instance.httpService
            service.hideRateUs(defaultDeepLinkParameter!!)
                .enqueue(object : BaseCallback<ResponseBody>() {
                    override fun onResponseSuccess(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                    }
                })
            rateUsDialog?.dismiss()
            ratingResumeAction()
        }
    }

    /**
     * On a success reply, stores the returned expiry date in meta and sets is_premium to 1,
     * writing both objects back to preferences.
     */
    private fun sendRateUs(starsLayoutBinding: RateGiftDialogLayoutBinding? = null) {
        val service = RetrofitFactory.instance.httpService
        service.showRateUs(defaultDeepLinkParameter!!)
            .enqueue(object : BaseCallback<RateUs>() {
                override fun onResponseSuccess(call: Call<RateUs>, response: Response<RateUs>) {
                    if (response.body()?.success == true) {
                        val meta = SelvoLor.instance.aresPreferences?.meta
                        meta?.current_subscription_expiration_date = response.body()?.expire_date
                        if (meta != null) SelvoLor.instance.aresPreferences?.metaObject = meta
                        val data = SelvoLor.instance.aresPreferences?.data
                        data?.is_premium = 1
                        if (data != null) SelvoLor.instance.aresPreferences?.dataObject = data
                    }
                }
            })
    }

    /**
     * Uses the market scheme with this app's package name; without an app to handle it the error
     * is only logged.
     */
    private fun launchMarket() {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Logger.log(" unable to find market app")
        }
    }


    /**
     * Dismisses the dialog, releases the billing client, clears FROM_DEEPLINK so the next launch
     * does not reuse it, and stops the close-button timer.
     */
    override fun onDestroy() {
        rateUsDialog?.dismiss()
        super.onDestroy()
        helper?.destroyBillingClient()
        SelvoLor.instance.aresPreferences?.removeString("FROM_DEEPLINK")
        // A null timer passes this check, but the safe call then does nothing; a live timer is
        // disposed.
        if (trialDispose == null || !trialDispose!!.isDisposed)
            trialDispose?.dispose()
    }

}
