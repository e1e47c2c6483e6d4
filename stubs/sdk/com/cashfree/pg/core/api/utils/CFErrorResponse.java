// Stand-in for the Cashfree PG SDK (not served by any Maven registry): why a checkout ended without
// a payment.
package com.cashfree.pg.core.api.utils;

public final class CFErrorResponse {
    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
