/*
 * Drives the support screens that open from the contact-us settings row, from device registration
 * through two new tickets to a follow-up message on the first ticket. The test builds
 * Desk360BaseActivity itself from the intent the row started, then moves between the ticket list,
 * the new-ticket form and a ticket's detail. Each step polls with waitUntil on the current
 * navigation destination (from at) combined with a view state, because the screens fill from the
 * stub server asynchronously. createTicket is the shared walk through the form; it expects the
 * pre-new-ticket screen to be coming up and ends on the list.
 */
package com.selvolor.sleeptic.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360Constants;
import com.teldetro.desk360.view.activity.Desk360BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Support tickets, from Settings -> contact us. */
@RunWith(RobolectricTestRunner.class)
public class Desk360Test extends SdkTest {

    @Test
    public void contactUsCreatesTicketsAndAddsAMessage() throws Exception {
        MainActivity main = startToMain();
        openSettingsRow(main, com.selvolor.sleeptic.R.id.frameContactUs);
        // Robolectric records the activity the row started but does not launch it, so the test
        // builds the activity from that recorded intent.
        Desk360BaseActivity desk = Robolectric.buildActivity(Desk360BaseActivity.class, nextStarted(main)).setup().get();

        // registered, no tickets yet
        waitUntil(() -> at(desk, R.id.ticketListFragment) && shown(desk.findViewById(R.id.empty_layout)));
        // The empty list only shows after registration, so the register call must already be in
        // the server log here.
        assertTrue(server.log.contains("POST /desk360/api/v1/devices/register"));
        // The button background is a GradientDrawable, and its colour state list is read at its
        // default state.
        assertEquals(Color.parseColor("#58b0fa"), // the served button_background_color, not its text colour
                ((GradientDrawable) desk.findViewById(R.id.empty_create_button).getBackground()).getColor().getDefaultColor());

        desk.findViewById(R.id.empty_create_button).performClick();
        // Subject index 1 on the spinner; the list below shows this ticket with the subject
        // Question.
        createTicket(desk, 1, "The alarm did not ring");
        // Once one ticket exists, list_layout replaces the empty layout and its add button starts
        // the second ticket.
        waitUntil(() -> at(desk, R.id.ticketListFragment) && shown(desk.findViewById(R.id.list_layout)));
        desk.findViewById(R.id.add_ticket_button).performClick();
        createTicket(desk, 3, "Premium is not shown");
        // rows counts the RecyclerView's attached children, so 2 means both tickets are laid out.
        waitUntil(() -> at(desk, R.id.ticketListFragment) && rows(desk.findViewById(R.id.current_ticket_list)) == 2);
        RecyclerView list = desk.findViewById(R.id.current_ticket_list);
        // Newest ticket first: the second ticket (index 3) is child 0 and shows Subscription and
        // payment in its date line, and the first ticket is child 1.
        assertEquals("Premium is not shown", text(list.getChildAt(0), R.id.ticket_item_message));
        assertTrue(text(list.getChildAt(0), R.id.ticket_item_date).contains("Subscription and payment"));
        assertTrue(text(list.getChildAt(1), R.id.ticket_item_date).contains("Question"));

        // the first ticket: its message, then one more
        list.getChildAt(1).performClick();
        // The detail starts with one row, the ticket's own message.
        waitUntil(() -> at(desk, R.id.ticketDetailFragment) && rows(desk.findViewById(R.id.message_list)) == 1);
        ((EditText) desk.findViewById(R.id.message_edit_text)).setText("It happens every Monday");
        desk.findViewById(R.id.send_message_button).performClick();
        // A second row appears once the sent message is listed.
        waitUntil(() -> rows(desk.findViewById(R.id.message_list)) == 2);
        // Reads ticket 1 straight from the stub server with the SDK's authorization, which shows
        // the message was stored on the server and not only drawn on screen.
        assertTrue(get("/desk360/api/v1/tickets/1", Desk360Constants.INSTANCE.authorization()).contains("It happens every Monday"));

        // opened again, the detail shows what the server keeps
        desk.onBackPressed();
        // After going back, the list must again hold both tickets before child 1 can be tapped.
        waitUntil(() -> at(desk, R.id.ticketListFragment) && rows(desk.findViewById(R.id.current_ticket_list)) == 2);
        ((RecyclerView) desk.findViewById(R.id.current_ticket_list)).getChildAt(1).performClick();
        // Reopening the ticket reloads its detail, and two rows mean the server's copy includes
        // the added message.
        waitUntil(() -> at(desk, R.id.ticketDetailFragment) && rows(desk.findViewById(R.id.message_list)) == 2);
        assertEquals("It happens every Monday",
                text(((RecyclerView) desk.findViewById(R.id.message_list)).getChildAt(1), R.id.message_send));
    }

    /** The new-ticket form: an empty message is refused before anything is sent, then the ticket goes. */
    private static void createTicket(Desk360BaseActivity desk, int type, String message) throws Exception {
        // Waits for the button as well as the destination, since the destination can change before
        // the fragment's view exists.
        waitUntil(() -> at(desk, R.id.preNewTicketFragment) && desk.findViewById(R.id.pre_screen_button) != null);
        desk.findViewById(R.id.pre_screen_button).performClick();
        waitUntil(() -> at(desk, R.id.addNewTicketFragment) && desk.findViewById(R.id.name_edit_text) != null);
        ((EditText) desk.findViewById(R.id.name_edit_text)).setText("Ada");
        ((EditText) desk.findViewById(R.id.email_edit_text)).setText("ada@example.com");
        ((Spinner) desk.findViewById(R.id.subject_type)).setSelection(type);
        // Counts the ticket POSTs so far, so the blank attempt below can be shown to add none.
        long sent = server.log.stream().filter("POST /desk360/api/v1/tickets"::equals).count();

        ((EditText) desk.findViewById(R.id.message_edit_text)).setText("   ");
        desk.findViewById(R.id.send_button).performClick();
        // A message of only spaces must set an error on textInputLayout4 instead of sending.
        waitUntil(() -> ((TextInputLayout) desk.findViewById(R.id.textInputLayout4)).getError() != null);
        assertEquals(sent, server.log.stream().filter("POST /desk360/api/v1/tickets"::equals).count());

        ((EditText) desk.findViewById(R.id.message_edit_text)).setText(message);
        desk.findViewById(R.id.send_button).performClick();
        // A valid message reaches the success screen; its button returns to the ticket list, which
        // the callers wait for.
        waitUntil(() -> at(desk, R.id.successScreenFragment) && desk.findViewById(R.id.success_button) != null);
        desk.findViewById(R.id.success_button).performClick();
    }

    static boolean at(Desk360BaseActivity desk, int destination) {
        NavHostFragment host = (NavHostFragment) desk.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        try {
            NavDestination current = host.getNavController().getCurrentDestination();
            return current != null && current.getId() == destination;
        } catch (IllegalStateException noGraphYet) {
            return false;
        }
    }

    private static String text(android.view.View row, int id) {
        TextView view = row.findViewById(id);
        // A missing view fails as an assertion rather than as a NullPointerException inside a
        // wait.
        assertNotNull(view);
        return view.getText().toString();
    }
}
