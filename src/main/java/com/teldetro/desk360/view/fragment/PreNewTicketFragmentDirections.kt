/*
 * Supplies the navigation actions available from the pre-screen. One is an argument-free action to
 * the new ticket form, used by PreNewTicketFragment's button. The other is the global ticket
 * detail action, passed through to BaseNavigationDirections.
 */
package com.teldetro.desk360.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldetro.desk360.BaseNavigationDirections

class PreNewTicketFragmentDirections private constructor() {
  companion object {

    fun actionPreNewTicketFragmentToAddNewTicketFragment(): NavDirections =
        ActionOnlyNavDirections(com.teldetro.desk360.R.id.action_preNewTicketFragment_to_addNewTicketFragment)

    fun actionGlobalTicketDetailFragment(ticketStatus: String = "Expired", ticketId: Int): NavDirections =
        BaseNavigationDirections.actionGlobalTicketDetailFragment(ticketStatus, ticketId)
  }
}
