/*
 * Robolectric tests of support tickets. They cover the support screen reached through the settings
 * screen's "Contact us", creating a ticket with a category and an optional photo, and the form's
 * checks. They also cover a ticket's message thread with text and photo replies, and status rules
 * that allow replies only on open tickets. Each result is checked twice: on screen, and in
 * server.state, where the test server keeps tickets, messages and images. The helpers openSupport,
 * openTicket and pickPhoto drive navigation by reading the intent each screen starts and starting
 * it by hand. pickPhoto answers the gallery request with a drawable bundled in the app.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HandlingActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.util.Base64;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** J38 support tickets (list, create), J39 a ticket's thread (view, reply, photo). */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends AppTestBase {

    /** J38: settings -> contact us; an empty list, then a ticket with a category and a photo. */
    @Test
    public void supportCreatesTicketWithCategoryAndPhoto() {
        // The created ticket must carry this user's id.
        State.User user = loggedInUser();
        CustomerSupportActivity_PGA support = openSupport();
        // The spinner offers five categories, starting with "Withdrawal".
        assertEquals(5, support.getCategorySpinner().getAdapter().getCount());
        assertEquals("Withdrawal", support.getCategorySpinner().getAdapter().getItem(0).toString());
        // The ticket list stays hidden while the user has no tickets.
        assertEquals(View.GONE, support.getTicketRecyclerView().getVisibility());

        // Spinner position 2 becomes categoryId 3 on the server, and the row shows it as "Plan and
        // payment", so stored ids are the position plus one.
        support.getCategorySpinner().setSelection(2);
        support.getTitleInput().setText("Withdrawal late");
        support.getDescriptionInput().setText("My payout did not arrive");
        // A picked photo replaces the upload button with the image preview layout.
        pickPhoto(support, support.getUploadButton());
        assertEquals(View.VISIBLE, support.getImageLayout().getVisibility());
        support.getSubmitButton().performClick();

        RecyclerView list = support.getTicketRecyclerView();
        waitFor(() -> list.getChildCount() == 1);
        // The newest ticket is the last one in the server's list.
        State.Ticket t = server.state.tickets.get(server.state.tickets.size() - 1);
        assertEquals(user.id, t.userId);
        assertEquals("Withdrawal late", t.title);
        assertEquals(3, t.categoryId);
        // The stored image must hold bytes, with a known first byte, so the photo's content
        // reached the server and not just a key.
        assertEquals((byte) 0xFF, server.state.images.get(t.photo)[0]);
        assertEquals("Your Ticket Created", ShadowToast.getTextOfLatestToast());
        assertEquals("Open", text(list.getChildAt(0), R.id.txtStatus));
        assertEquals("Plan and payment", text(list.getChildAt(0), R.id.txtCategory));
        assertEquals(View.VISIBLE, list.getVisibility());
        // After a successful submit the form resets: the title is cleared and the preview hidden.
        assertEquals("", support.getTitleInput().getText().toString());
        assertEquals(View.GONE, support.getImageLayout().getVisibility());
        // The sending dialog closes only after the request finishes, so this waits rather than
        // asserting at once.
        waitFor(() -> !support.getSendingDialog().isShowing());
    }

    /** The counter stops at the field's 400; title, then description must be filled; a removed photo is not sent. */
    @Test
    public void createChecksTitleAndDescriptionAndDropsRemovedPhoto() {
        State.User user = loggedInUser();
        CustomerSupportActivity_PGA support = openSupport();
        // The counter reads "length/400". The 450-character text is cut to 400 by the field, and
        // "No title given" counts 14.
        assertEquals("0/400", support.getMaxLengthView().getText().toString());
        support.getDescriptionInput().setText("x".repeat(450));
        assertEquals("400/400", support.getMaxLengthView().getText().toString());
        support.getDescriptionInput().setText("No title given");
        assertEquals("14/400", support.getMaxLengthView().getText().toString());
        support.getSubmitButton().performClick();
        // The title is checked before the description, and the snackbar text must match exactly,
        // including the trailing space.
        assertSnackbar(support, "Please Enter title ");
        support.getTitleInput().setText("Title");
        // A description of only spaces counts as empty.
        support.getDescriptionInput().setText("   ");
        support.getSubmitButton().performClick();
        assertSnackbar(support, "Please Enter Description ");
        // When validation fails, the sending dialog is never created at all; it is null, not
        // merely hidden.
        assertNull(support.getSendingDialog());
        assertTrue(server.state.tickets.stream().noneMatch(t -> t.userId == user.id));

        support.getDescriptionInput().setText("Described");
        // The image-tag button opens the same picker, and the close button then removes the chosen
        // photo and brings the upload button back.
        pickPhoto(support, support.getImageTagButton());
        support.getCloseButton().performClick();
        assertEquals(View.VISIBLE, support.getUploadButton().getVisibility());
        support.getSubmitButton().performClick();
        waitFor(() -> support.getTicketRecyclerView().getChildCount() == 1);
        State.Ticket t = server.state.tickets.get(server.state.tickets.size() - 1);
        assertEquals(user.id, t.userId);
        // A removed photo is sent as an empty photo key.
        assertEquals("", t.photo);
    }

    /** J39: a row tap opens the thread; bubbles, the full-size photo, then a text and a photo reply. */
    @Test
    public void threadShowsBubblesAndTakesTextAndPhotoReplies() {
        State.User user = loggedInUser();
        // Category 2 with no photo. The thread below labels it "Mining", and the description
        // becomes the first user message.
        State.Ticket ticket = server.state.createTicket(user, "Mining stopped", "It stopped at noon", 2, "");
        // storeImage takes the picture as Base64 text and returns the key under which the admin
        // message refers to it.
        String adminPhoto = server.state.storeImage(Base64.getEncoder().encodeToString(picture()));
        // A message with sender 1 is shown in the admin bubble, as the second row's check
        // confirms.
        server.state.addMessage(ticket, 1, "Please send a screenshot", adminPhoto);
        ViewTickety_PGA thread = openTicket(openSupport(), 0);
        RecyclerView messages = thread.getMessageList();
        waitFor(() -> messages.getChildCount() == 2);
        assertEquals("Ticket Open", thread.getStatusView().getText().toString());
        assertEquals("Category : Mining", thread.getCategoryView().getText().toString());
        assertEquals(View.VISIBLE, thread.getBottomLayout().getVisibility());
        assertEquals("It stopped at noon", text(messages.getChildAt(0), R.id.txtUserText));
        assertEquals("Please send a screenshot", text(messages.getChildAt(1), R.id.txtAdminText));

        // The admin's photo comes from the backend stand-in, and a tap opens it full size.
        ImageView adminImage = messages.getChildAt(1).findViewById(R.id.imgMessage_Admin);
        // Waits until the image loader has replaced the progress drawable it shows during loading.
        waitFor(() -> !(adminImage.getDrawable() instanceof CircularProgressDrawable));
        adminImage.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        SubsamplingScaleImageView full = viewer.findViewById(R.id.preview_image);
        // The full-size viewer decodes its image asynchronously, so its presence is waited for.
        waitFor(full::hasImage);
        viewer.dismiss();

        thread.getMessageInput().setText("Here it is");
        thread.getSendButton().performClick();
        // The adapter's count is used, not the child count, because a new row may not be laid out
        // yet.
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("Here it is", ticket.messages.get(2).text);
        // The input is cleared once the reply is accepted.
        assertEquals("", thread.getMessageInput().getText().toString());

        pickPhoto(thread, thread.getUploadPhotosButton());
        thread.getSendButton().performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == 4);
        assertEquals((byte) 0xFF, server.state.images.get(ticket.messages.get(3).photo)[0]);
        // The fourth row may not be bound yet, so the test waits for its view holder before
        // reading it.
        waitFor(() -> messages.findViewHolderForAdapterPosition(3) != null);
        View last = messages.findViewHolderForAdapterPosition(3).itemView;
        // A photo sent by the user appears in the user's card.
        assertEquals(View.VISIBLE, last.findViewById(R.id.cardView_User).getVisibility());
        // The preview of the picked photo is hidden again after sending.
        assertEquals(View.GONE, thread.getImageSelectedView().getVisibility());
    }

    /** Resolved and closed tickets show no reply bar; an empty reply or one to a ticket closed meanwhile fails. */
    @Test
    public void onlyOpenTicketsTakeReplies() {
        State.User user = loggedInUser();
        State.Ticket open = server.state.createTicket(user, "Open one", "Still open", 1, "");
        // Created at 20:00 UTC, which in India is 01:30 on the next day.
        open.time = Instant.parse("2026-01-01T20:00:00Z").toEpochMilli();
        // Statuses 1 and 2 show as "Resolved" and "Closed". A new ticket stays at its default
        // status, which shows as "Open".
        server.state.createTicket(user, "Resolved one", "Done", 1, "").status = 1;
        server.state.createTicket(user, "Closed one", "Gone", 1, "").status = 2;
        CustomerSupportActivity_PGA support;
        RecyclerView list;
        TimeZone zone = TimeZone.getDefault();
        // The zone must be set before the screen binds its rows, because dates are formatted at
        // that point. The finally block restores it so later tests keep the JVM's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            support = openSupport();
            list = support.getTicketRecyclerView();
            waitFor(() -> list.getChildCount() == 3);
            // The list is newest first, so the open ticket, created first, is at row 2. Its date
            // is shown as day-month-year, then a 12-hour time.
            assertEquals("02-01-2026 | 01:30 AM", text(list.getChildAt(2), R.id.txtDate));
        } finally {
            TimeZone.setDefault(zone);
        }
        String[] states = {"Closed", "Resolved", "Open"};
        for (int i = 0; i < 3; i++) assertEquals(states[i], text(list.getChildAt(i), R.id.txtStatus));

        // Rows 0 and 1 are the closed and resolved tickets, and their threads hide the reply bar.
        for (int i = 0; i < 2; i++) {
            ViewTickety_PGA thread = openTicket(support, i);
            assertEquals("Ticket " + states[i], thread.getStatusView().getText().toString());
            assertEquals(View.GONE, thread.getBottomLayout().getVisibility());
        }

        ViewTickety_PGA thread = openTicket(support, 2);
        assertEquals(View.VISIBLE, thread.getBottomLayout().getVisibility());
        // The only message is the ticket's own description.
        waitFor(() -> thread.getMessageList().getChildCount() == 1);
        // Spaces alone count as an empty reply and are stopped in the app before any request is
        // made.
        thread.getMessageInput().setText("  ");
        thread.getSendButton().performClick();
        assertSnackbar(thread, "Please Enter Details");
        // Closing the ticket on the server after the thread has opened leaves the reply bar
        // showing, so the server's refusal is what stops this reply.
        open.status = 2;
        thread.getMessageInput().setText("Anyone there?");
        thread.getSendButton().performClick();
        assertSnackbar(thread, "Something went wrong please try again");
        // The refused reply is added neither on the server nor to the list on screen.
        assertEquals(1, open.messages.size());
        assertEquals(1, thread.getMessageList().getAdapter().getItemCount());
    }

    /** The settings screen's "Contact us", then the support screen with its categories loaded. */
    private static CustomerSupportActivity_PGA openSupport() {
        HandlingActivity_PGA settings = start(HandlingActivity_PGA.class);
        settings.findViewById(R.id.btnContactUs).performClick();
        // next returns the intent the settings screen asked for. It has to be started explicitly
        // because Robolectric does not start activities on its own.
        Intent intent = next(settings, CustomerSupportActivity_PGA.class);
        CustomerSupportActivity_PGA support = start(CustomerSupportActivity_PGA.class, intent);
        // Categories load from the server, and the spinner has no adapter until they arrive.
        waitFor(() -> support.getCategorySpinner().getAdapter() != null);
        return support;
    }

    /** A tap on the ticket row at the position, then the thread screen it starts. */
    private static ViewTickety_PGA openTicket(CustomerSupportActivity_PGA support, int position) {
        // getChildAt counts laid-out rows, which for these short lists matches adapter positions.
        support.getTicketRecyclerView().getChildAt(position).performClick();
        Intent intent = next(support, ViewTickety_PGA.class);
        return start(ViewTickety_PGA.class, intent);
    }

    /** Taps the button and answers the gallery picker it starts with a picture. */
    private static void pickPhoto(Activity activity, View button) {
        button.performClick();
        // The picker's request is read back, so the result can be delivered to the same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A resource URI: reading it needs no file descriptor, which the JVM here does not open up.
        Uri photo = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.drawable.applogo);
        // receiveResult hands the activity an OK result whose data is the picture's URI, as the
        // gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private static byte[] picture() {
        // Reads the drawable's raw file bytes, which storeImage receives in Base64 form.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.applogo)) {
            return in.readAllBytes();
        } catch (IOException e) {
            // A read failure fails the test instead of adding a checked exception to every caller.
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
