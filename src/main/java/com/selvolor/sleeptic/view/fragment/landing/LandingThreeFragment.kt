/*
 * Shows the third landing page. The fragment inflates the common landing_page_item layout only
 * once and caches the binding. After the view exists, it sets the page-three title, description
 * and background image and applies a custom font to the header. Because onViewCreated works only
 * through the binding that onCreateView stores, it depends on that earlier call.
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

class LandingThreeFragment : BaseFragment() {

    /**
     * The binding is held for the fragment's whole life and not cleared, so a recreated view is
     * this same inflated root.
     */
    private var binding: LandingPageItemBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.text = Utils.getStaticString("AND_LANDING_3_TITLE")
        binding?.detailText?.text = Utils.getStaticString("AND_LANDING_3_DESCRIPTION")
        binding?.backgroundImage?.setBackgroundResource(R.drawable.landing_image_3)

        // The typeface is created from the grobold.ttf asset each time this runs, and it is
        // applied to the header only.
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
         * The fragment starts with an empty arguments Bundle, and the page content comes only from
         * onViewCreated.
         */
        fun newInstance(): LandingThreeFragment {
            val args = Bundle()
            val fragment = LandingThreeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
