/*
 * One listener class serves several screens. Each instance holds a screen and an action number,
 * and a click runs the branch for that number. The branches open the policy screen with a flag,
 * open a Chrome tab through AppUtils, finish a screen, or set the support screen's mode and show
 * an interstitial. The target also serves as the context of whatever the branch starts.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.view.View
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils

/**
 * Shared click listener that runs one of several actions on [target],
 * chosen by [actionId].
 */
class ScreenClickListener(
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
                val activity = target as CustomerSupportActivity_PGA
                // mode is set to 0 before the ad starts, and the screen is passed as both
                // arguments of showInterstitial.
                activity.mode = 0
                InterstitialAds.showInterstitial(activity, activity)
            }
            7 -> {
                val activity = target as PlanDetailActivity_PGA

                // The else branch opens this same screen with "Privacy"; only the "Flag" extra
                // tells the two apart.
                activity.startActivity(Intent(activity, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                    .apply {
                    putExtra("Flag", "Condition")
                })

            }
            8 -> {
                val activity = target as PointHistoryActivity_PGA

                // Actions 8, 9 and 10 do the same thing for three different screens; only the cast
                // differs.
                AppUtils.openInChromeTab(activity)
            }
            9 -> {
                val activity = target as PremiumContest_InApp_PGA

                AppUtils.openInChromeTab(activity)
            }
            10 -> {
                val activity = target as UserDetailsActivityy_PGA

                AppUtils.openInChromeTab(activity)
            }
            11 -> {
                val activity = target as ViewTickety_PGA

                // Action 11 only closes the ticket screen.
                activity.finish()
            }
            else -> {
                // Ids 0 to 5 land here as well as every unlisted number, so all of them need the
                // Play purchase screen as target.
                val activity = target as PlayStorePurchaseActivity_PGA

                activity.startActivity(Intent(activity, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                    .apply {
                    putExtra("Flag", "Privacy")
                })

            }
        }
    }
}
