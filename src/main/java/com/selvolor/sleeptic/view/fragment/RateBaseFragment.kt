/*
 * Lets the user pick a score of one to five stars and send it. The five star ImageViews are built
 * once and kept in starList. clickListener stores the tapped star's tag in positionOfStars and
 * repaints the row. The send button waits 200 ms, posts any score from 1 to 5 to the server, then
 * opens the store page for 4 or 5 or the Desk360 support screen for 1 to 3. onAttach must run
 * first, because it casts the context to MainActivity and throws ClassCastException for any other
 * host.
 */
package com.selvolor.sleeptic.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.databinding.FragmentRateBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.Rate
import com.selvolor.sleeptic.view.activity.MainActivity
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.desk360.helper.Desk360Config
import com.teldetro.desk360.helper.Desk360Constants
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class RateBaseFragment : BaseFragment() {
    private var binding: FragmentRateBinding? = null
    /**
     * This shadows Fragment's activity property within this class and is assigned in onAttach.
     */
    private lateinit var activity: MainActivity
    /**
     * The order matches the tags: index i holds the star tagged i + 1.
     */
    private var starList = mutableListOf<ImageView>()
    /**
     * Zero means no star is chosen yet; with zero the send button neither sends nor navigates.
     */
    var positionOfStars = 0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MainActivity

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is cached so the stars are added once; without the guard, each view
        // recreation would append five more views to starList and to the layout.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate, container, false)
            for (index in 1..5) {
                val img = ImageView(context)
                img.setImageResource(R.drawable.star)
                img.setPadding(10, 0, 0, 0)
                // The tag is the score this star stands for, and clickListener reads it as an Int.
                img.tag = index

                img.setOnClickListener(clickListener)
                starList.add(img)
                // Each star is 40 by 38 dp with an 8 dp right margin, while the 10 on the left of
                // setPadding is raw pixels.
                val params = LinearLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(38))
                params.rightMargin =
                    Utils.dpToPx(8)
                img.layoutParams = params

                binding!!.starLayout.addView(img)
            }
        }

        binding!!.imgBackToSettingsFromRateUs?.setOnClickListener {
            activity?.onBackPressed()
        }

        /**
         * Click Event for get rate
         */
        clickForGettingScore()

        binding!!.staticKeys = cacheManager.staticKeys

        return binding?.root
    }

    /**
     * Example: tapping the star tagged 3 sets positionOfStars to 3, paints indices 0 to 2 active
     * and paints indices 3 and 4 inactive.
     */
    private val clickListener = View.OnClickListener { view ->
        val tag = (view.tag as Int)
        val length = starList.size

        positionOfStars = tag
        for (i in 0 until length) {
            if (i < tag) {
                starList[i].setImageResource(R.drawable.star_active)
            } else {
                starList[i].setImageResource(R.drawable.star)
            }
        }
    }

    private fun clickForGettingScore() {
        binding!!.btnSendRatingPoints.setOnClickListener {
            // Handler() binds to the looper of the current thread, here the main thread that runs
            // the click, so the body runs on it 200 ms later.
            Handler().postDelayed({
                // The score is sent before the branch, so it reaches the server whether the store
                // or the support screen opens.
                if (positionOfStars in 1..5) sendRate(positionOfStars)
                when {
                    positionOfStars in 4..5 -> {
                        // A score of 4 or 5 opens the store page
                        launchMarket()
                        activity?.onBackPressed()
                    }
                    positionOfStars in 1..3 -> {  // A score between 1 and 3 opens Desk360 support
                        Desk360Config().setContext(SelvoLor.getInstance())
                        // If no token is stored, an empty string is sent as the device id.
                        val pushToken = SelvoLor.getInstance().aresPreferences?.getString("notificationToken") ?: ""
                        val deviceUDID = cacheManager.read("deviceUdID", null) ?: ""
                        val deviceLanguage = Locale.getDefault().language
                        val env = "production"
                        val deviceCountryCode = activity.mobileCountryCode()
                        val intent = Desk360Constants.initDesk360(
                            context = activity,
                            dev_id = pushToken,
                            userName = "",
                            appVersion = "1.10.3",
                            deviceUDID = deviceUDID,
                            api_key = "YOUR_DESK360_API_KEY",
                            os_version = deviceLanguage,
                            env = env,
                            country_code = deviceCountryCode
                        )
                        startActivity(intent)
                    }
                }
            }, 200)
        }
    }

    /**
     * The response is ignored on success, and failures get only BaseCallback's default handling.
     */
    private fun sendRate(rate: Int) {
        RetrofitFactory.getInstance().httpService.sendRate(Rate(rate)).enqueue(object : BaseCallback<Any>() {
            override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {

            }
        })
    }

    internal fun launchMarket() {
        // The market scheme needs an installed store app; if none can handle it, startActivity
        // throws ActivityNotFoundException, which is only logged, and the caller still goes back.
        val uri = Uri.parse("market://details?id=" + context?.packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)

        try {
            context?.startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Logger.log(" unable to find market app")
        }

    }

    /**
     * requireView throws IllegalStateException if the view was never created, and nothing happens
     * when listener is null.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.apply {
            listener?.let {
                AnimationHelper.instance.showExitAnim(this, requireView(), it)
            }
        }
    }

    companion object {
        /**
         * The arguments are an empty Bundle because this fragment reads no arguments.
         */
        fun newInstance(): RateBaseFragment {
            val args = Bundle()
            val fragment = RateBaseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
