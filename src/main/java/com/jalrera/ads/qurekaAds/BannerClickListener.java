/*
 * Routes a click by the action selector. Selectors 0 and 1 hand off to a new ActionClickListener
 * with the same target and selector. Selectors 10 to 12 close or open a tab from the screen held
 * in target. Any other selector does nothing.
 */
package com.jalrera.ads.qurekaAds;

import android.view.View;

import com.evrafen.matic.blockchain.aiserver.App_Activity.HowToStartMiningActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.MiningDetailsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils;

/**
 * One click listener for several screens, like RouterClickListener: action picks the branch and
 * target must be the type that branch casts to.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BannerClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast for 10 to 12 only happens on click, so a target of the wrong type is not caught
        // at construction but throws ClassCastException on the first tap.
        switch (this.action) {
            case 0:
            case 1:
                // House banner tap (0) and house interstitial OK (1) do what ActionClickListener does
                // for the same selectors.
                new ActionClickListener(this.target, this.action).onClick(view);
                return;
            // Closes the how-to screen instead of navigating anywhere.
            case 10:
                ((HowToStartMiningActivity_PGA) this.target).finish();
                return;
            case 11:
                // Both 11 and 12 pass the activity itself to openInChromeTab, differing only in
                // the screen type they expect.
                AppUtils.openInChromeTab((MiningDetailsActivity_PGA) this.target);
                return;
            case 12:
                AppUtils.openInChromeTab((PremiumContest_PGA) this.target);
                return;
        }
    }
}
