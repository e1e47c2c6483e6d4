/*
 * Handles the reply to a payment order request for PlanDetailActivity_PGA. A failure is recorded
 * in Firebase Crashlytics. If the activity is still alive and the error has a message, that
 * message is also shown as a short toast prefixed with "Fail". A successful reply with a body
 * supplies an order id and token. From these it builds a production Cashfree session, a set of
 * five payment modes and a dark theme, then combines them into a drop checkout that is started
 * from the activity. A CFException from any of these steps is printed and nothing further happens.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.app.Activity;
import android.widget.Toast;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements Callback<CashFreeOrder> {
    public final PlanDetailActivity_PGA activity;

    public PaymentCallback(PlanDetailActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<CashFreeOrder> call, Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        Activity host = this.activity;
        // The reply can arrive after the user has left the screen; the isDestroyed and isFinishing
        // checks keep the toast off an activity that is going away.
        if (host != null && !host.isDestroyed() && !host.isFinishing() && e.getMessage() != null) {
            Toast.makeText(this.activity, "Fail " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Call<CashFreeOrder> call, Response<CashFreeOrder> response) {
        // Checkout starts only when the response is successful and its body is present. Otherwise
        // the response is dropped with no message.
        if (response.isSuccessful() && response.body() != null) {
            PlanDetailActivity_PGA planDetail = this.activity;
            String orderId = response.body().getOrderId();
            String orderToken = response.body().getOrderToken();
            planDetail.getClass();
            // One dark colour serves as both the navigation bar and the button background, each
            // paired with white text.
            String themeColor = "#171717";
            try {
                // The session ties the checkout to the order id and token from the reply and
                // selects the production environment.
                CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION).setOrderToken(orderToken).setOrderId(orderId).build();
                // Only these five modes are offered in the checkout: UPI, WALLET, CARD, NB and
                // PAYPAL.
                CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder().add(CFPaymentComponent.CFPaymentModes.UPI).add(CFPaymentComponent.CFPaymentModes.WALLET).add(CFPaymentComponent.CFPaymentModes.CARD).add(CFPaymentComponent.CFPaymentModes.NB).add(CFPaymentComponent.CFPaymentModes.PAYPAL).build();
                CFTheme theme = new CFTheme.CFThemeBuilder().setNavigationBarBackgroundColor(themeColor).setNavigationBarTextColor("#ffffff").setButtonBackgroundColor(themeColor).setButtonTextColor("#ffffff").setPrimaryTextColor("#000000").setSecondaryTextColor("#000000").setSecondaryTextColor("#000000").build();
                CFDropCheckoutPayment payment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder().setSession(session).setCFUIPaymentModes(component).setCFNativeCheckoutUITheme(theme).build();
                com.cashfree.pg.api.a gatewayService;
                // The shared gateway instance is read under a lock on its class. When it is null,
                // a CFException is thrown before doPayment, the catch below prints it, and no
                // checkout is started.
                synchronized (com.cashfree.pg.api.a.class) {
                    gatewayService = com.cashfree.pg.api.a.c;
                    if (gatewayService == null) {
                        throw new CFException("CFPaymentGatewayService is not initialized. Please call CFPaymentGatewayService.initialize(context) to initialize the SDK.");
                    }
                }
                gatewayService.doPayment(planDetail, payment);
            } catch (CFException e) {
                e.printStackTrace();
            }
        }
    }
}
