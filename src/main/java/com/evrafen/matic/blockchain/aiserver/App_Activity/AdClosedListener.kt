/*
 * Finishes the splash step once the app-open ad is closed or skipped: it creates the shared
 * preferences singleton if needed, opens HomeActivity_PGA when is_logout is stored as false and
 * FirstScreenActivity_PGA otherwise, then finishes the splash activity.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager

class AdClosedListener(private val activity: SplashActivityy_PGA) : AdCloseListener {
    override fun onClosed() {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance =
                SharedPreferencesManager()
        }
        // A missing is_logout key reads as true, so a fresh install lands on the first screen.
        if (!SharedPreferencesManager.instance!!.preferences.getBoolean(
                "is_logout", true
            )
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    HomeActivity_PGA::class.java
                )
            )
        } else {
            val intentFirst = Intent(
                activity,
                FirstScreenActivity_PGA::class.java
            )
            activity.startActivity(intentFirst)
        }
        activity.finish()
    }
}
