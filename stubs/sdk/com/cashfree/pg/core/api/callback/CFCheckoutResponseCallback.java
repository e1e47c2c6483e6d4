// Stand-in for the Cashfree PG SDK (not served by any Maven registry): how a checkout tells the app
// its outcome, by order id.
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
    /** The order was paid; the app should have it verified and grant what was bought. */
    void onPaymentVerify(String orderId);

    /** The checkout ended without a payment. */
    void onPaymentFailure(CFErrorResponse error, String orderId);
}
