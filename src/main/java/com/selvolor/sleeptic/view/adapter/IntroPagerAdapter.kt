/*
 * Supplies a ViewPager with intro pages from a list that callers fill through addFragment; the
 * page count and each page come straight from that list.
 */
package com.selvolor.sleeptic.view.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selvolor.sleeptic.view.fragment.BaseFragment

/**
 * With this behaviour flag, only the page on screen reaches the resumed state.
 */
class IntroPagerAdapter(fragmentManager: FragmentManager): FragmentStatePagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val list :ArrayList<BaseFragment> = arrayListOf()

    override fun getCount(): Int {

        return list.size
    }

    override fun getItem(position: Int): BaseFragment {
        return list[position]
    }

    fun addFragment(fragment: BaseFragment){
        list.add(fragment)
    }
}
