/*
 * Dialog button listener that calls proceed on the SslErrorHandler given at construction, letting
 * the WebView continue loading past the reported SSL error.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {

    public SslProceedListener(SslErrorHandler sslErrorHandler){
        this.sslErrorHandler=sslErrorHandler;
    }
    public final SslErrorHandler sslErrorHandler;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        sslErrorHandler.proceed();
    }
}
