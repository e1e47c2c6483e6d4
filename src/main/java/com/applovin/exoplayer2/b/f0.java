/*
 * Runs one of seven deferred actions, chosen by an integer case, using up to three untyped
 * arguments that run() casts to the types that case needs. Case 0 is how g.a delivers a format
 * change and its decoder reuse evaluation on the handler thread. The other cases store a crash
 * record, replace a checkout dialog, finish Task-based work, or pass a Retrofit response or
 * cancellation to a callback.
 */
package com.applovin.exoplayer2.b;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import retrofit2.a0;
import retrofit2.h$a$a;

public final class f0 implements Runnable {
    /**
     * Selects the branch; 6 and any other unlisted value fall to the default branch.
     */
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                // Goes through g.a.f, which calls the deprecated a(format) and then b(format,
                // evaluation) through ai.a(b), in that order.
                g.a.f((g.a) this.d, (com.applovin.exoplayer2.v) this.e, (com.applovin.exoplayer2.c.h) this.f);
                return;
            case 1:
                com.applovin.exoplayer2.h.q.a.c((com.applovin.exoplayer2.h.q.a) this.d, (com.applovin.exoplayer2.h.q) this.e, (com.applovin.exoplayer2.h.m) this.f);
                return;
            case 2:
                com.cashfree.pg.cf_analytics.a analytics = (com.cashfree.pg.cf_analytics.a) this.d;
                com.cashfree.pg.cf_analytics.crash.a crash = (com.cashfree.pg.cf_analytics.crash.a) this.e;
                Runnable runnable = (Runnable) this.f;
                SQLiteDatabase writableDatabase = analytics.a.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_id", crash.a_4);
                contentValues.put("exception_level", crash.c);
                contentValues.put("exception_culprit", crash.d);
                contentValues.put("timestamp", Long.valueOf(crash.e));
                contentValues.put("exception_values", crash.b);
                // The row's columns come from the crash object's fields, and runnable runs after
                // insert returns, whatever row id it returned.
                writableDatabase.insert("USER_EXCEPTION", null, contentValues);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 3:
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) this.d;
                com.cashfree.pg.ui.hidden.checkout.f checkoutData = (com.cashfree.pg.ui.hidden.checkout.f) this.e;
                com.cashfree.pg.ui.hidden.network.response.models.config.c config = (com.cashfree.pg.ui.hidden.network.response.models.config.c) this.f;
                int i = CashfreeNativeCheckoutActivity.y;
                // A new dialog is built only when checkoutData is non-null and its list a is not
                // empty; otherwise the current dialog is left alone.
                if (checkoutData != null && checkoutData.a.size() > 0) {
                    Dialog dialog = activity.q;
                    // A dialog that is already showing is dismissed before the replacement is
                    // stored in activity.q, so the old one does not stay on screen behind the new
                    // one.
                    if (dialog != null && dialog.isShowing()) {
                        activity.q.dismiss();
                    }
                    (activity.q = new com.cashfree.pg.ui.hidden.checkout.dialog.s(activity, checkoutData, config, activity.m, activity)).show();
                }
                return;
            case 4:
                Utils.e((Callable) this.d, (Executor) this.e, (TaskCompletionSource) this.f);
                return;
            case 5:
                EnhancedIntentService.b((EnhancedIntentService) this.d, (Intent) this.e, (TaskCompletionSource) this.f);
                return;
            default:
                h$a$a callback = (h$a$a) this.d;
                retrofit2.d delegate = (retrofit2.d) this.e;
                a0 response = (a0) this.f;
                // If the wrapped call was cancelled, delegate.a gets IOException("Canceled"), even
                // when a response arrived; otherwise delegate.b gets the call and the response.
                if (callback.this$0.d.isCanceled()) {
                    delegate.a(new IOException("Canceled"));
                } else {
                    delegate.b(callback.this$0, response);
                }
                return;
        }
    }

    /**
     * The Runnable in case 2 may be null; each case from 0 to 5 casts all three arguments.
     */
    public f0(int i, Object obj, Object obj2, Object obj3) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
        this.f = obj3;
    }
}
