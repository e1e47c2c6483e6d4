/*
 * Runs one of sixteen deferred actions, chosen by an integer case, and each action takes its
 * arguments from two untyped fields. An instance is built with the case number and arguments, then
 * posted to a Handler, executor or UI thread. When it runs, run() casts both fields to the types
 * that case expects and calls the target, so a mismatched argument type makes run() throw
 * ClassCastException. Cases 0 and 1 are how g.a delivers decoder counters and errors on its
 * handler thread. The other cases serve payment, analytics, messaging and auth-token code.
 */
package com.applovin.exoplayer2.b;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.ui.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity$a;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class e0 implements Runnable {
    /**
     * Selects the branch of run(); 10 and any other value without its own case label fall to the
     * default branch.
     */
    public final int c;
    /**
     * First argument, cast according to c: for example a g.a dispatcher for cases 0 and 1, or a
     * Context for cases 5 and 11.
     */
    public final Object d_3;
    /**
     * Second argument, cast according to c: for example the decoder counters for case 0 or the
     * Exception for case 1.
     */
    public final Object e_3;

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                // Goes through g.a.h into the dispatcher's private c, which calls
                // decoderCounters.a() and then d(decoderCounters) through ai.a(b).
                g.a.h((g.a) this.d_3, (com.applovin.exoplayer2.c.e) this.e_3);
                return;
            case 1:
                // Goes through g.a.j into the dispatcher's private c(Exception), which calls
                // c(error) through ai.a(b).
                g.a.j((g.a) this.d_3, (Exception) this.e_3);
                return;
            case 2:
                com.applovin.exoplayer2.d.g.a.c((com.applovin.exoplayer2.d.g.a) this.d_3, (com.applovin.exoplayer2.d.g) this.e_3);
                return;
            case 3:
                com.applovin.exoplayer2.m.n.a.a((com.applovin.exoplayer2.m.n.a) this.d_3, (Exception) this.e_3);
                return;
            case 4:
                com.cashfree.pg.cf_analytics.a analytics = (com.cashfree.pg.cf_analytics.a) this.d_3;
                com.cashfree.pg.base.b resultCallback = (com.cashfree.pg.base.b) this.e_3;
                // Passes true exactly when the PAYMENT_EVENT table has at least one row; the count
                // query runs on whichever thread runs this Runnable.
                resultCallback.a(DatabaseUtils.queryNumEntries(analytics.a.getReadableDatabase(), "PAYMENT_EVENT") > 0);
                return;
            case 5:
                CFUPIUtil.a((Context) this.d_3, (CFUPIUtil.UPIAppsCallback) this.e_3);
                return;
            case 6:
                CFNetworkImageView.c((CFNetworkImageView) this.d_3, (byte[]) this.e_3);
                return;
            case 7:
                com.cashfree.pg.ui.hidden.channel.b channel = (com.cashfree.pg.ui.hidden.channel.b) this.d_3;
                com.cashfree.pg.ui.hidden.channel.b.b_2 failure = (com.cashfree.pg.ui.hidden.channel.b.b_2) this.e_3;
                // Passes the failure's c and b fields, in that order, to onPaymentFailure on
                // whatever b_3.get() returns.
                channel.b_3.get().onPaymentFailure(failure.c, failure.b);
                return;
            case 8:
                CashfreeNativeCheckoutActivity$a checkoutCallback = (CashfreeNativeCheckoutActivity$a) this.d_3;
                CFErrorResponse errorResponse = (CFErrorResponse) this.e_3;
                CashfreeNativeCheckoutActivity activity = checkoutCallback.this$0;
                // Queues checkout.b(activity, 0) on the UI thread before the error code is
                // examined, so it is queued for every code, including action_cancelled.
                activity.runOnUiThread(new com.cashfree.pg.ui.hidden.checkout.b(activity, 0));
                CashfreeNativeCheckoutActivity activity2 = checkoutCallback.this$0;
                // Maps the response's code to an enum constant and chooses how to show it: three
                // codes mark a single input field, action_cancelled shows nothing, and every other
                // code goes to activity2.E.
                switch (com.cashfree.pg.ui.hidden.utils.e.getCode(errorResponse.getCode())) {
                    case upi_id_invalid:
                        com.cashfree.pg.ui.hidden.checkout.subview.payment.t upiView = activity2.g;
                        // Each field-level branch does nothing when its subview is null, so the
                        // error is then dropped rather than handed to E.
                        if (upiView != null) {
                            upiView.g.setError("Please enter a valid upi id.");
                            upiView.g.setErrorEnabled(true);
                            return;
                        }
                        return;
                    case card_holder_name_invalid:
                        com.cashfree.pg.ui.hidden.checkout.subview.payment.g cardView = activity2.k;
                        if (cardView != null) {
                            cardView.e_3.setError("Enter valid card holder's name.");
                            cardView.e_3.setErrorEnabled(true);
                            return;
                        }
                        return;
                    case phone_ineligible:
                        com.cashfree.pg.ui.hidden.checkout.subview.payment.m phoneView = activity2.j;
                        if (phoneView != null) {
                            phoneView.l.setError("Phone number given not eligible for payment method");
                            phoneView.l.setErrorEnabled(true);
                            return;
                        }
                        return;
                    case action_cancelled:
                        return;
                    default:
                        activity2.E(errorResponse);
                        return;
                }
            case 9:
                com.cashfree.pg.ui.hidden.checkout.dialog.m dialog = ((com.cashfree.pg.ui.hidden.checkout.dialog.l) this.d_3).b;
                if (dialog.isShowing()) {
                    // The reveal is centred on the view: with left 0 and right 400 the x
                    // coordinate is 200, and y is taken the same way from top and bottom.
                    int left = (dialog.A.getLeft() + dialog.A.getRight()) / 2;
                    int top = (dialog.A.getTop() + dialog.A.getBottom()) / 2;
                    // The radius grows from 0 to the larger of width and height, which always
                    // reaches the corners: for a 400 by 100 view the corners are about 206 px from
                    // the centre, while the end radius is 400.
                    Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(dialog.A, left, top, 0, Math.max(dialog.A.getWidth(), dialog.A.getHeight()));
                    createCircularReveal.setDuration(500L);
                    createCircularReveal.addListener(new com.cashfree.pg.ui.hidden.checkout.dialog.k(dialog));
                    // The view is made visible (0 is View.VISIBLE) after the animator and its
                    // listener are set up but before start().
                    dialog.A.setVisibility(0);
                    // Showing is checked again just before start(), after the animator has been
                    // built.
                    if (dialog.isShowing()) {
                        createCircularReveal.start();
                        return;
                    }
                    return;
                }
                return;
            // Java matches default wherever it sits in the switch, so this branch handles c == 10
            // and any other unlisted value, even though cases 11 to 15 follow it.
            default:
                FirebaseMessaging.j((FirebaseMessaging) this.d_3, (TaskCompletionSource) this.e_3);
                return;
            case 11:
                Context context = (Context) this.d_3;
                com.facebook.appevents.j logger = (com.facebook.appevents.j) this.e_3;
                Bundle bundle = new Bundle();
                // The two arrays are parallel, 11 entries each: the class at index i is probed,
                // and if it loads the bundle gets keys[i] = 1.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int i = 0;
                int bitmask = 0;
                // Records which optional kits are on the classpath, one bit per kit.
                while (true) {
                    int next = i + 1;
                    String className = classNames[i];
                    String key = keys[i];
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        // For example, if only the classes at indexes 0 and 2 load, the mask is 1
                        // | 4 = 5.
                        bitmask |= 1 << i;
                    } catch (ClassNotFoundException ignored) {
                    }
                    // next runs from 1 to 11, so indexes 0 through 10 are each probed once before
                    // the loop leaves through the else branch.
                    if (next <= 10) {
                        i = next;
                    } else {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // The event is logged only when the mask differs from the stored one, so
                        // an unchanged set of classes is reported once. When no class loads, the
                        // mask is 0, which equals the default for a missing preference, so nothing
                        // is stored or logged.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                            // The bundle carries keys only for classes that loaded; absent ones
                            // are left out rather than set to 0.
                            logger.f("fb_sdk_initialize", bundle);
                            return;
                        }
                        return;
                    }
                }
            case 12:
                View view = (View) this.d_3;
                com.facebook.appevents.aam.d manager = (com.facebook.appevents.aam.d) this.e_3;
                HashMap hashMap = com.facebook.appevents.aam.d.g;
                // When crashshield.a.b returns true for this class, the branch returns at once.
                // Otherwise any Throwable below is passed to crashshield.a.a instead of leaving
                // run().
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.aam.d.class)) {
                    return;
                }
                try {
                    // Only EditText views reach manager.b; any other view is ignored.
                    if (view instanceof EditText) {
                        manager.b(view);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.aam.d.class, throwable);
                    return;
                }
            case 13:
                String eventName = (String) this.d_3;
                Bundle parameters = (Bundle) this.e_3;
                com.facebook.appevents.codeless.a instance = com.facebook.appevents.codeless.a.a_4;
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.a.class)) {
                    return;
                }
                try {
                    Context context2 = com.facebook.q.a();
                    // A new appevents.j is built on each call from the Context that q.a() returns,
                    // with a null second argument, and its d method receives eventName and
                    // parameters.
                    new com.facebook.appevents.j(context2, null).d(eventName, parameters);
                    return;
                } catch (Throwable throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.a.class, throwable);
                    return;
                }
            case 14:
                com.facebook.appevents.codeless.f indexer = (com.facebook.appevents.codeless.f) this.d_3;
                TimerTask timerTask = (TimerTask) this.e_3;
                String tag = com.facebook.appevents.codeless.f.e_3;
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.f.class)) {
                    return;
                }
                try {
                    try {
                        Timer timer = indexer.c_3;
                        if (timer != null) {
                            // Any earlier timer is cancelled first, so its schedule stops firing
                            // before the new one starts.
                            timer.cancel();
                        }
                        indexer.d = null;
                        Timer timer2 = new Timer();
                        // Runs the task at once and then every 1000 ms on the new timer's thread;
                        // a TimerTask already scheduled or cancelled makes this throw
                        // IllegalStateException, which the inner catch logs.
                        timer2.scheduleAtFixedRate(timerTask, 0L, 1000L);
                        indexer.c_3 = timer2;
                        return;
                    } catch (Exception e) {
                        // Scheduling failures are logged under the indexer's tag; the outer catch
                        // only sees throwables that are not Exceptions.
                        Log.e(com.facebook.appevents.codeless.f.e_3, "Error scheduling indexing job", e);
                        return;
                    }
                } catch (Throwable throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.f.class, throwable);
                    return;
                }
            case 15:
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener) this.d_3, (InternalTokenResult) this.e_3);
                return;
        }
    }

    /**
     * Stores the case selector and both arguments without checking them; a wrong pairing shows up
     * only when run() casts.
     */
    public e0(int i, Object obj, Object obj2) {
        this.c = i;
        this.d_3 = obj;
        this.e_3 = obj2;
    }
}
