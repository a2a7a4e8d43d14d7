/*
 * Holds the ticket detail screen's navigation arguments and converts them to and from a Bundle.
 * toBundle and fromBundle share the keys ticket_status and ticket_id, so a round trip gives back
 * an equal object.
 */
package com.teldetro.desk360.view.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class Desk360TicketDetailFragmentArgs(
  val ticketStatus: String = "Expired",
  val ticketId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ticket_status", this.ticketStatus)
    result.putInt("ticket_id", this.ticketId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Desk360TicketDetailFragmentArgs {
      bundle.setClassLoader(Desk360TicketDetailFragmentArgs::class.java.classLoader)
      val __ticketStatus : String
      // If the status key is absent, the status falls back to "Expired". If the key is present but
      // holds null, this throws instead.
      if (bundle.containsKey("ticket_status")) {
        __ticketStatus = bundle.getString("ticket_status")
            ?: throw IllegalArgumentException("Argument \"ticket_status\" is marked as non-null but was passed a null value.")
      } else {
        __ticketStatus = "Expired"
      }
      val __ticketId : Int
      // The id has no default, so fromBundle throws when the key is absent.
      if (bundle.containsKey("ticket_id")) {
        __ticketId = bundle.getInt("ticket_id")
      } else {
        throw IllegalArgumentException("Required argument \"ticket_id\" is missing and does not have an android:defaultValue")
      }
      return Desk360TicketDetailFragmentArgs(__ticketStatus, __ticketId)
    }
  }
}
