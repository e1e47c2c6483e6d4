package com.evrafen.matic.blockchain.aiserver;

/**
 * App state that the app keeps in static fields: the server settings copied from the native library
 * at start-up, and the current plan and balance.
 */
public final class AppState {
    /** Base URL of the primary REST client. */
    public static String baseUrl;
    /** Base URL of the plan client. */
    public static String baseUrlPlan;
    /** Base URL of the mining-history client. */
    public static String baseUrlMining;
    /** Value of the "token" header. */
    public static String token;
    /** Base URL of the referral-history client. */
    public static String baseUrlReferralHistory;
    /** Base URL of the user-delete client. */
    public static String baseUrlUserDelete;
    /** socket.io URL. */
    public static String socketUrl;
    /** Current plan name. */
    public static String planName;
    /** Current plan id. */
    public static int planId;
    /** Wallet balance. */
    public static double balance;
}
