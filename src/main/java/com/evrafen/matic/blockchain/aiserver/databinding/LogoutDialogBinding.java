/*
 * Base of the logout dialog binding; it passes only the root upward and exposes no views.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogoutDialogBinding extends ViewDataBinding {

    public LogoutDialogBinding(View root) {
        super(null, root, 0);
    }

}
