package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * App dialog-button action, chosen by kind (the name is the one the app's build gave it).
 * 2: the PayU checkout's SSL-error dialog "cancel" button: the page load is cancelled.
 */
public final class a implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public a(Object target, int kind) {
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
