/*
 * Verifies hostnames by delegating to HttpsURLConnection's default verifier. A null hostname is
 * rejected before the delegate is consulted, and every other outcome is the delegate's answer.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Checks the host against the certificate with the platform's default verifier
        return hostname != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
