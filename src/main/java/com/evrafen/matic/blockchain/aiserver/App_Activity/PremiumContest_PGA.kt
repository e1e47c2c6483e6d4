/*
 * Lists the category-2 plans from the cached plan list and shows a clickable terms link under
 * them. onCreate does everything in order. It binds the layout, wires the tag image and back
 * button, and fills or hides the ad area according to appSetting.isIsShowAds. It then filters
 * SharedPreferencesManager.instance.planList into this activity's own planList, saves that list as
 * the active plan list, and hands the value read back from activePlanList to PlanAdapter with a
 * PremiumContestPlanSelectListener. Each use of the shared manager here first creates the
 * singleton if it is still null.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jalrera.ads.qurekaAds.BannerClickListener
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.gson.Gson
import com.evrafen.matic.blockchain.aiserver.App_Adapters.PlanAdapter
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.PlanListBinding

class PremiumContest_PGA : AppCompatActivity(), View.OnClickListener {

    var binding: PlanListBinding? = null

    val TAG = PremiumContest_PGA::class.java.simpleName
    /**
     * Holds only this screen's category-2 plans; onCreate swaps in a fresh list and then clears
     * and refills it from the shared manager.
     */
    var planList = java.util.ArrayList<PlanData>()
    @JvmField
    var selectedPlan: PlanData? = null
    @JvmField
    var gson: Gson? = null
    /**
     * Container around the banner ad; lateinit, so it must be assigned in onCreate before the ad
     * branch hides it or passes it to the ad helper.
     */
    lateinit var hideView: LinearLayout

    companion object {
        val DEFAULT_VALUE = 0
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        this.binding =
            DataBindingUtil.setContentView(this, R.layout.activity_pga_premium_contest)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)
        planList = ArrayList()
        gson = Gson()
        hideView = findViewById(R.id.hideView)


        binding!!.imageTag.setOnClickListener(
            BannerClickListener(
                this,
                12
            )
        )
        binding!!.btnBack.setOnClickListener(this)

        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        // With ads on, the helper gets both the banner slot and its container; with ads off, the
        // whole container is hidden so no empty space is left.
        if (SharedPreferencesManager.instance!!.appSetting.isIsShowAds) {
            FacebookAdHelper.loadNativeBannerAd(
                this, findViewById<FrameLayout>(R.id.bannerAdView),
                hideView
            )
        } else {
            hideView.visibility = View.GONE
        }

        Log.i(TAG, "GetPlan : category :  2")

        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        SharedPreferencesManager.instance!!.planList
        planList.clear()
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        // Keep only the plans of category 2
        var index = 0
        // The count is read once, so the loop relies on planList keeping its size while it runs.
        val count = SharedPreferencesManager.instance!!.planList.size
        while (index < count) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            // Category is compared as a string, so only an exact "2" matches; a plan with category
            // "02" or " 2" is left out.
            if (SharedPreferencesManager.instance!!.planList[index].category.equals(2.toString())) {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                planList.add(SharedPreferencesManager.instance!!.planList[index])
            }
            index++
        }
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        // The filtered category-2 list is handed to saveActivePlanList, and activePlanList is read back below
        // for the adapter.
        SharedPreferencesManager.instance!!.saveActivePlanList(planList!!)
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val savedPlans = SharedPreferencesManager.instance!!.activePlanList
        if (!savedPlans.toString().isEmpty()) {
            this.binding!!.recyclerViewPlanItem!!.adapter = PlanAdapter(
                this,
                savedPlans,
                PremiumContestPlanSelectListener( this)
            )
        }


        val txtClick  = this.binding!!.txtClick

        var termsLabel:String=this.getResources().getString(R.string.prem_3);
        var termsText: SpannableString = SpannableString(termsLabel)

        // The search is case-sensitive, so the span covers the first exact "Terms"; if that word
        // starts at offset 10, characters 10 to 14 become clickable.
        var startIndex:Int = termsLabel.indexOf("Terms", 0, false);
        termsText.setSpan(object: ClickableSpan() {
            // Opens the policy screen with Flag "Condition", which that screen uses to choose the
            // terms URL and title.
            override fun onClick(widget:View){
                val intent:Intent = Intent(this@PremiumContest_PGA,PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java);
                intent.putExtra("Flag","Condition")
                startActivity(intent);

            }

            // Only the colour is changed after super, so the link keeps the underline that
            // ClickableSpan applies but is drawn white.
            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.color = Color.WHITE;
            }
        },startIndex,startIndex + 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtClick.setText(termsText);
        // LinkMovementMethod is what passes taps on to the ClickableSpan; the transparent
        // highlight removes the tint shown while the link is pressed.
        txtClick.setMovementMethod(LinkMovementMethod.getInstance());
        txtClick.setHighlightColor(Color.TRANSPARENT);
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                finish()
            }
        }
    }

}
