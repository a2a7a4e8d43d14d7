/*
 * Supplies the navigation actions available from the ticket list screen. Two are argument-free
 * actions: one to the new ticket form and one to the pre-screen that leads to it. The third is the
 * global ticket detail action, forwarded to BaseNavigationDirections with the same "Expired"
 * status default.
 */
package com.teldetro.desk360.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldetro.desk360.BaseNavigationDirections

class Desk360TicketListFragmentDirections private constructor() {
  companion object {

    fun actionTicketListFragmentToAddNewTicketFragment(): NavDirections =
        ActionOnlyNavDirections(com.teldetro.desk360.R.id.action_ticketListFragment_to_addNewTicketFragment)

    fun actionTicketListFragmentToPreNewTicketFragment(): NavDirections =
        ActionOnlyNavDirections(com.teldetro.desk360.R.id.action_ticketListFragment_to_preNewTicketFragment)

    fun actionGlobalTicketDetailFragment(ticketStatus: String = "Expired", ticketId: Int): NavDirections =
        BaseNavigationDirections.actionGlobalTicketDetailFragment(ticketStatus, ticketId)
  }
}
