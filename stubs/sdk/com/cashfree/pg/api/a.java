// Stand-in for the Cashfree PG SDK (not served by any Maven registry): the payment gateway service
// (its obfuscated name is kept). No gateway can be reached here, so a checkout never takes money.
package com.cashfree.pg.api;

import android.app.Activity;

import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class a {
    /** The service once the SDK has been set up; null until then. */
    public static a c;

    /**
     * Starts the checkout of the payment's order. The order stays unpaid: the checkout ends
     * without a payment, and the app registers no checkout callback to be told of it.
     */
    public void doPayment(Activity activity, CFDropCheckoutPayment payment) throws CFException {
    }
}
