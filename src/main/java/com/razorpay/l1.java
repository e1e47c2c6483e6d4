/*
 * Holds a single integer constant, rzp_config, which a static initializer sets.
 */
package com.razorpay;

public final class l1 {
    public static final int rzp_config;

    static {
        rzp_config = 2131886086;
    }
}
