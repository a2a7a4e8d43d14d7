/*
 * Shows a document fetched from the server as HTML in a text view whose links can be tapped.
 * onCreateView inflates the layout and starts the request only when rootView is still null, so a
 * later call for the same instance reuses the cached view and sends nothing new. Before the
 * request it posts SHOW_LOADING on the EventBus, and both callbacks post HIDE_LOADING to match it.
 * The "isPrivacy" argument picks the request: a false or absent value loads the summary with the
 * privacy title, and true loads the terms. A successful body goes through setText, and exitAnim
 * animates the cached root view.
 */
package com.selvolor.sleeptic.view.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.Language
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.selvolor.sleeptic.view.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class PdfFragment : BaseFragment() {
    private var rootView: View? = null
    private var textView: TextView? = null
    private var textViewOfTitle: TextView? = null
    private var imgBackToSettings: ImageView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Everything in this block runs only on first creation; without the guard, each view
        // recreation would inflate again and start another request.
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_blank, container, false)
            textView = rootView!!.findViewById(R.id.txtPrivacy1)
            textViewOfTitle = rootView!!.findViewById(R.id.txtPfdOfTitle)
            imgBackToSettings = rootView!!.findViewById(R.id.imgBackToSettings)

            activity?.let {
                AnimationHelper.instance.showStartAnim(it, rootView!!)
            }

            val language: Language? = cacheManager.readObject(AppInitResponse::class.java)?.meta?.user_language
            language!!.code
            EventBus.getDefault().post(MainActivity.SHOW_LOADING)
            // Bundle.getBoolean returns false for a missing key, so a fragment built by
            // newInstance(), whose Bundle is empty, takes the summary branch.
            if (!arguments!!.getBoolean("isPrivacy")) {
                RetrofitFactory.getInstance().privacyService.summary.enqueue(object : BaseCallback<String>() {
                    override fun onFailure(call: Call<String>, t: Throwable) {
                        super.onFailure(call, t)
                        EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    }

                    override fun onResponseSuccess(call: Call<String>, response: Response<String>) {
                        EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                        // The title is set only for a successful HTTP status, and the body may
                        // still be null when it reaches setText.
                        if (response.isSuccessful) {
                            textViewOfTitle?.text = Utils.getStaticString("SETTINGS_SCREEN_PRIVACY")
                            setText(response.body())
                        }
                    }
                })
            } else {
                RetrofitFactory.getInstance().privacyService.termsOfSettings.enqueue(object : BaseCallback<String>() {
                    override fun onFailure(call: Call<String>, t: Throwable) {
                        super.onFailure(call, t)
                        EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    }

                    override fun onResponseSuccess(call: Call<String>, response: Response<String>) {
                        EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                        if (response.isSuccessful) {
                            textViewOfTitle?.text = Utils.getStaticString("SETTINGS_SCREENT_TERMSOFUSE")
                            setText(response.body())
                        }
                    }
                })
            }
        }

        // This sits outside the first-creation block, so the back listener is attached on every
        // onCreateView call; the safe call skips it if the layout has no view with this id.
        rootView!!.findViewById<ImageView>(R.id.imgBackToSettingsFromPfd)?.setOnClickListener {
            activity?.onBackPressed()
        }
        return rootView
    }

    /**
     * On API 24 and above fromHtml gets flag 0, the legacy parsing mode, and older devices use the
     * single-argument form; LinkMovementMethod makes the anchors in the parsed text respond to
     * taps.
     */
    private fun setText(body: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView!!.text = Html.fromHtml(body, 0)
        } else {
            textView!!.text = Html.fromHtml(body)
        }
        textView!!.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The exit animation runs only when the view exists and a listener is given; otherwise nothing
     * happens and the listener is not called.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.apply {
            if (rootView != null && listener != null) {
                AnimationHelper.instance.showExitAnim(this, rootView!!, listener)
            }
        }
    }

    companion object {
        /**
         * The arguments Bundle is empty, which makes the isPrivacy lookup in onCreateView read
         * false.
         */
        fun newInstance(): PdfFragment {
            val args = Bundle()
            val fragment = PdfFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
