package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PlanDetailActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_InApp_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_PGA;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Plans and payments from Home: J17-J26, J49. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends AppTestBase {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static HomeActivity_PGA home() {
        HomeActivity_PGA home = Robolectric.buildActivity(HomeActivity_PGA.class).setup().get();
        waitFor(() -> home.getPlanLoaded());
        while (shadowOf(home).getNextStartedActivity() != null) { }
        return home;
    }

    private static com.android.billingclient.api.Purchase purchase(String sku) {
        try {
            return new com.android.billingclient.api.Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"x\",\"productId\":\""
                    + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"tok-" + sku
                    + "\",\"autoRenewing\":true,\"acknowledged\":false}", "sig");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void explore() {
        State.User user = loggedInUser();
        HomeActivity_PGA home = home();
        com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData plan =
            com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager.instance.getPlanList().get(1);
        plan.setPurchaseId(2);
        Intent p = new Intent().putExtra("planItem", new com.google.gson.Gson().toJson(plan));
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("T0 " + android.os.SystemClock.uptimeMillis());
        org.robolectric.android.controller.ActivityController<PlayStorePurchaseActivity_PGA> c = Robolectric.buildActivity(PlayStorePurchaseActivity_PGA.class, p);
        c.create(); System.out.println("T1 " + android.os.SystemClock.uptimeMillis());
        c.start(); c.postCreate(null); c.resume(); System.out.println("T2 " + android.os.SystemClock.uptimeMillis());
 System.out.println("T3 " + android.os.SystemClock.uptimeMillis());
        PlayStorePurchaseActivity_PGA play = c.get();
        play.getSupportFragmentManager().beginTransaction().add(new com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment(), "t0").commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("E1a " + play.getSupportFragmentManager().getFragments());
        play.findViewById(R.id.btnGo).performClick();
        try { java.lang.reflect.Field f = androidx.fragment.app.FragmentManager.class.getDeclaredField("mPendingActions"); f.setAccessible(true); System.out.println("PA " + f.get(play.getSupportFragmentManager())); } catch (Exception e) { e.printStackTrace(System.out); }
        new com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchasesUpdateHandler(
                com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager.instance)
                .onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                        java.util.Collections.singletonList(purchase("standard_plan")));
        System.out.println("PENDING " + shadowOf(android.os.Looper.getMainLooper()).isIdle() + " next=" + shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
        play.getSupportFragmentManager().executePendingTransactions();
        System.out.println("AFTER EXEC " + play.getSupportFragmentManager().getFragments());
        waitFor(() -> server.state.byKey(user.userKey).planId == 2);
        for (int k = 0; k < 5; k++) { waitFor(() -> true); System.out.println("DIALOG " + play.getSupportFragmentManager().getFragments() + play.getSupportFragmentManager().findFragmentByTag(com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment.class.getName()) + " " + org.robolectric.shadows.ShadowDialog.getLatestDialog()); }
        for (int k = 0; k < 100; k++) waitFor(() -> true);
        System.out.println("SNACK " + snackbar(play));
        try { play.getSupportFragmentManager().beginTransaction().add(new com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment(), com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment.class.getName()).commit(); } catch (Exception e) { e.printStackTrace(System.out); }
        waitFor(() -> true);
        System.out.println("DIALOG2 " + play.getSupportFragmentManager().getFragments() + play.isFinishing() + play.isDestroyed() + play.getLifecycle().getCurrentState() + play.getSupportFragmentManager().isStateSaved() + play.getSupportFragmentManager().isDestroyed());
    }

    @Test
    public void explore2() {
        loggedInUser();
        home();
        PremiumContest_PGA a = start(PremiumContest_PGA.class, new Intent());
        a.getSupportFragmentManager().beginTransaction().add(new com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment(), "t").commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("E2a " + a.getSupportFragmentManager().getFragments());
        PlayStorePurchaseActivity_PGA b = Robolectric.buildActivity(PlayStorePurchaseActivity_PGA.class).create().start().resume().get();
        b.getSupportFragmentManager().beginTransaction().add(new com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment(), "t").commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("E2b " + b.getSupportFragmentManager().getFragments());
    }
}
