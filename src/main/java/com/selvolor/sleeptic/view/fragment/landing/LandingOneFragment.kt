/*
 * Shows the first landing page. onCreateView inflates the shared landing_page_item layout once and
 * caches its binding. onViewCreated then fills that binding with the page-one title and
 * description strings and the page-one background, and sets a custom font on the header. The
 * binding must already exist when onViewCreated runs; otherwise the safe calls skip every update.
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

class LandingOneFragment : BaseFragment() {

    /**
     * The binding is reused across view recreations because onCreateView inflates only while this
     * field is null.
     */
    private var binding: LandingPageItemBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.text = Utils.getStaticString("AND_LANDING_1_TITLE")
        binding?.detailText?.text = Utils.getStaticString("AND_LANDING_1_DESCRIPTION")
        binding?.backgroundImage?.setBackgroundResource(R.drawable.landing_image_1)

        // The typeface is loaded from the grobold.ttf asset on each onViewCreated call. The detail
        // text keeps its default font.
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
         * The fragment gets an empty Bundle as its arguments, so nothing about the page is passed
         * in from outside.
         */
        fun newInstance(): LandingOneFragment {
            val args = Bundle()
            val fragment = LandingOneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
