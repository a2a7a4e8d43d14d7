/*
 * Shows the second landing page. onCreateView inflates the shared landing_page_item layout the
 * first time and keeps the binding. onViewCreated then puts the page-two title and description and
 * the page-two background into that layout and sets a custom header font. Nothing is shown unless
 * onCreateView has stored the binding first, because every update in onViewCreated goes through
 * it.
 */
package com.selvolor.sleeptic.view.fragment.landing

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.LandingPageItemBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.view.fragment.BaseFragment

class LandingTwoFragment : BaseFragment() {

    /**
     * This binding is cached because onCreateView inflates only when it is null. Later calls hand
     * back the same root view.
     */
    private var binding: LandingPageItemBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.text = Utils.getStaticString("AND_LANDING_2_TITLE")
        binding?.detailText?.text = Utils.getStaticString("AND_LANDING_2_DESCRIPTION")
        binding?.backgroundImage?.setBackgroundResource(R.drawable.landing_image_2)

        // The font is loaded from the grobold.ttf asset on each call, and only the header text
        // uses it.
        val grobold = Typeface.createFromAsset(context?.assets, "grobold.ttf")
        binding?.headerText?.typeface = grobold
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.landing_page_item, container, false)
        }

        return binding?.root
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
    }


    companion object {
        /**
         * The fragment is built with an empty arguments Bundle, so no page data is passed through
         * arguments.
         */
        fun newInstance(): LandingTwoFragment {
            val args = Bundle()
            val fragment = LandingTwoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
