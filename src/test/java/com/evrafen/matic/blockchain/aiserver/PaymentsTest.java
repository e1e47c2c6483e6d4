/*
 * Robolectric tests of buying plans: which list the premium buttons open under each setting, the
 * plan lists and details, store billing, UPI, web and order checkouts, and how plan expiry changes
 * the wallet minimum. Each test signs in and opens Home through home(), which waits until plans
 * are stored, so planIntent can find them, and removes the intents Home started. appSettings
 * changes only the app's stored flags, built from a fresh copy of the server's settings each time.
 * Store purchases are fed straight to PurchasesUpdateHandler, and payment records are counted in
 * the realtime database. Each outcome is checked on the server's user and in AppState.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.MyWalletActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PlanDetailActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_InApp_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchasesUpdateHandler;
import com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity.PayUMoneyActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UPIActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.State;

/** Plans and payments from Home: routing (J17), plan lists (J18, J19), Play (J20-J22), UPI, PayU, Cashfree (J23-J25), registration (J26, J49). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends AppTestBase {

    @Test
    public void premiumButtonRoutesByTheSettings() {
        loggedInUser();
        HomeActivity_PGA home = home();
        // UPI on but no UPI app to pay with: the Play in-app plans.
        home.findViewById(R.id.btnPremiumContest).performClick();
        next(home, PremiumContest_InApp_PGA.class);
        // With an app able to handle upi links, the same settings lead to the plan list that pays
        // through UPI.
        installUpiApp();
        home.findViewById(R.id.btnUpGradePlan).performClick();
        next(home, PremiumContest_PGA.class);
        // With UPI off and in-app purchase on, the store plans are opened.
        appSettings("upi", false, "in_app_purchase", true);
        home.findViewById(R.id.btnPremiumContest).performClick();
        next(home, PremiumContest_InApp_PGA.class);
        // With the payment gateway flag on, the premium list is opened even though in-app purchase
        // is also on.
        appSettings("payment_gateway", true, "in_app_purchase", true);
        home.findViewById(R.id.btnPremiumContest).performClick();
        next(home, PremiumContest_PGA.class);
    }

    @Test
    public void premiumPlansListCategoryTwoAndOpenTheChosenPlansDetails() {
        loggedInUser();
        home();
        PremiumContest_PGA list = start(PremiumContest_PGA.class);
        RecyclerView rows = list.findViewById(R.id.recyclerViewPlanItem);
        // Only three plans appear, listed in this order with rupee prices.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Starter ₹149, Pro ₹499, Ultra ₹999", rowTexts(rows));
        // The second row is Pro, whose plan id is 7.
        rows.getChildAt(1).performClick();
        PlanDetailActivity_PGA detail = start(PlanDetailActivity_PGA.class, next(list, PlanDetailActivity_PGA.class));
        assertEquals("Pro", text(detail, R.id.txtPlanName));
        assertEquals("8x", text(detail, R.id.txtPlanSpeed));
        assertEquals("30 Days", text(detail, R.id.txtContract123));
        assertEquals("0.02", text(detail, R.id.txtPlanWithdrawal));
        // UPI is allowed (the default settings): Buy Now opens the UPI screen with the plan.
        detail.findViewById(R.id.btnGo).performClick();
        Intent upi = next(detail, UPIActivity_PGA.class);
        assertEquals(499, upi.getIntExtra("amount", 0));
        // The chosen plan travels as JSON in the "respons" extra; the id inside it must be Pro's.
        assertEquals(7, new Gson().fromJson(upi.getStringExtra("respons"), PlanData.class).getId());
        // Without UPI, the web checkout; with neither, the screen says there is no way to pay.
        appSettings("upi", false, "payu_old", true);
        detail.findViewById(R.id.btnGo).performClick();
        assertEquals(7, next(detail, PayUMoneyActivity_PGA.class).getIntExtra("planId", 0));
        // Each appSettings call starts again from the server's settings, so the flag set in the
        // previous call is gone here.
        appSettings("upi", false);
        detail.findViewById(R.id.btnGo).performClick();
        assertEquals("No payment method available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inAppPlansListWithPricesAndOpenTheStorePurchase() {
        loggedInUser();
        home();
        PremiumContest_InApp_PGA list = start(PremiumContest_InApp_PGA.class);
        RecyclerView rows = list.findViewById(R.id.recyclerViewPlanItem);
        // The in-app list shows five plans with bare prices, unlike the rupee-marked premium list.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("Basic 99, Standard 199, Silver 399, Gold 799, Diamond 1499", rowTexts(rows));
        rows.getChildAt(1).performClick();
        Intent store = next(list, PlayStorePurchaseActivity_PGA.class);
        PlanData plan = new Gson().fromJson(store.getStringExtra("planItem"), PlanData.class);
        assertEquals("Standard", plan.getPlanName());
        // The purchase id set on each in-app plan picks the store product; Standard's is 2.
        assertEquals(2, plan.getPurchaseId());
    }

    @Test
    public void storePurchaseHandedInIsRegisteredWithTheSuccessDialog() {
        State.User user = loggedInUser();
        home();
        // The screen as the in-app list opens it, then Continue before the billing retries give up.
        PlayStorePurchaseActivity_PGA store = Robolectric.buildActivity(PlayStorePurchaseActivity_PGA.class,
                planIntent(2, 2)).create().start().resume().get();
        assertEquals("Standard", text(store, R.id.txtPlanName));
        // The tap comes first, so the purchase handed in next counts as the answer to a purchase
        // flow.
        store.findViewById(R.id.btnGo).performClick();
        handInPurchase("standard_plan");
        // The server records plan 2 only after the app has registered the purchase.
        waitFor(() -> server.state.byKey(user.userKey).planId == 2);
        waitFor(() -> successDialogShown(store));
        assertEquals("Standard", AppState.planName);
        // The stored purchase details keep the product id of the purchase just handled.
        assertTrue(SharedPreferencesManager.instance.getPurchaseDetails().contains("standard_plan"));
    }

    @Test
    public void billingWithoutPlayStoreSaysItCannotConnect() {
        loggedInUser();
        home();
        PlayStorePurchaseActivity_PGA store = start(PlayStorePurchaseActivity_PGA.class, planIntent(1, 1));
        // With no store to connect to, the billing setup fails and the screen shows this snackbar.
        assertSnackbar(store, "Unable to connect to Google Play. Please try again.");
        // The billing client exists even though its connection failed.
        assertNotNull(PurchaseBillingManager.instance.billingClient);
        // A purchase tap once the retries are spent is refused at once; a purchase the store gives
        // back outside a purchase flow is kept as restored, not registered again.
        store.findViewById(R.id.btnGo).performClick();
        assertSnackbar(store, "Unable to connect to Google Play. Please try again.");
        handInPurchase("basic_plan");
        // A condition that is always true still runs one looper step, giving the handler's posted
        // work a chance to run.
        waitFor(() -> true);
        // The purchase is not sent to the server, so the user stays on the free plan.
        assertEquals(State.FREE_PLAN, server.state.byKey(SharedPreferencesManager.instance.getLoginData().getUserKey()).planId);
        assertTrue(!successDialogShown(store));
    }

    @Test
    public void homeRestoresTheSubscribedPlanOffersPendingAndClearsWithoutPurchases() {
        State.User user = loggedInUser();
        HomeActivity_PGA home = home();
        assertEquals("Free Plan", home.getBinding().txtPlanName.getText().toString());
        // Handed in while Home is open, the purchase is registered and Home shows Silver (plan 3).
        handInPurchase("silver_plan");
        waitFor(() -> "Silver".equals(home.getBinding().txtPlanName.getText().toString()));
        assertEquals(3, server.state.byKey(user.userKey).planId);
        assertTrue(SharedPreferencesManager.instance.getPurchaseDetails().contains("silver_plan"));
        // A payment still pending: the dialog offers the store's subscription page.
        handInPurchase("gold_plan", 4);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Purchase pending", ((TextView) pending.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Removes intents started earlier, so next() sees only the one the dialog's button starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop
        }
        pending.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(next(home, null).getDataString().startsWith("https://play.google.com/store/account/subscriptions?sku=gold_plan"));
        assertEquals(3, server.state.byKey(user.userKey).planId);
        // An empty purchase list from the store clears the stored purchase details.
        new PurchasesUpdateHandler(PurchaseBillingManager.instance).onPurchasesUpdated(ok(), Collections.emptyList());
        waitFor(() -> SharedPreferencesManager.instance.getPurchaseDetails().isEmpty());
    }

    @Test
    public void upiPaymentCancelledFailedAndPaid() {
        State.User user = loggedInUser();
        home();
        // Turns on the database records for payments, failed ones included.
        appSettings("isShowPurchaseEntryInFirebase", true, "isShowFailPurchase", true);
        UPIActivity_PGA upi = start(UPIActivity_PGA.class, upiIntent());
        assertEquals("₹499", text(upi, R.id.txtAmountTop));
        upi.findViewById(R.id.btnPayNow).performClick();
        // No app on the device handles upi links yet, so Pay Now only shows a toast.
        assertEquals("No UPI found", ShadowToast.getTextOfLatestToast());

        installUpiApp();
        upi = start(UPIActivity_PGA.class, upiIntent());
        long failed = records("paymentsData_fail");
        // A result with no data counts as cancelled and writes one failure record.
        upiAnswers(upi, null);
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(failed + 1, records("paymentsData_fail"));
        // A FAILURE reply writes a second failure record and leaves the plan unchanged.
        upiAnswers(upi, "txnId=T1&responseCode=ZD&Status=FAILURE&txnRef=R1");
        assertEquals(failed + 2, records("paymentsData_fail"));
        assertEquals(State.FREE_PLAN, server.state.byKey(user.userKey).planId);

        // upi is reassigned above, so the lambda below needs this copy that is never reassigned.
        UPIActivity_PGA paid = upi;
        upiAnswers(paid, "txnId=T2&responseCode=00&Status=SUCCESS&txnRef=R2");
        waitFor(() -> server.state.byKey(user.userKey).planId == 7 && "Pro".equals(AppState.planName));
        waitFor(() -> successDialogShown(paid));
        assertEquals(7, AppState.planId);
    }

    @Test
    public void payuCheckoutFailureAndSuccessUrls() {
        State.User user = loggedInUser();
        home();
        appSettings("isShowPurchaseEntryInFirebase", true, "isShowFailPurchase", true);
        // The extras the plan detail screen gives the web checkout for Starter: plan 6 at 149.
        Intent intent = new Intent().putExtra("planId", 6).putExtra("amount", 149).putExtra("main_title", "Starter");
        PayUMoneyActivity_PGA payu = start(PayUMoneyActivity_PGA.class, intent);
        WebView web = payu.findViewById(R.id.payumoney_webview);
        // The page loads an HTML form whose hidden fields carry the app's success and failure
        // URLs.
        String form = shadowOf(web).getLastLoadData().data;
        assertTrue(form.contains("name='surl' type='hidden' value='" + payu.getSuccessUrl()));
        assertTrue(form.contains("name='furl' type='hidden' value='" + payu.getFailureUrl()));
        long failed = records("paymentsData_fail");
        // Finishing a page load on the failure URL shows a toast and writes a failure record.
        shadowOf(web).getWebViewClient().onPageFinished(web, payu.getFailureUrl());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(failed + 1, records("paymentsData_fail"));
        assertEquals(State.FREE_PLAN, server.state.byKey(user.userKey).planId);

        // Finishing a page load on the success URL registers plan 6 on the server.
        shadowOf(web).getWebViewClient().onPageFinished(web, payu.getSuccessUrl());
        waitFor(() -> server.state.byKey(user.userKey).planId == 6 && "Starter".equals(AppState.planName));
        waitFor(() -> successDialogShown(payu));
    }

    @Test
    public void cashfreeOrderCheckoutEndsUnpaidUnlessPaid() {
        State.User user = loggedInUser();
        home();
        appSettings("upi", false, "cash_free", true, "isShowPurchaseEntryInFirebase", true, "isShowFailPurchase", true);
        long failed = records("paymentsData_fail");
        // Plan 8 is Ultra; purchase id 0 as the premium list hands it on.
        PlanDetailActivity_PGA detail = start(PlanDetailActivity_PGA.class, planIntent(8, 0));
        detail.findViewById(R.id.btnGo).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // No checkout can be reached, so the order ends unpaid with this toast and one failure
        // record.
        assertEquals("Fail Payment not completed: no payment gateway can be reached.", ShadowToast.getTextOfLatestToast());
        assertEquals(failed + 1, records("paymentsData_fail"));
        assertEquals(State.FREE_PLAN, server.state.byKey(user.userKey).planId);

        // Verifying the screen's own order id stands for a paid order and must register the plan.
        detail.onPaymentVerify(detail.orderId);
        waitFor(() -> server.state.byKey(user.userKey).planId == 8 && "Ultra".equals(AppState.planName));
        waitFor(() -> successDialogShown(detail));
        // Close: Home in a fresh task, showing the new plan.
        ((PlanAddSuccessDialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(PlanAddSuccessDialogFragment.class.getName())).closeButton.performClick();
        Intent toHome = next(detail, HomeActivity_PGA.class);
        // The flags are masked, so only the clear-task bit is tested.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Home is told to show a dialog when it opens.
        assertEquals(1, toHome.getIntExtra("showDialog", 0));
        HomeActivity_PGA home = start(HomeActivity_PGA.class, toHome);
        waitFor(() -> home.getPlanLoaded());
        assertEquals("Ultra", home.getBinding().txtPlanName.getText().toString());
    }

    @Test
    public void expiredPlanFallsBackToFreeAndMinimumWithdrawalFollowsThePlan() {
        State.User user = loggedInUser();
        // Plan 8 is set before Home loads, so AppState and the wallet see it.
        server.state.activatePlan(user, 8);
        home();
        assertEquals(8, AppState.planId);
        MyWalletActivity_PGA wallet = start(MyWalletActivity_PGA.class);
        // Plan 8's minimum withdrawal is 0.01.
        assertEquals("*Minimum Withdrawal : 0.01 Polygon", wallet.binding.txtMinimum.getText().toString());

        // A past expiry makes Home's next load treat the plan as over.
        user.planExpiry = System.currentTimeMillis() - 1000;
        HomeActivity_PGA home = home();
        assertEquals("Free Plan", home.getBinding().txtPlanName.getText().toString());
        assertTrue(home.getPlanExpired());
        wallet = start(MyWalletActivity_PGA.class);
        // Back on the free plan, the minimum rises to 0.05.
        assertEquals("*Minimum Withdrawal : 0.05 Polygon", wallet.binding.txtMinimum.getText().toString());
    }

    // ---- helpers ----

    /** Home after its plans and current plan have loaded, with what it started on the way dropped. */
    private static HomeActivity_PGA home() {
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        // Later screens read the stored plans, so the test waits until they are loaded.
        waitFor(() -> home.getPlanLoaded());
        // Removes the intents Home started while loading, so a test's next() sees only its own.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop
        }
        return home;
    }

    /** The app's stored settings (as the splash leaves them) with some flags changed; the server's stay. */
    private static void appSettings(Object... keyValues) {
        // A deep copy leaves the shared server settings unchanged; arguments come in key and
        // Boolean pairs, and an odd count or a non-Boolean value throws.
        JsonObject settings = server.state.settings.deepCopy();
        for (int i = 0; i < keyValues.length; i += 2) settings.addProperty((String) keyValues[i], (Boolean) keyValues[i + 1]);
        SharedPreferencesManager.instance.saveAppSetting(
                new Gson().fromJson("{\"status\":true,\"data\":" + settings + "}", AppSettingResponse.class));
    }

    /** A UPI app on the device that handles upi://pay links. */
    private static void installUpiApp() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName("in.example.upi", "in.example.upi.PayActivity");
        // The activity is registered first, then given an intent filter.
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        // The filter matches view intents with the upi scheme, so a query for a payment link finds
        // this activity.
        filter.addDataScheme("upi");
        pm.addIntentFilterForActivity(app, filter);
    }

    /** The stored plan with this id as the plan lists hand it on ("planItem"). */
    private static Intent planIntent(int planId, int purchaseId) {
        // Searches the plans stored by Home; a missing id fails the test with an AssertionError.
        for (PlanData plan : SharedPreferencesManager.instance.getPlanList()) {
            if (plan.getId() == planId) {
                // The purchase id is set before serialising, so it travels in the planItem JSON.
                plan.setPurchaseId(purchaseId);
                return new Intent().putExtra("planItem", new Gson().toJson(plan));
            }
        }
        throw new AssertionError("no plan " + planId);
    }

    /** What the plan detail screen hands the UPI screen for the Pro plan. */
    private static Intent upiIntent() {
        Intent plan = planIntent(7, 0);
        // The amount 499 and the title match the Pro plan read from the store.
        return new Intent().putExtra("amount", 499).putExtra("email", "tester@example.com")
                .putExtra("respons", plan.getStringExtra("planItem")).putExtra("main_title", "Pro");
    }

    /** Pay Now, then the UPI app answers with this reply (null: no reply data). */
    private static void upiAnswers(UPIActivity_PGA upi, String response) {
        upi.findViewById(R.id.btnPayNow).performClick();
        ShadowActivity.IntentForResult started = shadowOf(upi).getNextStartedActivityForResult();
        // Pay Now opens a chooser for a result instead of calling one app directly.
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // Returns RESULT_OK to the screen; the reply text, if any, goes in the "response" extra.
        shadowOf(upi).receiveResult(started.intent, Activity.RESULT_OK,
                response == null ? null : new Intent().putExtra("response", response));
    }

    private static BillingResult ok() {
        // Response code 0 is the billing library's OK code.
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    /** The store's answer to a purchase flow, handed to the app's purchases listener. */
    private static void handInPurchase(String sku) {
        handInPurchase(sku, 0);
    }

    /** The same with the purchase state the store gives (0 purchased, 4 pending). */
    private static void handInPurchase(String sku, int state) {
        Purchase purchase;
        try {
            // A purchase JSON with a fixed order id; the token follows the product, e.g.
            // "token-silver_plan".
            purchase = new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName()
                    + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":" + System.currentTimeMillis()
                    + ",\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + sku + "\",\"autoRenewing\":true,\"acknowledged\":false}",
                    "signature");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        // The handler wraps the shared billing manager, so the app sees this as the store's
        // answer.
        new PurchasesUpdateHandler(PurchaseBillingManager.instance).onPurchasesUpdated(ok(), Collections.singletonList(purchase));
    }

    private static boolean successDialogShown(FragmentActivity activity) {
        PlanAddSuccessDialogFragment dialog = (PlanAddSuccessDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PlanAddSuccessDialogFragment.class.getName());
        // True only once the fragment is added, its dialog is created and the dialog is showing.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    /** How many payment records the app keeps under this branch of the realtime database. */
    private static long records(String branch) {
        // -1 means no snapshot has come yet; the first callback sets the child count, e.g. 3
        // records.
        long[] count = {-1};
        FirebaseDatabase.getInstance().getReference(branch).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                count[0] = snapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Waits until the database has reported at least once.
        waitFor(() -> count[0] >= 0);
        return count[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowTexts(RecyclerView rows) {
        // Joins each row's name and price with ", ", e.g. "Starter ₹149, Pro ₹499".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (i > 0) s.append(", ");
            s.append(((TextView) rows.getChildAt(i).findViewById(R.id.txtPlanName)).getText()).append(' ')
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.txtPlanPrice)).getText());
        }
        return s.toString();
    }
}
