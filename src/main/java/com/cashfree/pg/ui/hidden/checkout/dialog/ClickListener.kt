package com.cashfree.pg.ui.hidden.checkout.dialog

import android.content.Intent
import android.view.View
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PlanDetailActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PointHistoryActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_InApp_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.UserDetailsActivityy_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils

/**
 * Shared click listener that runs one of several actions on [target],
 * chosen by [actionId].
 */
class ClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Every actionId needs a matching target type: each branch casts target with "as", so a
     * mismatched pair throws ClassCastException on the click. Any id outside 0 to 11 falls to the
     * last branch.
     */
    override fun onClick(view: View) {
        when (actionId) {
            6 -> {
                val activity_PGA = target as CustomerSupportActivity_PGA
                activity_PGA.mode = 0
                InterstitialAds.showInterstitial(activity_PGA, activity_PGA)
            }
            7 -> {
                val activity_PGA = target as PlanDetailActivity_PGA

                // The else branch opens this same screen with "Privacy"; only the "Flag" extra
                // tells the two apart.
                activity_PGA.startActivity(Intent(activity_PGA, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                    .apply {
                    putExtra("Flag", "Condition")
                })

            }
            8 -> {
                val activity_PGA = target as PointHistoryActivity_PGA

                AppUtils.openInChromeTab(activity_PGA)
            }
            9 -> {
                val activity_PGA = target as PremiumContest_InApp_PGA

                AppUtils.openInChromeTab(activity_PGA)
            }
            10 -> {
                val activity_PGA = target as UserDetailsActivityy_PGA

                AppUtils.openInChromeTab(activity_PGA)
            }
            11 -> {
                val activity_PGA = target as ViewTickety_PGA

                activity_PGA.finish()
            }
            else -> {
                val activity_PGA = target as PlayStorePurchaseActivity_PGA

                activity_PGA.startActivity(Intent(activity_PGA, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                    .apply {
                    putExtra("Flag", "Privacy")
                })

            }
        }
    }
}
