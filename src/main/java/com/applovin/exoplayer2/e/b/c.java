/*
 * Gathers many unrelated single-method callbacks into one class. Each instance wraps one captured
 * object and an integer kind, and each interface method casts that object to the type it needs and
 * forwards work to it. Only apply and onSuccess read the kind, to pick a branch. The other methods
 * ignore it, so the caller must pair the captured object with the interface that will later be
 * invoked, or the cast throws ClassCastException. The work includes turning queued analytics rows
 * into network requests, posting a gzip-compressed JSON body over HTTP and mapping the reply to a
 * response, reading database cursors, and storing billing query results before passing them on.
 */
package com.applovin.exoplayer2.e.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.e.p;
import com.cashfree.pg.network.g;
import com.cashfree.pg.ui.hidden.checkout.dialog.s;
import com.cashfree.pg.ui.hidden.checkout.dialog.u;
import com.facebook.login.q;
import com.google.android.datatransport.cct.internal.n;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.h;
import com.google.android.datatransport.runtime.scheduling.persistence.m;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.evrafen.matic.blockchain.aiserver.App_Activity.SplashActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class c implements a_2.d, com.cashfree.pg.base.b, s.b.a, u.a.a_2, q.c, com.google.android.datatransport.runtime.synchronization.b.a, m.a, Continuation, OnSuccessListener, PurchasesResponseListener {
    /**
     * Captured target. Every method casts it without checking, so its runtime type must match
     * whichever interface method is called on this instance.
     */
    public final Object d_3;
    /**
     * Chooses the branch in apply (5, 8, or anything else) and in onSuccess (11, 12, or anything
     * else). No other method reads it.
     */
    public final int c_3;

    public c(Object value, int kind) {
        this.c_3 = kind;
        this.d_3 = value;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override // com.applovin.exoplayer2.e.a_2.d
    public final long timeUsToTargetTime(long timeUs) {
        // Delegates the conversion to the wrapped p, whatever the kind.
        return ((p) this.d_3).a(timeUs);
    }

    @Override
    public final void a(Serializable serializable) {
        // The argument must be a List of queue items. Each item becomes its own request, with a
        // callback holding both the analytics object and that item, so each response can be
        // matched to the row it came from.
        com.cashfree.pg.cf_analytics.c analytics = (com.cashfree.pg.cf_analytics.c) this.d_3;
        List<com.cashfree.pg.cf_analytics.database.c> list = (List) serializable;
        // An empty list sends nothing and returns at once.
        if (list.size() > 0) {
            Iterator<com.cashfree.pg.cf_analytics.database.c> it = list.iterator();
            while (it.hasNext()) {
                com.cashfree.pg.cf_analytics.database.c queueItem = it.next();
                androidx.privacysandbox.ads.adservices.java.internal.a callback = new androidx.privacysandbox.ads.adservices.java.internal.a(5, analytics, queueItem);
                String orderId = queueItem.b;
                Context context = analytics.e;
                // The header event is built from the item's fields in constructor order, with b
                // also serving as the order id.
                com.cashfree.pg.cf_analytics.event.b cFAnalyticsEvent = new com.cashfree.pg.cf_analytics.event.b(queueItem.a_4, orderId, queueItem.d_3, queueItem.c, queueItem.e, queueItem.f, queueItem.g, queueItem.h);
                ArrayList<com.cashfree.pg.cf_analytics.event.a> arrayList = new ArrayList<>();
                for (com.cashfree.pg.cf_analytics.database.b event : queueItem.i) {
                    // Each stored event is rebuilt against the analytics context with the same
                    // order id as its parent item.
                    com.cashfree.pg.cf_analytics.event.a cfEvent = new com.cashfree.pg.cf_analytics.event.a(context, event.b, orderId, null);
                    String timestamp = event.a_4;
                    cfEvent.d = timestamp;
                    cfEvent.f = event.c;
                    cfEvent.c = event.f;
                    cfEvent.e = event.d_3;
                    String extra = event.e;
                    HashMap hashMap = new HashMap();
                    // Extra fields are stored as JSON text, and each top-level key is copied with
                    // getString, which coerces non-string values to text. If parsing fails, the
                    // error is logged, keys copied before the failure stay, and the batch goes on.
                    try {
                        JSONObject jSONObject = new JSONObject(extra);
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            hashMap.put(next, jSONObject.getString(next));
                        }
                    } catch (Exception e2) {
                        com.cashfree.pg.base.logger.a.c().b("CFEvent", e2.getMessage());
                    }
                    // Assigned in every case, so an event with unreadable extras still carries a
                    // map, possibly empty.
                    cfEvent.g = hashMap;
                    arrayList.add(cfEvent);
                }
                cFAnalyticsEvent.i_3 = arrayList;
                cFAnalyticsEvent.j = queueItem.j;
                com.cashfree.pg.cf_analytics.network.request.a analyticsRequest = new com.cashfree.pg.cf_analytics.network.request.a(cFAnalyticsEvent);
                // Sending runs on the executor held by analytics.b, together with the base service
                // in analytics.c.
                ExecutorService executor = analytics.b.b;
                com.cashfree.pg.cf_analytics.b baseService = analytics.c;
                androidx.constraintlayout.core.c sender = new androidx.constraintlayout.core.c(analyticsRequest, executor, baseService, callback);
                // The order token parameter uses the same b value as the order id. For item b =
                // "t1", both the event order id and the parameter orderToken are "t1".
                HashMap<String, String> param = _COROUTINE.a.g("orderToken", queueItem.b);
                ((com.cashfree.pg.cf_analytics.network.a) sender.c)
                        .c((com.cashfree.pg.cf_analytics.network.request.a) sender.d, param, sender, (g) sender.f);
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The wrapped completion source and the finished task go to Utils.d, whose return value
        // becomes the continuation's result.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d_3;
        return Utils.d(taskCompletionSource, task);
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult result, List purchasesList) {
        PurchaseBillingManager purchaseBillingManager = (PurchaseBillingManager) this.d_3;
        // result.a is the response code; only 0 lets purchases be cached below.
        Log.i("PurchaseBillingClient", "Querying subscriptions result code: " + result.a);
        // Stored first so that the combined call at the end sees this subscription result.
        purchaseBillingManager.subsResult = result;
        ArrayList arrayList = purchaseBillingManager.cachedList;
        // The cache is cleared on every response, so a failed or empty query leaves it empty
        // rather than holding earlier purchases. A null cache stays null and gets nothing added.
        if (arrayList != null) {
            arrayList.clear();
        }
        if (result.a == 0 && purchaseBillingManager.cachedList != null && purchasesList.size() > 0) {
            Log.i("PurchaseBillingClient", " onQueryPurchasesResponse : purchases SIZE : " + purchasesList.size());
            Log.i("PurchaseBillingClient", " onQueryPurchasesResponse : purchases toString : " + purchasesList);
            purchaseBillingManager.cachedList.addAll(purchasesList);
        }
        // Runs whatever the outcome, merging the stored in-app result and pending list with the
        // subscription result and cache.
        purchaseBillingManager.prepareQueryPurchaseResponse(purchaseBillingManager.inAppResult, purchaseBillingManager.pendingList, purchaseBillingManager.subsResult, purchaseBillingManager.cachedList);
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Kind 5 performs an HTTP request, kind 8 groups cursor rows into a map, and any other
            // kind marks cursor rows in the event store.
            switch (this.c_3) {
                case 5: {
                    com.google.android.datatransport.cct.b backend = (com.google.android.datatransport.cct.b) this.d_3;
                    com.google.android.datatransport.cct.b.a httpRequest = (com.google.android.datatransport.cct.b.a) obj;
                    URL url = httpRequest.a;
                    String tag = com.google.android.datatransport.runtime.logging.a.c("CctTransportBackend");
                    // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled
                    // for the tag.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) httpRequest.a.openConnection();
                    // Connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // backend.g_3.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g_3);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned to the caller
                    // with its Location instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = httpRequest.c;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is encoded through the gzip stream. Closing that stream at the end
                    // of this block finishes the compressed data before the response is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a_4.encode(httpRequest.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e2) {
                        com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
                        return new com.google.android.datatransport.cct.b.b_2(500, (URL) null, 0L);
                    } catch (IOException | EncodingException e3) {
                        com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend", "Couldn't encode request, returning with 400", e3);
                        return new com.google.android.datatransport.cct.b.b_2(400, (URL) null, 0L);
                    }
                    // getResponseCode blocks until the status arrives. An IOException here is not
                    // caught locally and leaves through rethrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer valueOf = Integer.valueOf(responseCode);
                    String statusTag = com.google.android.datatransport.runtime.logging.a.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", valueOf));
                    }
                    com.google.android.datatransport.runtime.logging.a.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    com.google.android.datatransport.runtime.logging.a.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // A 302 with header Location set to some URL yields b_2(302, that URL, 0),
                    // leaving the caller to decide whether to retry there.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new com.google.android.datatransport.cct.b.b_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 code, such as 404, returns with no URL and 0, and the body
                    // is not read.
                    if (responseCode != 200) {
                        return new com.google.android.datatransport.cct.b.b_2(responseCode, (URL) null, 0L);
                    }
                    // The body is decompressed only when the server reports gzip encoding. It is
                    // then parsed by n.a, and that result's a_4 becomes the third value.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        return new com.google.android.datatransport.cct.b.b_2(responseCode, null, n.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a_4);
                    }
                }
                case 8:
                    // Kind 8 fills the wrapped map, keyed by column 0, with sets of column 1 and 2
                    // pairs. A set is created the first time an id appears. Rows (7,"a","x") and
                    // (7,"b","y") give 7 mapped to both pairs.
                    Map map = (Map) this.d_3;
                    Cursor cursor = (Cursor) obj;
                    com.google.android.datatransport.b encoding = m.h;
                    while (cursor.moveToNext()) {
                        long contextId = cursor.getLong(0);
                        Set set = (Set) map.get(contextId);
                        if (set == null) {
                            set = new HashSet();
                            map.put(contextId, set);
                        }
                        set.add(new m.b(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result lives in the captured map, so null is returned.
                    return null;
                default:
                    // For each row, column 0 as an int and column 1 are passed to eventStore.d
                    // with reason MAX_RETRIES_REACHED.
                    m eventStore = (m) this.d_3;
                    Cursor cursor2 = (Cursor) obj;
                    com.google.android.datatransport.b encoding2 = m.h;
                    while (cursor2.moveToNext()) {
                        eventStore.d(cursor2.getInt(0), com.google.android.datatransport.runtime.firebase.transport.c.a.MAX_RETRIES_REACHED, cursor2.getString(1));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, propagates unchanged instead of being
            // wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens a transaction on the wrapped database. Under SQLite's rules, the caller must later end
     * it with endTransaction, or the database stays locked in that transaction.
     */
    public final Object c() {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.d_3;
        com.google.android.datatransport.b encoding = m.h;
        sQLiteDatabase.beginTransaction();
        return null;
    }

    /**
     * Calls a() on field i of the wrapped h and returns null.
     */
    @Override
    public final Object d() {
        ((h) this.d_3).i.a();
        return null;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Kind 11 hands a token result to a listener, kind 12 passes the value to a function, and
        // any other kind handles an app update check for the splash activity.
        switch (this.c_3) {
            case 11:
                // The listener and the token result both go to the static helper, which handles
                // them.
                AndroidAuthTokenProvider.b((TokenProvider.GetTokenCompletionListener) this.d_3, (GetTokenResult) obj);
                return;
            case 12:
                // The success value is passed to the function as is, and the function's return is
                // dropped.
                Function1 callback = (Function1) this.d_3;
                callback.invoke(obj);
                return;
            default:
                SplashActivityy_PGA splashActivityy_PGA = (SplashActivityy_PGA) this.d_3;
                com.google.android.play.core.appupdate.a updateInfo = (com.google.android.play.core.appupdate.a) obj;
                int defaultState = SplashActivityy_PGA.DEFAULT_STATE;
                // A message is shown only when field b equals 11. Any other value returns
                // silently.
                if (updateInfo.b == 11) {
                    splashActivityy_PGA.showSuccessMessage("App Update AllMost Done");
                    return;
                }
                return;
        }
    }
}
