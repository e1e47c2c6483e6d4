/*
 * Shows either the privacy policy or the terms page in a WebView, chosen by the "Flag" string
 * extra. onCreate reads both URLs from the stored appSetting, starts loading the one that matches
 * Flag "Privacy" or "Condition", and sets a matching title. It then hides the WebView behind
 * loadingView until the WebViewClient reports that a page has finished. Links followed inside the
 * page open in the same WebView, and the ad container is filled or hidden from
 * appSetting.isIsShowAds.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jalrera.ads.qurekaAds.RouterClickListener
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.PrivacyPolicyBinding

class PrivacyPolicyAndTermAndConditionsActivity_PGA : AppCompatActivity(), View.OnClickListener {

    var binding: PrivacyPolicyBinding? = null
    lateinit var hideView: LinearLayout
    var flag: String? = ""
    var privacyUrl: String = ""
    var conditionUrl: String = ""

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pga_user_privacy_policy_and_term_and_conditions
        )
        hideView = findViewById(R.id.hideView)

        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)
        binding!!.imageTag.setOnClickListener(
            RouterClickListener(
                this,
                12
            )
        )

        binding!!.btnBack.setOnClickListener(this)
        // The manager singleton is used here without first being created, so it must already exist
        // when this activity starts.
        val appSetting = SharedPreferencesManager.instance!!
            .appSetting
        // Each URL stays "" when the stored settings value is null or empty.
        if (appSetting.privacyPolicy != null && appSetting.privacyPolicy.length > 0) privacyUrl =
            appSetting.privacyPolicy
        if (appSetting.termsAndCondition != null && appSetting.termsAndCondition.length > 0) conditionUrl =
            appSetting.termsAndCondition
        flag = null
        flag = getIntent().getStringExtra("Flag")
        // Flag "Privacy" loads privacyUrl and Flag "Condition" loads conditionUrl; any other flag,
        // or an empty URL for the chosen page, starts no load at all.
        if (!privacyUrl.isEmpty() && privacyUrl.length > 0 && flag != null && flag.equals("Privacy") && flag!!.length > 0) binding!!.webView!!.loadUrl(
            privacyUrl
        ) else if (conditionUrl != null && conditionUrl.length != 0 && flag != null && flag.equals(
                "Condition"
            ) && flag!!.length > 0
        ) binding!!.webView!!.loadUrl(conditionUrl)
        // The title depends on the flag alone, so it is still set when the matching URL is empty.
        if (flag.equals("Privacy") && flag != null && flag!!.length > 0) binding!!.titleText!!.setText(
            "Privacy Policy"
        ) else if (flag.equals("Condition") && flag != null && flag!!.length > 0) binding!!.titleText!!.setText(
            "Term & Conditions"
        )
        // The page stays hidden behind the loading view until onPageFinished swaps the two views
        // back.
        binding!!.webView!!.setVisibility(View.GONE)
        binding!!.loadingView!!.setVisibility(View.VISIBLE)
        binding!!.webView!!.getSettings().javaScriptEnabled = true
        binding!!.webView!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding!!.webView!!.setWebViewClient(object : WebViewClient() {
            public override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                super.onPageFinished(view, url)
                binding!!.loadingView!!.setVisibility(View.GONE)
                binding!!.webView?.setVisibility(View.VISIBLE)
            }

            public override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url)
                return true
            }
        })
        if (SharedPreferencesManager.instance!!
                .appSetting.isIsShowAds
        ) FacebookAdHelper.loadNativeBannerAd(
            this,
            findViewById<FrameLayout>(R.id.bannerAdView), hideView
        ) else hideView.visibility =
            View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.btnBack -> finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
