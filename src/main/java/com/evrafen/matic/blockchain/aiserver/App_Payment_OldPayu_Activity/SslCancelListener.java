/*
 * Handles dialog button clicks by kind. For kind 2 the target is a WebView SslErrorHandler, and
 * the button press cancels the load it guards.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * App dialog-button action, chosen by kind.
 * 2: the PayU checkout's SSL-error dialog "cancel" button: the page load is cancelled.
 */
public final class SslCancelListener implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public SslCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                ((SslErrorHandler) target).cancel();
                break;
        }
    }
}
