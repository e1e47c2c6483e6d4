/*
 * Robolectric tests of the wallet and everything reached from it or from Home. They cover
 * withdrawal with its checks, server refusal, offline handling and the success dialog's confetti.
 * They also cover the paged histories of withdrawals, referral rewards and mining sessions, the
 * refer screen's copy and share, and the leaderboard with its podium and country view. Screens are
 * reached by tapping buttons and starting the intent each tap asks for. Data is set up directly in
 * server.state, and the on-screen result is compared with it. Paged lists are driven by
 * scrollToEnd and watched by checkNotifications, which fails as soon as an adapter announces rows
 * its data does not hold. The static counter names keeps every email and session id distinct
 * across all tests in the run.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.Leaderboard_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.MyWalletActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PointHistoryActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ReferYourTeamActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ReferralRewardHistoryActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.WithdrawalHistoryActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.WithdrawSuccessDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;

import java.time.Instant;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** J27 wallet and J49 its success dialog, J28 withdrawal history, J29 refer, J30 referral history, J31 leaderboard, J32 mining history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestBase {
    /**
     * A full-length address that passes the wallet's format check, unlike the shortened one in the
     * validation cases.
     */
    private static final String ADDRESS = "0x52908400098527886E0F7030069857D2E4169EE7";
    /**
     * Never reset, so emails and session ids made by the helpers never repeat, even across tests
     * that share the server.
     */
    private static int names;

    @Test
    public void walletFromHomeWithdrawsShowsConfettiAndReturnsHome() {
        State.User user = loggedInUser();
        HomeActivity_PGA home = home(user, 1.0);
        MyWalletActivity_PGA wallet = open(home, home.getBinding().btnMyWallet, MyWalletActivity_PGA.class);
        // The balance is shown with eight decimals, the same format used when the amount is
        // checked.
        assertEquals(String.format("%.8f", 1.0), wallet.binding.pointsText.getText().toString());
        assertEquals("*Minimum Withdrawal : 0.05 Polygon", wallet.binding.txtMinimum.getText().toString());
        // The address goes in amountInput and the amount in addressInput (the binding's names are swapped).
        wallet.binding.txtWalletAddress.setText(ADDRESS);
        // Withdrawing 0.87654321 of 1.0 must leave 0.12345679 on the server.
        wallet.binding.txtMiningPoint.setText("0.87654321");
        wallet.binding.btnGo.performClick();
        // The success dialog is found by the tag it is added with, its class name.
        waitFor(() -> successDialog(wallet) != null);
        assertEquals(0.12345679, server.state.balance(user), 1e-12);
        State.Withdrawal sent = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
        assertEquals(ADDRESS, sent.address);
        assertEquals(0.87654321, sent.amount, 1e-12);
        // A successful withdrawal clears the amount field.
        assertEquals("", wallet.binding.txtMiningPoint.getText().toString());
        // Idling lets the dialog's delayed confetti start before the count of running systems is
        // checked.
        idle();
        WithdrawSuccessDialogFragment dialog = successDialog(wallet);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(1, dialog.konfettiView.getActiveSystems().size());
        dialog.cancelButton.performClick();
        // Cancelling goes back to Home with a cleared task stack and showDialog set to 1.
        Intent back = next(wallet, HomeActivity_PGA.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(1, back.getIntExtra("showDialog", 0));
        // A success dialog closed at once, before its confetti starts 100 ms later.
        wallet.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                ((DialogFragment) f).dismiss();
            }
        }, false);
        int count = server.state.withdrawals.size();
        wallet.binding.txtWalletAddress.setText(ADDRESS);
        wallet.binding.txtMiningPoint.setText("0.05");
        wallet.binding.btnGo.performClick();
        // Waits until the server has recorded the new withdrawal and the Go button is clickable
        // again, which marks the request as finished.
        waitFor(() -> server.state.withdrawals.size() > count && wallet.binding.btnGo.isClickable());
        idle();
        // The delayed confetti start then runs against a dialog that is already gone. The test
        // checks that this causes no failure and that no dialog is left.
        assertNull(successDialog(wallet));
    }

    @Test
    public void withdrawChecksStopBadInputAndReportRefusalsAndOffline() {
        State.User user = loggedInUser();
        HomeActivity_PGA home = home(user, 1.0);
        MyWalletActivity_PGA wallet = open(home, home.getBinding().btnMyWallet, MyWalletActivity_PGA.class);
        EditText address = wallet.binding.txtWalletAddress, amount = wallet.binding.txtMiningPoint;
        // Each case is address, amount, expected address error and expected amount error, where
        // null means no error. The address is checked first, then an empty amount, an amount above
        // the 1.0 balance, and one under the 0.05 minimum.
        String[][] cases = {
                {"", "0.5", "Enter Polygon wallet Address.", null},
                {"0x5290840009852788", "0.5", "Enter Valid Polygon wallet Address.", null},
                {ADDRESS, "", null, "Enter Polygon Mining Point."},
                {ADDRESS, "1.5", null, "Entered amount is more then Your current balance amount."},
                {ADDRESS, "0.01", null, "Please enter withdrawal amount minimum 0.05 Polygon."}};
        for (String[] c : cases) {
            // Errors are cleared each round so an error left from an earlier case cannot pass a
            // later check.
            address.setError(null);
            amount.setError(null);
            address.setText(c[0]);
            amount.setText(c[1]);
            wallet.binding.btnGo.performClick();
            assertEquals(c[2], str(address.getError()));
            assertEquals(c[3], str(amount.getError()));
        }
        // The server refuses what the app allowed (the balance it showed was spent meanwhile).
        server.state.setBalance(user, 0.1);
        amount.setText("0.5");
        wallet.binding.btnGo.performClick();
        // The amount field is cleared even when the server refuses, so that is the signal the
        // reply has come back.
        waitFor(() -> amount.getText().length() == 0);
        assertSnackbar(wallet, "Something went wrong please try again");
        assertNull(successDialog(wallet));
        // Offline: nothing is sent.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The connectivity broadcast lets the app's receiver see the change, and idling delivers
        // it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        address.setText(ADDRESS);
        amount.setText("0.05");
        wallet.binding.btnGo.performClick();
        // The Go image stays visible and the amount is kept, so no sending began.
        assertEquals(View.VISIBLE, wallet.binding.goImage.getVisibility());
        assertEquals("0.05", amount.getText().toString());
        assertSnackbar(wallet, "Please Turn On Your Internet Connection");
        // No withdrawal exists for this user at all, the refused one included.
        assertTrue(server.state.withdrawals.stream().noneMatch(w -> w.userId == user.id));
    }

    @Test
    public void withdrawalHistoryFromWalletPagesOnScrollUntilTheLastPage() {
        State.User user = loggedInUser();
        // 61 withdrawals of 0.05 cost 3.05 out of 10, which is one full page of 60 and a second
        // page holding one row.
        server.state.setBalance(user, 10);
        for (int i = 0; i < 61; i++) server.state.withdraw(user, 0.05, ADDRESS, "Litecoin");
        MyWalletActivity_PGA wallet = walletAsHomeLeavesIt(user);
        WithdrawalHistoryActivityy_PGA history = open(wallet, wallet.binding.btnHistory, WithdrawalHistoryActivityy_PGA.class);
        // The observer is added before the first page arrives, so every insert from then on is
        // checked.
        checkNotifications(history.binding.recyclerView);
        waitFor(() -> history.historyItems.size() == 60);
        idle();
        assertEquals(View.VISIBLE, history.binding.recyclerView.getVisibility());
        String row = texts(row(history.binding.recyclerView, 0));
        // A row holds an empty text, then the date as dd-MM-yyyy | hh:mm AM/PM, then the amount
        // with a plus sign and eight decimals.
        assertTrue(row, row.matches("\\[]\\[\\d\\d-\\d\\d-\\d{4} \\| \\d\\d:\\d\\d (AM|PM)]\\[\\+ 0\\.05000000]"));
        scrollToEnd(history.binding.recyclerView);
        waitFor(() -> history.historyItems.size() == 61);
        // The last page is in: scrolling on adds no rows.
        scrollToEnd(history.binding.recyclerView);
        assertEquals(61, history.historyItems.size());
        // The user's first withdrawal is last in the list, so the history is newest first.
        assertEquals(server.state.withdrawals.stream().filter(w -> w.userId == user.id).findFirst().get().id,
                history.historyItems.get(60).getId());
    }

    @Test
    public void referYourTeamShowsCopiesAndSharesTheCodeThatCreditsBothAndIsListed() {
        State.User user = loggedInUser();
        HomeActivity_PGA home = home(user, 0);
        // The refer screen reads the referral data saved earlier, so this waits until Home has
        // stored it.
        waitFor(() -> SharedPreferencesManager.instance.getReferData() != null);
        ReferYourTeamActivity_PGA refer = open(home, home.getBinding().btnReferYourTeam, ReferYourTeamActivity_PGA.class);
        assertEquals(user.referralCode, refer.getBinding().referralCodeText.getText().toString());
        refer.getBinding().buttonCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(user.referralCode, copied);
        assertEquals(" Referral Code Copy!!", ShadowToast.getTextOfLatestToast());
        refer.getBinding().buttonShare.performClick();
        // A null type accepts whatever was started, here the share chooser that wraps the share
        // intent.
        Intent chooser = next(refer, null);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text carries the code between asterisks.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("*" + user.referralCode + "*"));
        // A friend signs up with the copied code.
        String email = "invited" + (++names) + "@example.com";
        State.User friend = server.state.signup("Invited Friend", "Invited Friend", email, "pass1234", "pass1234", "India",
                copied, "device");
        // The setting counts in units of 1e-8 of a coin. The row below expects 0.00000100, which
        // matches a setting of 100, and both users receive it.
        double reward = server.state.settings.get("sender_reward_point").getAsInt() / 1e8;
        assertEquals(reward, server.state.balance(user), 1e-12);
        assertEquals(reward, server.state.balance(friend), 1e-12);
        ReferralRewardHistoryActivity_PGA history = open(refer, refer.getBinding().buttonHistory,
                ReferralRewardHistoryActivity_PGA.class);
        waitFor(() -> history.items.size() == 1);
        idle();
        // Each row reads: rank, friend's name, email, reward.
        assertEquals("[1.][Invited Friend][" + email + "][+0.00000100]", texts(row(history.binding.referralRecycler, 0)));
    }

    @Test
    public void leaderboardShowsPodiumMaskedRanksAndCountries() {
        State.User user = loggedInUser();
        String[] top = {"Alpha", "Bravo", "Charlie", "Delta"};
        for (int i = 0; i < top.length; i++) {
            // Balances from 1000000 downward make the order Alpha, Bravo, Charlie, Delta, with
            // Delta at 999997.
            server.state.setBalance(newUser(top[i]), 1e6 - i);
        }
        HomeActivity_PGA home = home(user, 0);
        Leaderboard_PGA board = open(home, home.getBinding().btnLeaderboard, Leaderboard_PGA.class);
        waitFor(() -> board.pageItems.size() > 0 && board.binding.countryRecycler.getAdapter() != null);
        idle();
        assertEquals("Alpha", board.binding.txtTopOneName.getText().toString());
        assertEquals("1000000.00000000", board.binding.txtTopOneDetail.getText().toString());
        assertEquals("Bravo", board.binding.txtTopTwoName.getText().toString());
        assertEquals("Charlie", board.binding.txtTopThreeName.getText().toString());
        // The three highest users fill the podium, so the list starts at rank 4, and Delta's name
        // shows as "De*****".
        assertEquals("[4.][De*****][999997.00000000]", texts(row(board.binding.recyclerView, 0)));
        board.binding.txtUserByRegion.performClick();
        idle();
        assertEquals(View.GONE, board.binding.layoutGlobalRanking.getVisibility());
        assertEquals(View.VISIBLE, board.binding.layoutUserByRegion.getVisibility());
        // The country view lists 50 rows. India is first, the country every user here signed up
        // with.
        assertEquals(50, board.binding.countryRecycler.getAdapter().getItemCount());
        assertEquals("[1.][India]", texts(row(board.binding.countryRecycler, 0)));
    }

    @Test
    public void miningHistoryFromHomeListsSessionsUnderTheBalance() {
        State.User user = loggedInUser();
        State.Session session = endedSession(user);
        // Started at 20:00 UTC, which in India is 01:30 on the next day.
        session.start = Instant.parse("2026-01-01T20:00:00Z").toEpochMilli();
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Home has to see the balance that includes the session, because the history screen
            // shows that same total at the top.
            HomeActivity_PGA home = home(user, server.state.balance(user));
            PointHistoryActivity_PGA history = open(home, home.getBinding().btnMiningHistory, PointHistoryActivity_PGA.class);
            assertEquals(String.format("%.8f", server.state.balance(user)), history.binding.btnTotalBalancePoint.getText().toString());
            waitFor(() -> history.items.size() == 1);
            idle();
            String row = texts(row(history.binding.miningRecycler, 0));
            // The row ends with the start time in the India zone and the session's mined amount,
            // using the same eight-decimal format.
            assertTrue(row, row.endsWith("[02-01-2026 | 01:30 AM][+" + String.format("%.8f", server.state.mined(session)) + "]"));
            assertEquals(View.VISIBLE, history.binding.contentLayout.getVisibility());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void referralAndMiningHistoriesLoadTheNextPageOnScroll() {
        userWithTwoPagesOfHistory();
        ReferralRewardHistoryActivity_PGA referrals = start(ReferralRewardHistoryActivity_PGA.class);
        PointHistoryActivity_PGA mining = start(PointHistoryActivity_PGA.class);
        checkNotifications(referrals.binding.referralRecycler);
        checkNotifications(mining.binding.miningRecycler);
        // Each history first shows a page of 60 rows.
        waitFor(() -> referrals.items.size() == 60 && mining.items.size() == 60);
        idle();
        scrollToEnd(referrals.binding.referralRecycler);
        scrollToEnd(mining.binding.miningRecycler);
        waitFor(() -> referrals.items.size() == 61 && mining.items.size() == 61);
        scrollToEnd(referrals.binding.referralRecycler);
        scrollToEnd(mining.binding.miningRecycler);
        assertEquals(61, referrals.items.size());
        assertEquals(61, mining.items.size());
        // An id of -11 marks the refresh row, so the 61st item must be a real row.
        assertTrue(referrals.items.get(60) != null && referrals.items.get(60).getId() != -11);
        assertTrue(mining.items.get(60) != null && mining.items.get(60).getId() != -11);
    }

    @Test
    public void referralAndMiningHistoriesKeepTheirRowsWhenTheNextPageFails() {
        userWithTwoPagesOfHistory();
        ReferralRewardHistoryActivity_PGA referrals = start(ReferralRewardHistoryActivity_PGA.class);
        PointHistoryActivity_PGA mining = start(PointHistoryActivity_PGA.class);
        waitFor(() -> referrals.items.size() == 60 && mining.items.size() == 60);
        idle();
        // The shared base URLs are saved and then restored in the finally block, so later tests
        // reach the server again.
        String tertiary = AppState.baseUrlReferralHistory, history = AppState.baseUrlMining;
        try {
            // Port 1 on the loopback address refuses connections, so the next page fails at once.
            AppState.baseUrlReferralHistory = AppState.baseUrlMining = "http://127.0.0.1:1/api/";
            scrollToEnd(referrals.binding.referralRecycler);
            scrollToEnd(mining.binding.miningRecycler);
            // The failed page leaves a refresh row under the mining rows.
            waitFor(() -> mining.items.size() == 61 && mining.items.get(60) != null && mining.items.get(60).getId() == -11);
            idle();
        } finally {
            AppState.baseUrlReferralHistory = tertiary;
            AppState.baseUrlMining = history;
        }
        // Both lists keep their rows visible after the failure.
        assertEquals(View.VISIBLE, referrals.binding.referralRecycler.getVisibility());
        assertEquals(View.VISIBLE, mining.binding.contentLayout.getVisibility());
    }

    @Test
    public void historiesOfANewUserShowTheirEmptyState() {
        State.User user = loggedInUser();
        // Sets the user key that the history screens read, without going through Home.
        HomeActivity_PGA.userKey = user.userKey;
        WithdrawalHistoryActivityy_PGA withdrawals = start(WithdrawalHistoryActivityy_PGA.class);
        ReferralRewardHistoryActivity_PGA referrals = start(ReferralRewardHistoryActivity_PGA.class);
        PointHistoryActivity_PGA mining = start(PointHistoryActivity_PGA.class);
        waitFor(() -> withdrawals.binding.noDataLayout.getVisibility() == View.VISIBLE
                && referrals.binding.noDataLayout.getVisibility() == View.VISIBLE
                && mining.binding.noDataLayout.getVisibility() == View.VISIBLE);
        idle();
        assertEquals(View.GONE, withdrawals.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, referrals.binding.referralRecycler.getVisibility());
        assertEquals(View.GONE, mining.binding.contentLayout.getVisibility());
        assertEquals(0, withdrawals.historyItems.size() + referrals.items.size() + mining.items.size());
        // Each progress dialog must close once the empty answer is in.
        assertTrue(!withdrawals.progressDialog.isShowing() && !referrals.progressDialog.isShowing()
                && !mining.progressDialog.isShowing());
    }

    @Test
    public void rankingPagesToTheLastPageWithoutPilingUpLoadingRows() {
        State.User user = loggedInUser();
        // With the three highest users on the podium, the first page holds 57 list rows.
        for (int i = 0; i < 61; i++) newUser("Rank" + i);
        HomeActivity_PGA.userKey = user.userKey;
        Leaderboard_PGA board = start(Leaderboard_PGA.class);
        checkNotifications(board.binding.recyclerView);
        waitFor(() -> board.pageItems.size() == 57);
        // isLoading turns true once the page that says there is no next page is in.
        while (!board.isLoading) {
            int before = board.pageItems.size();
            scrollToEnd(board.binding.recyclerView);
            waitFor(() -> board.isLoading || board.pageItems.size() > before
                    && board.pageItems.get(board.pageItems.size() - 1) != null);
        }
        idle();
        int listed = board.pageItems.size();
        assertTrue(listed > 57);
        // Further scrolls after the last page must add neither rows nor loading rows.
        for (int i = 0; i < 3; i++) scrollToEnd(board.binding.recyclerView);
        assertEquals(listed, board.pageItems.size());
        // The last item is a real row, not a leftover loading row.
        assertNotNull(board.pageItems.get(listed - 1));
    }

    @Test
    public void rankingPageThatFailedComesAgainFromTheRefreshRow() {
        State.User user = loggedInUser();
        for (int i = 0; i < 4; i++) newUser("Retry" + i);
        HomeActivity_PGA.userKey = user.userKey;
        String baseUrl = AppState.baseUrl;
        Leaderboard_PGA board;
        try {
            // The first page is requested while the base URL is unreachable, so it fails.
            AppState.baseUrl = "http://127.0.0.1:1/api/";
            board = start(Leaderboard_PGA.class);
            waitFor(() -> board.pageItems.size() == 1);
            idle();
        } finally {
            AppState.baseUrl = baseUrl;
        }
        // The failed first page leaves only a refresh row, with id -11.
        assertEquals(-11, board.pageItems.get(0).getId());
        View refresh = row(board.binding.recyclerView, 0);
        assertNotNull(refresh.findViewById(R.id.btnLoadMore));
        // Tapping the row fetches the page again, now from the restored URL. The wait covers both
        // the podium and the list filling.
        refresh.performClick();
        waitFor(() -> !board.binding.txtTopOneName.getText().toString().isEmpty()
                && board.pageItems.size() > 0 && board.pageItems.get(0) != null && board.pageItems.get(0).getId() != -11);
        // No refresh row or loading row is left over from the failure.
        assertTrue(board.pageItems.stream().allMatch(u -> u != null && u.getId() != -11));
    }

    /** Home of a signed-in user whose balance the socket has brought. */
    private static HomeActivity_PGA home(State.User user, double balance) {
        // Marks AppState.balance as -1 so the wait below cannot pass on an old value. It passes
        // only once the socket delivers this user's balance.
        server.state.setBalance(user, balance);
        AppState.balance = -1;
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        // The tolerance matches the eight decimals in which balances are shown.
        waitFor(() -> Math.abs(AppState.balance - balance) < 1e-8);
        return home;
    }

    /** The wallet as Home leaves the app: its user key and the balance from the socket are set. */
    private static MyWalletActivity_PGA walletAsHomeLeavesIt(State.User user) {
        HomeActivity_PGA.userKey = user.userKey;
        AppState.balance = server.state.balance(user);
        return start(MyWalletActivity_PGA.class);
    }

    /** Taps a button and starts the screen it asked for. */
    private static <T extends Activity> T open(Activity from, View button, Class<T> type) {
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Skips any other intents the tap started until one names the wanted class. If none does,
        // next becomes null and the assert reports it.
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(type.getName() + " not started", next);
        return start(type, next);
    }

    private static State.User newUser(String name) {
        // The counter makes the email unique, even when the same name is used twice.
        return server.state.signup(name, name, name.toLowerCase(Locale.US) + (++names) + "@example.com", "secret12",
                "secret12", "India", "", "device");
    }

    /** A signed-in user with 61 referrals and 61 mining sessions: a page of 60 and one more of each. */
    private static void userWithTwoPagesOfHistory() {
        State.User user = loggedInUser();
        for (int i = 0; i < 61; i++) {
            server.state.signup("Invited", "Invited", "page" + (++names) + "@example.com", "secret12", "secret12",
                    "India", user.referralCode, "device");
            endedSession(user);
        }
        HomeActivity_PGA.userKey = user.userKey;
    }

    /** A mining session of an hour that ended a second ago. */
    private static State.Session endedSession(State.User user) {
        State.Session session = new State.Session();
        // The shared counter keeps each session id distinct.
        session.id = 900000 + (++names);
        session.userId = user.id;
        session.speed = 2;
        // Ended a second ago, so the session counts as finished and not as running.
        session.end = System.currentTimeMillis() - 1000;
        session.start = session.end - 3_600_000;
        server.state.sessions.add(session);
        return session;
    }

    private static WithdrawSuccessDialogFragment successDialog(MyWalletActivity_PGA wallet) {
        return (WithdrawSuccessDialogFragment) wallet.getSupportFragmentManager()
                .findFragmentByTag(WithdrawSuccessDialogFragment.class.getName());
    }

    /** Fails at once when the list's adapter is told of rows that its data does not hold, or not of rows it does. */
    private static void checkNotifications(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Holds the row count the adapter has announced so far. It is an array so the observer can
        // update it.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change gives no counts, so the announced count simply resyncs to the
                // adapter.
                told[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                // For example, with 60 announced rows, inserting 1 at 60 gives 61. That passes,
                // because 60 + 1 <= 61 and the adapter must also report 61.
                told[0] += count;
                assertTrue("insert at " + start + " of " + told[0], start + count <= told[0]);
                assertEquals(adapter.getItemCount(), told[0]);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                // The range is checked against the count before the removal is subtracted.
                assertTrue("removal at " + start + " of " + told[0], start + count <= told[0]);
                told[0] -= count;
                assertEquals(adapter.getItemCount(), told[0]);
            }
        });
    }

    private static void scrollToEnd(RecyclerView list) {
        // Going back to the top first makes the later jump to the end a real scroll, which the
        // list's scroll listeners see.
        list.scrollToPosition(0);
        idle();
        // The adapter must hold at least one row, since an empty list would scroll to -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out rows have a holder, so a row off screen fails here with its position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    private static String str(CharSequence text) {
        return text == null ? null : text.toString();
    }

    /** The visible texts under a view, each in brackets, in layout order. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons and other TextView subclasses count as texts too. Children are read depth-first
        // in their order within each group.
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
