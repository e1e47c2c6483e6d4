/*
 * Turns a payment app's response query string into a b result. parseSafely delegates to
 * parseResponse, which splits the query into key/value pairs and picks out the transaction fields
 * by exact, case-sensitive key. It then maps the Status text onto c. Any exception thrown while
 * parsing is caught in parseSafely, so callers always get a b carrying the original fullUrl.
 */
package com.evrafen.matic.blockchain.aiserver.App_Kotin_Class;

import dev.shreyaspatil.easyupipayment.model.b;
import dev.shreyaspatil.easyupipayment.model.c;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class UpiTransactionParser {

    public static final UpiResponseParser parser =new UpiResponseParser();
    public static final class UpiResponseParser {

        private static b parseResponse(String query, String fullUrl) {
            LinkedHashMap params = new LinkedHashMap<>();
            Iterable parts = StringsKt.split(query, new String[]{"&"}, false, 0);
            ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));

            for(String queryParameter: (Iterable<String>) parts) {
                // Each part is split on every '=', so a part with no '=' makes key.get(1) throw,
                // and for "a=b=c" only "b" is kept. Values are not URL-decoded, and toMap fills
                // the LinkedHashMap in order, so a repeated key keeps its last value.
                List key = StringsKt.split(queryParameter, new String[]{"="}, false, 0);
                pairs.add(new Pair(key.get(0), key.get(1)));
            }
            MapsKt.toMap(pairs, params);

            String txnID = (String)params.get("txnId");
            String responseCode = (String)params.get("responseCode");
            String approvalRef = (String)params.get("ApprovalRefNo");
            String txnRef = (String)params.get("txnRef");
            String statusText = (String)params.get("Status");
            // A missing Status falls back to the name of c.FAILURE. Otherwise the text is
            // upper-cased with the default locale, so "success" becomes "SUCCESS" before
            // c.valueOf, and any exception it throws ends in parseSafely's failure result.
            c status = c.valueOf(statusText != null ? statusText.toUpperCase(Locale.getDefault()) : c.FAILURE.name());
            return new b(txnID, responseCode, approvalRef, status, txnRef, fullUrl);
        }

        public static b parseSafely( String query, String fullUrl) {
            try {
                return UpiTransactionParser.UpiResponseParser.parseResponse(query, fullUrl);
            } catch (Throwable error) {
                // Unparseable responses are reported as a failed transaction
                c failure = c.FAILURE;
                return new b("", "", "", failure, "", fullUrl);
            }
        }
    }
}
