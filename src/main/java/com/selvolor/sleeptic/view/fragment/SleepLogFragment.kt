/*
 * Lists the log entries of the first day in the daily statistics held by a view model shared with
 * the host activity. onCreateView inflates the binding, and onViewCreated then subscribes to the
 * statistics response. Each new response either rebuilds the list adapter or clears it when there
 * are no days or no logs. exitAnim plays the shared exit animation on the binding's root view.
 */
package com.selvolor.sleeptic.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.SleepLogFragmentLayoutBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.view.adapter.SleepLogListAdapter
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SleepLogFragment : BaseFragment() {
    /**
     * Scoping the view model to the activity lets other fragments of that activity see the same
     * statistics instance and its responses.
     */
    private val viewModel by sharedViewModel<DailyStatisticsViewModel>(from = { activity as ViewModelStoreOwner })
    private var binding: SleepLogFragmentLayoutBinding? = null
    private var sleepLogListAdapter: SleepLogListAdapter? = null

    companion object {
        fun newInstance(): SleepLogFragment {
            val args = Bundle()
            val fragment = SleepLogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * If the fragment is detached or the listener is null, no animation runs and the listener is
     * never called.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.let {
            listener?.let { it1 ->
                AnimationHelper.instance.showExitAnim(it, binding!!.root, it1)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sleep_log_fragment_layout, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    private fun setData() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, and the
        // latest value is delivered again when the view is recreated.
        viewModel.dailyStatisticsResponse.observe(viewLifecycleOwner, Observer { it ->
            if (it.data.size == 0) {
                binding?.sleepLogList?.adapter = null
            } else {
                // Only the first entry in data is shown; any later days are ignored.
                val list = it.data[0].logs
                // Without a context, for example after detaching, the list keeps whatever it
                // showed before.
                context?.let { itContext ->
                    if (list.size > 0) {
                        // Giving the last log a transparent divider color hides the line below it.
                        // This changes the list object in the response itself, so the change
                        // remains for later observers.
                        list[list.size - 1].showDivider = R.color.bg_transparent
                        // The layout manager and adapter are replaced on every emission rather
                        // than updated.
                        binding?.sleepLogList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        sleepLogListAdapter = SleepLogListAdapter(list, itContext)
                        binding?.sleepLogList?.adapter = sleepLogListAdapter
                    } else{
                        binding?.sleepLogList?.adapter = null
                    }
                }
            }
        })

    }
}
