/*
 * Shows the fourth landing page. onCreateView inflates the shared landing_page_item layout and
 * keeps the binding, then onViewCreated writes this page's title, description and background into
 * it and gives the header a custom font. The framework calls onCreateView first, and that order
 * matters because onViewCreated only reaches the views through the stored binding.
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

class LandingFourFragment : BaseFragment() {

    /**
     * The binding is kept after the first inflation and never reset, so each later onCreateView
     * returns this same view tree.
     */
    private var binding: LandingPageItemBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.text = Utils.getStaticString("AND_LANDING_4_TITLE")
        binding?.detailText?.text = Utils.getStaticString("AND_LANDING_4_DESCRIPTION")
        binding?.backgroundImage?.setBackgroundResource(R.drawable.landing_image_4)

        // The font file is read from assets every time onViewCreated runs, and only the header
        // text gets it.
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
         * The fragment is created with an empty arguments Bundle, so the page's content comes only
         * from onViewCreated.
         */
        fun newInstance(): LandingFourFragment {
            val args = Bundle()
            val fragment = LandingFourFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
