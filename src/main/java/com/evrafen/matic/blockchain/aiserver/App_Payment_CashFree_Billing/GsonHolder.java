/*
 * Builds a Gson object once, when the class is first initialized.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

import com.google.gson.Gson;

public final class GsonHolder {

    public static GsonHolder instance;

    static {
        new Gson();
    }
}
