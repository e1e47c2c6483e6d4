/*
 * Opens the terms page from the purchase screen. For action 15 the target is taken as a
 * PlayStorePurchaseActivity_PGA, which starts PrivacyPolicyAndTermAndConditionsActivity_PGA.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity;

import android.content.Intent;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA;

/** Click listener by selector; the only one used, 15, is the purchase screen's terms-of-use link. */
public final class TermsOfUseClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public TermsOfUseClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 15) {
            // The cast throws ClassCastException if target is any other type.
            PlayStorePurchaseActivity_PGA activity = (PlayStorePurchaseActivity_PGA) target;
            Intent intent = new Intent(activity, PrivacyPolicyAndTermAndConditionsActivity_PGA.class);
            // Sends "Condition" under the "Flag" key to choose which page the opened activity
            // shows.
            intent.putExtra("Flag", "Condition");
            activity.startActivity(intent);
        }
    }
}
