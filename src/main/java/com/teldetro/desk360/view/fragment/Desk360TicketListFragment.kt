/*
 * Loads the device's tickets once through a TicketListViewModel scoped to this fragment, then
 * shows either the empty first-screen layout or a two-tab pager. The empty layout's texts come
 * from the Desk360Constants settings. Each tab calls showTickets, which fetches the same view
 * model from its parent fragment and filters the shared list by isPast, so one request feeds both
 * tabs. Both create buttons route through openNewTicket, which picks the pre-screen or the form
 * from the settings.
 */
package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.desk360.R
import com.teldetro.desk360.databinding.Desk360FragmentTicketListBinding
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.view.activity.Desk360BaseActivity
import com.teldetro.desk360.view.adapter.Desk360TicketListAdapter
import com.teldetro.desk360.viewmodel.TicketListViewModel

/**
 * First desk360 screen: the device's tickets in a current and a past tab, or, while there is
 * none, the first screen that invites to create one.
 */
class Desk360TicketListFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: Desk360FragmentTicketListBinding
    private lateinit var viewModel: TicketListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Desk360FragmentTicketListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the layout's bound expressions to the view's lifecycle rather than the fragment's,
        // so updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as? Desk360BaseActivity)?.changeMainUI()
        // Scoped to this fragment, so the instance survives configuration changes and is the one
        // the tabs get through requireParentFragment.
        viewModel = ViewModelProvider(this).get(TicketListViewModel::class.java)

        // While the settings are not loaded, currentType is null and both texts are set to null,
        // so the TextViews show nothing.
        val firstScreen = Desk360Constants.currentType?.data?.first_screen
        binding.emptyTitle.text = firstScreen?.title
        binding.emptyDescription.text = firstScreen?.description
        binding.emptyCreateButton.setOnClickListener { openNewTicket() }
        binding.addTicketButton.setOnClickListener { openNewTicket() }

        // childFragmentManager nests the tabs in this fragment; that nesting is what makes
        // requireParentFragment in showTickets return this fragment.
        binding.ticketViewPager.adapter = TicketPagerAdapter(childFragmentManager)
        // The tab labels are read from the adapter's getPageTitle.
        binding.ticketTabs.setupWithViewPager(binding.ticketViewPager)

        // A null value counts as not loading.
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            binding.ticketListLoading.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
        // Runs only once a list has been posted, so until the first success both layouts keep
        // their layout-file visibility.
        viewModel.tickets.observe(viewLifecycleOwner, Observer { tickets ->
            binding.emptyLayout.visibility = if (tickets.isEmpty()) View.VISIBLE else View.GONE
            binding.listLayout.visibility = if (tickets.isEmpty()) View.GONE else View.VISIBLE
        })
        // LiveData hands its latest value to each new observer, so the flag is reset before the
        // toast; otherwise a recreated view would repeat the toast.
        viewModel.failed.observe(viewLifecycleOwner, Observer { failed ->
            if (failed == true) {
                viewModel.failed.value = false
                Toast.makeText(requireContext(), R.string.desk360_error_connection, Toast.LENGTH_LONG).show()
            }
        })
        // Runs on every onViewCreated, so coming back to this screen or rotating reloads the list.
        viewModel.loadTickets()
    }

    /** The pre-screen first when the settings turn it on, else the form. */
    private fun openNewTicket() {
        // Comparing with true makes missing settings fall back to the form.
        val preScreenActive = Desk360Constants.currentType?.data?.create_pre_screen?.is_active == true
        findNavController().navigate(
            if (preScreenActive) Desk360TicketListFragmentDirections.actionTicketListFragmentToPreNewTicketFragment()
            else Desk360TicketListFragmentDirections.actionTicketListFragmentToAddNewTicketFragment()
        )
    }

    /**
     * With this behavior only the visible tab is resumed. The state adapter may destroy off-screen
     * tabs and keep only their saved state.
     */
    private inner class TicketPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position 0 is the current tab. getItem and getPageTitle treat every other position as
         * the past tab.
         */
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment =
            if (position == 0) CurrentTicketListFragment() else PastTicketListFragment()

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == 0) R.string.desk360_tab_current else R.string.desk360_tab_past)
    }
}

/**
 * A tab of the ticket list: the list screen's tickets that are [past] or not, in [list], with
 * [emptyText] shown while there is none. A tap opens the ticket.
 */
internal fun Fragment.showTickets(list: RecyclerView, emptyText: View, past: Boolean) {
    // A ticket without a status is passed on as the empty string.
    val adapter = Desk360TicketListAdapter { ticket ->
        findNavController().navigate(
            Desk360TicketListFragmentDirections.actionGlobalTicketDetailFragment(ticketStatus = ticket.status ?: "", ticketId = ticket.id)
        )
    }
    list.layoutManager = LinearLayoutManager(requireContext())
    list.adapter = adapter
    // Throws IllegalStateException unless the calling tab is nested in a fragment.
    ViewModelProvider(requireParentFragment()).get(TicketListViewModel::class.java).tickets
        .observe(viewLifecycleOwner, Observer { tickets ->
            val shown = tickets.filter { it.isPast == past }
            // For tickets [A past, B current] and past = true, the adapter gets [A] and the empty
            // text is hidden.
            adapter.setTickets(shown)
            emptyText.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        })
}
