/*
 * Shows a rating dialog whose five star images are built at runtime. Tapping a star fills the
 * stars up to it and sends that rating to the server at once. After 200 ms a five-star rating
 * closes the dialog and opens the app's store page, and any lower rating is passed to the
 * listener's onLowRate. The title and description come from the preference static keys when those
 * are present.
 */
package com.selvolor.sleeptic.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.Communication
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.Rate
import retrofit2.Call
import retrofit2.Response

class RateDialogFragment(internal val context: Context, private val rateListener: Communication.Rate) : AppCompatDialog(context) {

    /**
     * Stars are stored in creation order, so index i holds the star tagged i + 1.
     */
    private var starList: MutableList<ImageView> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.rate_dialog_layout)
        this.window!!.setWindowAnimations(R.style.PauseDialogAnimation)

        val layout = findViewById<LinearLayout>(R.id.starLayout)

        for (i in 1..5) {
            val star = ImageView(context)
            star.setImageResource(R.drawable.star_empty)
            // The tag carries the star's rating from 1 to 5, which the click listener reads back.
            star.tag = i
            star.setOnClickListener(clickListener)
            starList.add(star)
            val params = LinearLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(38))
            params.rightMargin = Utils.dpToPx(8)
            star.layoutParams = params

            layout!!.addView(star)
        }

        val rateApp = findViewById<TextView>(R.id.rateApp)
        val starText = findViewById<TextView>(R.id.starText)

        val prefs = SelvoLor.instance.aresPreferences

        val staticKeys = prefs!!.staticKeys

        // When there are no static keys, the texts from the layout stay as they are.
        if (staticKeys != null) {
            rateApp!!.text = staticKeys["RATING_SCREEN_TITLE_LABEL"]
            starText!!.text = staticKeys["RATING_SCREEN_DESCRIPTION_LABEL"]
        }
    }

    /**
     * This property initializer runs during construction, so the listener already exists when
     * onCreate attaches it to the stars.
     */
    private val clickListener = View.OnClickListener { v ->
        val tag = v.tag as Int

        val size = starList.size
        // For a tag of 3, indices 0, 1 and 2 are filled and indices 3 and 4 are emptied, so an
        // earlier, higher choice is cleared.
        for (i in 0 until size) {
            if (i < tag)
                starList[i].setImageResource(R.drawable.star_fill)
            else
                starList[i].setImageResource(R.drawable.star_empty)

        }

        // The delayed step runs on the looper of the clicking thread, so the new star fill is
        // visible for 200 ms before the dialog closes or the listener is called.
        Handler().postDelayed({
            if (tag == 5) {
                this@RateDialogFragment.dismiss()
                launchMarket()
            } else {
                // The dialog stays open here; the listener gets the dialog and decides what
                // happens next.
                rateListener.onLowRate(this@RateDialogFragment)
            }
        }, 200)

        // The rating is sent before the delayed step runs, and every tap sends one more request.
        sendRate(tag)
    }

    private fun sendRate(rate: Int) {
        // The success body is empty, so the server's reply has no effect on the dialog.
        RetrofitFactory.instance.httpService.sendRate(Rate(rate)).enqueue(object : BaseCallback<Any>() {
            override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
            }
        })
    }

    private fun launchMarket() {
        // If no app handles the market scheme, the exception is only logged and no page is opened.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Logger.log(" unable to find market app")
        }

    }
}
