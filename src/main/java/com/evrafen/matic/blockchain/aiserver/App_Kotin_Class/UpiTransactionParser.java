package com.evrafen.matic.blockchain.aiserver.App_Kotin_Class;

import com.payu.custombrowser.util.e;

import dev.shreyaspatil.easyupipayment.model.b;
import dev.shreyaspatil.easyupipayment.model.c;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.g;
import kotlin.collections.q;
import kotlin.f;
import kotlin.text.n;

public final class UpiTransactionParser {

    public static final UpiResponseParser parser =new UpiResponseParser();
    public static final class UpiResponseParser {

        private static b parseResponse(String query, String fullUrl) {
            LinkedHashMap params = new LinkedHashMap<>();
            Iterable parts = n.i0(query, new String[]{"&"}, 0, 6);
            ArrayList pairs = new ArrayList<>(g.A(parts));

            for(String queryParameter: (Iterable<String>) parts) {
                List key = n.i0(queryParameter, new String[]{"="}, 0, 6);
                pairs.add(new f(key.get(0), key.get(1)));
            }
            q.L(pairs, params);

            String txnID = (String)params.get("txnId");
            String responseCode = (String)params.get("responseCode");
            String approvalRef = (String)params.get("ApprovalRefNo");
            String txnRef = (String)params.get("txnRef");
            String statusText = (String)params.get("Status");
            c status = c.valueOf(statusText != null ? statusText.toUpperCase(Locale.getDefault()) : c.FAILURE.name());
            return new b(txnID, responseCode, approvalRef, status, txnRef, fullUrl);
        }

        public static b parseSafely( String query, String fullUrl) {
            try {
                return UpiTransactionParser.UpiResponseParser.parseResponse(query, fullUrl);
            } catch (Throwable error) {
                if (kotlin.g.a(new kotlin.g.a(error)) == null) {
                    throw new e();
                }
                // Unparseable responses are reported as a failed transaction
                c failure = c.FAILURE;
                return new b("", "", "", failure, "", fullUrl);
            }
        }
    }
}
