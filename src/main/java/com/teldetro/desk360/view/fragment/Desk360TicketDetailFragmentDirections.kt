/*
 * Supplies the navigation actions available from the ticket detail screen. One is an argument-free
 * action to the new ticket form. The other is the global ticket detail action, which is forwarded
 * unchanged to BaseNavigationDirections.
 */
package com.teldetro.desk360.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldetro.desk360.BaseNavigationDirections

class Desk360TicketDetailFragmentDirections private constructor() {
  companion object {

    fun actionTicketDetailFragmentToAddNewTicketFragment(): NavDirections =
        ActionOnlyNavDirections(com.teldetro.desk360.R.id.action_ticketDetailFragment_to_addNewTicketFragment)

    fun actionGlobalTicketDetailFragment(ticketStatus: String = "Expired", ticketId: Int): NavDirections =
        BaseNavigationDirections.actionGlobalTicketDetailFragment(ticketStatus, ticketId)
  }
}
