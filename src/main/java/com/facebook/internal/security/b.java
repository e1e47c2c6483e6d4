package com.facebook.internal.security;

/**
 * App state that the app keeps in static fields: the server settings copied from the native library
 * at start-up, and the current plan and balance.
 */
public final class b {
    /** Base URL of the primary REST client. */
    public static String d;
    /** Base URL of the plan client. */
    public static String e_3;
    /** Base URL of the mining-history client. */
    public static String f_3;
    /** Value of the "token" header. */
    public static String g_3;
    /** Base URL of the referral-history client. */
    public static String h_3;
    /** Base URL of the user-delete client. */
    public static String i;
    /** socket.io URL. */
    public static String j_3;
    /** Current plan name. */
    public static String k;
    /** Current plan id. */
    public static int l;
    /** Wallet balance. */
    public static double m_3;
}
