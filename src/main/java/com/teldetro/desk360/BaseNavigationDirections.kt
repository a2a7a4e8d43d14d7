/*
 * Builds the directions for the global action to the ticket detail screen. The ticket status and
 * ticket id are packed into the Bundle that the navigation library passes to the destination.
 */
package com.teldetro.desk360

import android.os.Bundle
import androidx.navigation.NavDirections

class BaseNavigationDirections private constructor() {
    private data class ActionGlobalTicketDetailFragment(
        val ticketStatus: String = "Expired",
        val ticketId: Int
    ) : NavDirections {
        override fun getActionId() = R.id.action_global_ticketDetailFragment

        override fun getArguments() = Bundle().apply {
            putString("ticket_status", ticketStatus)
            putInt("ticket_id", ticketId)
        }
    }

    companion object {
        /**
         * When only an id is passed, the status defaults to "Expired".
         */
        fun actionGlobalTicketDetailFragment(ticketStatus: String = "Expired",ticketId: Int) :
                NavDirections = ActionGlobalTicketDetailFragment(ticketStatus,ticketId)
    }
}
