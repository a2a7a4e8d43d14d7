/*
 * Shows an intro page with a title and detail text, both looked up through Utils.getStaticString.
 * The layout is inflated once in onCreateView and kept in binding. onViewCreated then fills the
 * two text fields, and exitAnim does nothing.
 */
package com.selvolor.sleeptic.view.fragment.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.IntroPagerItemBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.view.fragment.BaseFragment

class IntroOneFragment : BaseFragment() {
    /**
     * Kept across view recreation, so later onCreateView calls return the same root.
     */
    private var binding: IntroPagerItemBinding? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.text = Utils.getStaticString("INTRO_NEW_TITLE")
        binding?.detailText?.text = Utils.getStaticString("INTRO_2")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == binding) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.intro_pager_item, container, false)
        }
        return binding?.root
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, since the page needs no input.
         */
        fun newInstance(): IntroOneFragment {
            val args = Bundle()
            val fragment = IntroOneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
