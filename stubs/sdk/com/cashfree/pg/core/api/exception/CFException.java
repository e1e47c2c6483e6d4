// Stand-in for the Cashfree PG SDK (not served by any Maven registry): the error it raises.
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
