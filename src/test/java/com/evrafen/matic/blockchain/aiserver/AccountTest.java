/*
 * Drives the account screens under Robolectric against the test server. Its State both seeds users
 * and is read back to check what the app sent. Each test starts an activity with the inherited
 * start helper and acts on its view binding. It then asserts snackbars, toasts, stored preferences
 * and the next started activity. Sign-in state lives in SharedPreferencesManager.instance as the
 * login data and the is_logout flag, which every sign-out path must set and clear. Tests that
 * change server settings or the base URL put them back in finally blocks, since that state
 * outlives one test.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evrafen.matic.blockchain.aiserver.App_Activity.FirstScreenActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HandlingActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.SplashActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.UserDetailsActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.UserForgetPasswordActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.DeleteUserAccountDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.LogoutDialog;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.databinding.BaseSignUpBinding;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** J02/J03 signed-in start, J05-J09 first screen, J33 profile, J40 delete, J41 logout, J48 forced sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {
    /**
     * Counter shared by every test in the class, so no two signups in a run use the same address.
     */
    private static int emails;

    @Test
    public void signUpWithPickedCountryCreatesAccountAndSwitchesToLogin() {
        // An existing user whose referral code the new account quotes, so the referral link can be
        // checked on the created record.
        State.User friend = server.state.signup("Friend", "Friend", "friend" + (++emails) + "@example.com", "pw123456",
                "pw123456", "India", "", "x");
        FirstScreenActivity_PGA first = start(FirstScreenActivity_PGA.class);
        BaseSignUpBinding b = first.binding;
        // Switches the first screen from login to sign-up mode; btnGo then submits the sign-up
        // form instead of a login.
        b.txtSignUpBtn.performClick();
        String email = "new" + (++emails) + "@example.com";
        b.etName.setText("New User");
        b.etEmailAddr.setText(email);
        // The country is chosen through the picker dialog rather than typed, and the assertion
        // below checks that the pick filled etSelectCountry.
        pickCountry(first, b.txtCountryPicker, "Japan");
        assertEquals("Japan", b.etSelectCountry.getText().toString());
        b.etPasswordCreate.setText("pass1234");
        b.etPasswordConfirmCreate.setText("pass1234");
        b.etReferenceCode.setText(friend.referralCode);
        b.btnGo.performClick();
        // The request completes asynchronously. Success flips the screen back to login mode, which
        // is waited on before reading the toast.
        waitFor(() -> first.isLoginMode);
        assertEquals("Account Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.layLogin.getVisibility());
        // Read back from the server state to prove that name, country and referral code all
        // reached the request.
        State.User created = server.state.byEmail(email);
        assertEquals("New User", created.firstName);
        assertEquals("Japan", created.country);
        assertEquals(friend.referralCode, created.referralBy);
    }

    @Test
    public void firstScreenChecksShowTheirMessagesWithoutAsking() {
        FirstScreenActivity_PGA first = start(FirstScreenActivity_PGA.class);
        BaseSignUpBinding b = first.binding;
        // User count kept to prove that none of the failed checks below reached the server.
        int users = server.state.users.size();
        // Each click fixes only the last complaint, so the snackbars appear in the order the
        // checks run. Login needs details, then a valid email. Sign-up needs a name, then an email
        // whose domain has a suffix ("name@example" fails), then a country, then matching
        // passwords.
        b.btnGo.performClick();
        assertSnackbar(first, "Enter details to login");
        b.etExistingPassword.setText("secret");
        b.btnGo.performClick();
        assertSnackbar(first, "Enter Valid Email");
        b.txtSignUpBtn.performClick();
        b.btnGo.performClick();
        assertSnackbar(first, "Please Enter FullName");
        b.etName.setText("Name");
        b.etEmailAddr.setText("name@example");
        b.btnGo.performClick();
        assertSnackbar(first, "Enter Valid Email");
        b.etEmailAddr.setText("name@example.com");
        b.btnGo.performClick();
        assertSnackbar(first, "Please Select your Country");
        b.etSelectCountry.setText("India");
        b.etPasswordCreate.setText("pass1234");
        b.etPasswordConfirmCreate.setText("pass4321");
        b.btnGo.performClick();
        assertSnackbar(first, "Please Both Password are not equal.");
        assertEquals(users, server.state.users.size());
        // Nothing was started either, so no check fell through to navigation.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void logInShowsServerRefusalThenOpensHome() {
        State.User user = server.state.signup("Login", "Login", "login" + (++emails) + "@example.com", "right123",
                "right123", "India", "", "x");
        FirstScreenActivity_PGA first = start(FirstScreenActivity_PGA.class);
        BaseSignUpBinding b = first.binding;
        b.etExistingEmail.setText(user.email);
        b.etExistingPassword.setText("wrong123");
        // Wrong password: the server refuses, and its own message is what the snackbar shows.
        b.btnGo.performClick();
        assertSnackbar(first, "Invalid email or password");
        // goImage is visible after the refusal and no screen was started, so the user can retry on
        // the same screen.
        assertEquals(View.VISIBLE, b.goImage.getVisibility());
        assertNull(shadowOf(first).getNextStartedActivity());
        b.etExistingEmail.setText(user.email);
        b.etExistingPassword.setText("right123");
        b.btnGo.performClick();
        // A correct login opens Home and finishes the first screen.
        next(first, HomeActivity_PGA.class);
        assertTrue(first.isFinishing());
        assertEquals(user.userKey, SharedPreferencesManager.instance.getLoginData().getUserKey());
        // Default true means a missing is_logout key fails here; only an explicit false written at
        // login passes.
        assertFalse(SharedPreferencesManager.instance.preferences.getBoolean("is_logout", true));
        assertTrue(user.loggedIn);
        // Requests are logged by their first line only: the password and token stay out of the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("right123") || log.msg.contains("test-token")));
    }

    @Test
    public void passwordTogglesAndDoubleBackExit() {
        FirstScreenActivity_PGA first = start(FirstScreenActivity_PGA.class);
        BaseSignUpBinding b = first.binding;
        // Each eye icon flips its own field between the shown and hidden transformation, tested on
        // the login field and on the sign-up confirm field.
        b.imgPasswordExistingView.performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), b.etExistingPassword.getTransformationMethod());
        b.imgPasswordExistingView.performClick();
        assertSame(PasswordTransformationMethod.getInstance(), b.etExistingPassword.getTransformationMethod());
        b.txtSignUpBtn.performClick();
        b.imgConfirmPassword.performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), b.etPasswordConfirmCreate.getTransformationMethod());
        // Back in sign-up mode returns to login mode. The first back in login mode only warns, and
        // only the second back finishes.
        first.onBackPressed();
        assertTrue(first.isLoginMode);
        first.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    @Test
    public void signedInUserStartsAtHome() {
        // A stored login makes the splash route straight to Home instead of the first screen.
        loggedInUser();
        SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
        next(splash, HomeActivity_PGA.class);
    }

    @Test
    public void updateCheckWithNoUpdateOfferedFallsThrough() {
        // The server turns the update check on. With no update actually offered, the splash still
        // moves to the first screen, and the stored app setting keeps the flag.
        server.state.settings.addProperty("app_update", true);
        try {
            SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
                next(splash, FirstScreenActivity_PGA.class);
            assertTrue(SharedPreferencesManager.instance.getAppSetting().isAppUpdate());
        } finally {
            // Put back in finally because the server settings are shared by the tests that run
            // after this one.
            server.state.settings.addProperty("app_update", false);
        }
    }

    @Test
    public void forgotPasswordFromFirstScreenSendsResetLink() {
        State.User user = server.state.signup("Forgot", "Forgot", "forgot" + (++emails) + "@example.com", "pw123456",
                "pw123456", "India", "", "x");
        FirstScreenActivity_PGA first = start(FirstScreenActivity_PGA.class);
        first.binding.txtForgetPasswordLogin.performClick();
        UserForgetPasswordActivityy_PGA forgot =
                start(UserForgetPasswordActivityy_PGA.class, next(first, UserForgetPasswordActivityy_PGA.class));
        forgot.binding.emailInput.setText(user.email);
        forgot.binding.sendResetLinkButton.performClick();
        assertSnackbar(forgot, "We have emailed your password reset link.");
        // A reset token now exists on the server user, and the email field was cleared after
        // success.
        assertNotNull(user.resetToken);
        assertEquals("", forgot.binding.emailInput.getText().toString());
    }

    @Test
    public void forgotPasswordChecksEmailAndShowsServerRefusal() {
        UserForgetPasswordActivityy_PGA forgot = start(UserForgetPasswordActivityy_PGA.class);
        // The checks run as empty, then malformed, then unknown to the server; only the last
        // message comes from a server reply.
        forgot.binding.sendResetLinkButton.performClick();
        assertSnackbar(forgot, "Enter email to reset password");
        forgot.binding.emailInput.setText("nobody");
        forgot.binding.sendResetLinkButton.performClick();
        assertSnackbar(forgot, "Enter Valid Email");
        forgot.binding.emailInput.setText("nobody@example.com");
        forgot.binding.sendResetLinkButton.performClick();
        assertSnackbar(forgot, "We can't find a user with that email address.");
        // The button is clickable after the refusal, so another address can be sent.
        assertTrue(forgot.binding.sendResetLinkButton.isClickable());
    }

    @Test
    public void profileShowsAndSavesNameAndCountry() {
        State.User user = loggedInUser();
        // The profile screen takes the user key from this static on HomeActivity_PGA, so it has to
        // be set before the screen starts.
        HomeActivity_PGA.userKey = user.userKey;
        UserDetailsActivityy_PGA profile = start(UserDetailsActivityy_PGA.class);
        // Waits for the profile request to fill the name with that of loggedInUser's account; the
        // email and country assertions rely on it having arrived.
        waitFor(() -> "Tester".equals(profile.binding.fullNameInput.getText().toString()));
        assertEquals(user.email, profile.binding.emailInput.getText().toString());
        assertEquals("India", profile.binding.countryText.getText().toString());
        profile.binding.fullNameInput.setText("Renamed");
        pickCountry(profile, profile.binding.countryPickerText, "Kenya");
        // Saves, then checks both the server record and the country text refreshed on screen.
        profile.binding.goButton.performClick();
        assertSnackbar(profile, "Your Information is Updated");
        assertEquals("Renamed", user.firstName);
        assertEquals("Kenya", user.country);
        assertEquals("Kenya", profile.binding.countryText.getText().toString());
    }

    @Test
    public void profileNeedsANameAndReportsASaveThatFails() {
        State.User user = loggedInUser();
        HomeActivity_PGA.userKey = user.userKey;
        UserDetailsActivityy_PGA profile = start(UserDetailsActivityy_PGA.class);
        waitFor(() -> "Tester".equals(profile.binding.fullNameInput.getText().toString()));
        // A whitespace-only name counts as empty and is refused before any request, leaving the
        // server name unchanged.
        profile.binding.fullNameInput.setText("  ");
        profile.binding.goButton.performClick();
        assertSnackbar(profile, "Please Enter FirstName");
        assertEquals("Tester", user.firstName);
        String baseUrl = AppState.baseUrl;
        try {
            // Nothing is expected to listen on port 1, so the save fails at the network level and
            // shows the generic error.
            AppState.baseUrl = "http://127.0.0.1:1/api/";
            profile.binding.fullNameInput.setText("Unsaved");
            profile.binding.goButton.performClick();
            assertSnackbar(profile, "Something Wrong");
        } finally {
            AppState.baseUrl = baseUrl;
        }
        // After the failure the button is clickable again, and the server record still holds the
        // old name.
        assertTrue(profile.binding.goButton.isClickable());
        assertEquals("Tester", user.firstName);
    }

    @Test
    public void unknownUserIsSignedOutToFirstScreen() {
        State.User user = loggedInUser();
        HomeActivity_PGA.userKey = user.userKey;
        // With the user deleted on the server, the profile request comes back unknown, which the
        // screen treats as a forced sign-out.
        server.state.delete(user);
        UserDetailsActivityy_PGA profile = start(UserDetailsActivityy_PGA.class);
        next(profile, FirstScreenActivity_PGA.class);
        assertTrue(profile.isFinishing());
        // Default false means only an explicitly stored true passes; the stored login data must be
        // gone as well.
        assertTrue(SharedPreferencesManager.instance.preferences.getBoolean("is_logout", false));
        assertNull(SharedPreferencesManager.instance.getLoginData());
    }

    @Test
    public void logoutFromHomeDrawerReturnsToFirstScreen() {
        State.User user = loggedInUser();
        // Set to true so the assertion below proves the logout request itself reached the server.
        user.loggedIn = true;
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        home.getBinding().btnLogout.performClick();
        // Dialogs are found by their tag, which here is the dialog's class name.
        LogoutDialog dialog = (LogoutDialog) shownDialog(home, LogoutDialog.class.getName());
        dialog.getLogoutButton().performClick();
        // Closed while the request is on its way: the reply still signs the user out.
        dialog.getCloseButton().performClick();
        next(home, FirstScreenActivity_PGA.class);
        assertEquals("Logout Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        assertFalse(user.loggedIn);
        assertTrue(SharedPreferencesManager.instance.preferences.getBoolean("is_logout", false));
        assertNull(SharedPreferencesManager.instance.getLoginData());
    }

    @Test
    public void deleteAccountFromSettingsForgetsUser() {
        State.User user = loggedInUser();
        HandlingActivity_PGA settings = start(HandlingActivity_PGA.class);
        // The button shows because the default server settings allow account deletion; the next
        // test turns that off.
        assertEquals(View.VISIBLE, settings.binding.deleteAccountButton.getVisibility());
        settings.binding.deleteAccountButton.performClick();
        DeleteUserAccountDialogFragment dialog = (DeleteUserAccountDialogFragment)
                shownDialog(settings, DeleteUserAccountDialogFragment.class.getName());
        dialog.okButton.performClick();
        // Closed while the request is on its way: the reply still signs the user out.
        dialog.closeButton.performClick();
        next(settings, FirstScreenActivity_PGA.class);
        // The user is gone from the server, not only signed out on the device.
        assertNull(server.state.byId(user.id));
        assertTrue(settings.isFinishing());
        assertTrue(SharedPreferencesManager.instance.preferences.getBoolean("is_logout", false));
    }

    @Test
    public void deleteAccountFollowsSettingAndKeepsSessionWhenRefused() {
        State.User user = loggedInUser();
        // Deleted beforehand, so the delete request is refused with the server's "User not found."
        // message.
        server.state.delete(user);
        HandlingActivity_PGA settings = start(HandlingActivity_PGA.class);
        settings.binding.deleteAccountButton.performClick();
        DeleteUserAccountDialogFragment dialog = (DeleteUserAccountDialogFragment)
                shownDialog(settings, DeleteUserAccountDialogFragment.class.getName());
        dialog.okButton.performClick();
        waitFor(() -> "User not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The refusal keeps the session: nothing is started and is_logout stays false, with a
        // default of true so a missing key fails.
        assertFalse(SharedPreferencesManager.instance.preferences.getBoolean("is_logout", true));
        server.state.settings.addProperty("is_account_delete", false);
        try {
            // storeSettings is called so the screen started next reads the changed setting, and
            // the delete button is hidden.
            storeSettings();
            HandlingActivity_PGA hidden = start(HandlingActivity_PGA.class);
            assertEquals(View.GONE, hidden.binding.deleteAccountButton.getVisibility());
        } finally {
            server.state.settings.addProperty("is_account_delete", true);
        }
    }

    /** Opens the country picker with the given button and taps the named country. */
    private static void pickCountry(AppCompatActivity activity, View button, String country) {
        button.performClick();
        DialogFragment picker = shownDialog(activity, "COUNTRY_PICKER");
        ListView list = ((android.app.AlertDialog) picker.getDialog()).getListView();
        // More than 100 entries shows that the full country list was loaded.
        assertTrue(list.getCount() > 100);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks the row whose text matches. A name not in the list clicks nothing and leaves
            // the picker open.
            if (country.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        // The picker removes itself after a pick. Waiting for that keeps the caller's next step
        // from running while the dialog is still closing.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER") == null);
    }
}
