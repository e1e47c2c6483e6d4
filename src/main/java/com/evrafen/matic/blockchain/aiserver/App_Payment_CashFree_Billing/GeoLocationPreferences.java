/*
 * Declares only a static field of its own type, which stays null until something assigns it.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

/** Marks that the "geolocation" preferences have been opened for the Cashfree client. */
public final class GeoLocationPreferences {
    public static GeoLocationPreferences instance;
}
