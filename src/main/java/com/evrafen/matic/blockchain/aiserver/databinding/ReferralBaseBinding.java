/*
 * Declares an abstract data-binding class for a referral screen. It holds references to the
 * screen's back, copy, history and share buttons, an ads view, the root layout and two text views.
 * A subclass finds these views and passes them to the constructor, which stores each one in a
 * final public field for callers to read.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralBaseBinding extends ViewDataBinding {

    public final ImageView buttonBack;

    public final ImageView buttonCopy;

    public final ImageView buttonHistory;

    public final ImageView buttonShare;

    public final View nativeAdsView;

    public final ConstraintLayout rootLayout;

    public final TextView infoText;

    public final TextView referralCodeText;

    /**
     * Passes a null binding component and zero observed fields to the superclass, because no
     * observable fields are declared.
     */
    public ReferralBaseBinding(View _root, ImageView buttonBack, ImageView buttonCopy, ImageView buttonHistory, ImageView buttonShare, View nativeAdsView, ConstraintLayout rootLayout, TextView infoText, TextView referralCodeText) {
        super(null, _root, 0);
        this.buttonBack = buttonBack;
        this.buttonCopy = buttonCopy;
        this.buttonHistory = buttonHistory;
        this.buttonShare = buttonShare;
        this.nativeAdsView = nativeAdsView;
        this.rootLayout = rootLayout;
        this.infoText = infoText;
        this.referralCodeText = referralCodeText;
    }
}
