// Stand-in for the Cashfree PG SDK (not served by any Maven registry): the payment gateway service
// (its obfuscated name is kept). No gateway can be reached here, so a checkout never takes money:
// each one ends unpaid, told to the app's checkout callback as a failure.
package com.cashfree.pg.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class a {
    /** The service once the SDK has been set up; null until then. */
    public static a c;

    private CFCheckoutResponseCallback callback;

    /** Sets the SDK up once per process. */
    public static synchronized void initialize(Context context) {
        if (c == null) {
            c = new a();
        }
    }

    /** Where the outcome of each checkout goes. */
    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the checkout of the payment's order. The order stays unpaid: the checkout ends, on the
     * main thread as a real one would after its screen closes, with a failure for that order.
     */
    public void doPayment(Activity activity, CFDropCheckoutPayment payment) throws CFException {
        if (payment.getSession() == null || payment.getSession().getOrderId() == null
                || payment.getSession().getOrderToken() == null) {
            throw new CFException("The session needs an order id and an order token.");
        }
        CFCheckoutResponseCallback target = callback;
        String orderId = payment.getSession().getOrderId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onPaymentFailure(new CFErrorResponse("Payment not completed: no payment gateway can be reached."),
                        orderId);
            }
        });
    }
}
