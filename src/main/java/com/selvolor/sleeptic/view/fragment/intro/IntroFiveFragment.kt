/*
 * Shows an intro page where the user picks one of the first two duties from the duties view model
 * and can try the second one. initView subscribes to the view model's duties data and then
 * requests the list. Each non-null result rebuilds the icon list in drawableIcon before setView
 * reads it, so that order matters. setView fills the texts and wires three click listeners. Two of
 * them write the chosen duty's id into the shared AlarmItem.Factory.duties_id, and the try button
 * starts an activity picked by the second duty's id.
 */
package com.selvolor.sleeptic.view.fragment.intro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.IntroPagerItemFivePageBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.DutiesItem
import com.selvolor.sleeptic.view.activity.duties.BrickBroker
import com.selvolor.sleeptic.view.activity.duties.GameOfEmojisActivity
import com.selvolor.sleeptic.view.activity.duties.MemoryGameActivity
import com.selvolor.sleeptic.view.activity.duties.MissionNoneActivity
import com.selvolor.sleeptic.view.activity.duties.PuzzleActivity
import com.selvolor.sleeptic.view.activity.duties.ShakeActivity
import com.selvolor.sleeptic.view.activity.duties.SolveMathActivity
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.viewmodel.DutiesListViewModel

import java.util.ArrayList

class IntroFiveFragment : BaseFragment() {
    /**
     * Kept after the view is destroyed, so onCreateView reuses the same inflated layout instead of
     * inflating it again.
     */
    private var binding: IntroPagerItemFivePageBinding? = null
    private var dutiesListViewModel: DutiesListViewModel? = null
    /**
     * Holds the latest duties from the view model; setView reads indices 0 and 1, so it needs at
     * least two entries.
     */
    private var dutiesList: List<DutiesItem> = ArrayList()
    /**
     * Decoded icons in the same order as dutiesList, capped at two by drawableIcon; index 0 goes
     * with the none layout and index 1 with the duties layout.
     */
    private val dutiesBgIconList: ArrayList<Bitmap> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.intro_pager_item_five_page, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * No exit animation here, and the listener is not invoked.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
    }

    private fun initView() {
        dutiesListViewModel = ViewModelProviders.of(this)[DutiesListViewModel::class.java]
        // The observer is bound to the view lifecycle, so callbacks stop when the view is
        // destroyed; a null emission changes nothing on the page.
        dutiesListViewModel!!.dutiesData.observe(viewLifecycleOwner, Observer { dutiesItems: List<DutiesItem>? ->
            if (dutiesItems != null) {
                dutiesList = dutiesItems
                // Icons must be rebuilt before setView, which indexes dutiesBgIconList[0] and [1].
                drawableIcon(dutiesList)
                setView()
                binding?.dutiesGameLayout?.visibility = View.VISIBLE
                binding?.noneGameLayout?.visibility = View.VISIBLE
            }
        })
        // The list is requested only after the observer is registered, so a result posted by this
        // call reaches it.
        dutiesListViewModel?.getDutiesList()
    }

    private fun setView() {
        binding?.noneBgDutiesImage?.setImageBitmap(dutiesBgIconList[0])
        binding?.bgDutiesImage?.setImageBitmap(dutiesBgIconList[1])
        binding?.headerText?.text = Utils.getStaticString("INTRO_1")

        binding?.subMessage?.text = Utils.getStaticString("ALARM_GAMES_INTRO")

        binding?.noneDutiesName?.text = dutiesList[0].name
        binding?.dutiesName?.text = dutiesList[1].name
        binding?.tryDuties?.text = Utils.getStaticString("DUTIES_TRY")
        // Choosing the first duty stores its id as the alarm's duty and shows only its check mark;
        // the second listener mirrors this for index 1.
        binding?.noneDutiesImageLayout?.setOnClickListener {
            AlarmItem.Factory.duties_id = dutiesList[0].id
            binding?.noneSelectedIcon?.visibility = View.VISIBLE
            binding?.selectedIcon?.visibility = View.INVISIBLE
        }
        binding?.dutiesImageLayout?.setOnClickListener {
            AlarmItem.Factory.duties_id = dutiesList[1].id
            binding?.noneSelectedIcon?.visibility = View.INVISIBLE
            binding?.selectedIcon?.visibility = View.VISIBLE
        }

        binding?.tryDuties?.setOnClickListener {
            val intent = Intent()
            // The target follows the second duty's id, not the current selection: id 3 opens
            // PuzzleActivity, and any id outside 1..7 falls back to MissionNoneActivity, the same
            // as id 1.
            when (dutiesList[1].id) {
                1 -> {
                    intent.setClass(requireContext(), MissionNoneActivity::class.java)
                }
                2 -> {
                    intent.setClass(requireContext(), SolveMathActivity::class.java)
                }
                3 -> {
                    intent.setClass(requireContext(), PuzzleActivity::class.java)
                }
                4 -> {
                    intent.setClass(requireContext(), ShakeActivity::class.java)
                }
                5 -> {
                    intent.setClass(requireContext(), MemoryGameActivity::class.java)
                }
                6 -> {
                    intent.setClass(requireContext(), BrickBroker::class.java)
                }
                7 -> {
                    intent.setClass(requireContext(), GameOfEmojisActivity::class.java)
                }
                else -> {
                    intent.setClass(requireContext(), MissionNoneActivity::class.java)
                }
            }
            // Every trial launch from this page carries alarm_id -1.
            intent.putExtra("alarm_id", -1)
            startActivity(intent)
        }
    }

    /**
     * Clears and refills dutiesBgIconList with each duty's icon, found by a drawable name built
     * from its id (id 2 gives _2_game_icon), and stops after two. Without a context the list is
     * left empty.
     */
    private fun drawableIcon(dutiesList: List<DutiesItem>) {
        dutiesBgIconList.clear()
        context?.apply {
            for (item: DutiesItem in dutiesList) {
                dutiesBgIconList.add(BitmapFactory.decodeResource(
                    resources, resources.getIdentifier(
                        "_${item.id}_game_icon", "drawable", packageName
                    )
                ))

                // only the first two duties are shown
                if (dutiesBgIconList.size == 2)
                    break
            }
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; the page takes no input.
         */
        fun newInstance(): IntroFiveFragment {
            val args = Bundle()
            val fragment = IntroFiveFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
