package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the delete, no-internet and withdrawal-success dialog bindings. It exposes no
 * views.
 */
public abstract class KonfettiDialogBinding extends ViewDataBinding {

    public KonfettiDialogBinding(View root) {
        super(null, root, 0);
    }

}
