/*
 * Shows three menu buttons, each of which opens HowToStartMiningActivity_PGA on a different help
 * topic once an interstitial closes. A click stores the chosen topic (1, 2 or 3) in selectedTag
 * and asks InterstitialAds to show an ad, with this activity as the close listener. onClosed then
 * starts the help screen with that number as the "Tag" extra. When the app setting disables ads,
 * the native ad layout is hidden and no interstitial is loaded.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalrera.ads.interstitialAds.AdCloseListener;
import com.jalrera.ads.interstitialAds.InterstitialAds;
import com.jalrera.ads.qurekaAds.BannerClickListener;
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaMiningDetailsBinding;

public final class MiningDetailsActivity_PGA extends AppCompatActivity implements View.OnClickListener, AdCloseListener {
    public static final int NO_TAG = 0;
    public ActivityPgaMiningDetailsBinding binding;
    /**
     * These values are the tag numbers HowToStartMiningActivity_PGA checks: 1, 2 and 3.
     */
    public final int ACTIVE_MINER_TAG = 1;
    public final int HOW_TO_WORK_TAG = 2;
    public final int REFER_FRIEND_TAG = 3;
    /**
     * Holds the topic chosen by the last click and is read later in onClosed.
     */
    public int selectedTag;

    public MiningDetailsActivity_PGA() {
        // Starting at ACTIVE_MINER_TAG means onClosed opens topic 1 if it runs before any button
        // has been clicked.
        selectedTag = ACTIVE_MINER_TAG;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // selectedTag must be set before showInterstitial, because onClosed reads it to choose the screen to
        // open.
        switch (view.getId()) {
            case R.id.btnActiveMiner:
                selectedTag = ACTIVE_MINER_TAG;
                // This activity is passed both as the context and as the AdCloseListener whose
                // onClosed opens the chosen screen.
                InterstitialAds.showInterstitial(this, this);
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnHowtoWork:
                selectedTag = HOW_TO_WORK_TAG;
                InterstitialAds.showInterstitial(this, this);
                break;
            case R.id.btnUserOfReferAFriend:
                selectedTag = REFER_FRIEND_TAG;
                InterstitialAds.showInterstitial(this, this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPgaMiningDetailsBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_pga_mining_details);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        binding.btnActiveMiner.setOnClickListener(this);

        binding.btnHowtoWork.setOnClickListener(this);

        binding.btnUserOfReferAFriend.setOnClickListener(this);

        binding.btnBack.setOnClickListener(this);

        binding.imageTag.setOnClickListener(new BannerClickListener(this, 11));
        AnimationUtils.loadAnimation(this, R.anim.fade_zoom_lc);

        // The shared preferences singleton is created here if no earlier screen made it, so
        // getAppSetting has an instance to read.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeAd(this, (RelativeLayout) findViewById(R.id.layNative),
                    (RelativeLayout) findViewById(R.id.layNativeloading));

            // A failed interstitial load is printed and ignored so the screen still opens; the
            // native ad request above has already been made.
            try {
                InterstitialAds.loadInterstitial(this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            binding.nativeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClosed() {
        // Each branch passes its own constant as "Tag"; a selectedTag outside 1 to 3 starts
        // nothing.
        if (selectedTag == ACTIVE_MINER_TAG) {
            Intent intent = new Intent(this, HowToStartMiningActivity_PGA.class);
            intent.putExtra("Tag", ACTIVE_MINER_TAG);
            startActivity(intent);

        } else if (selectedTag == HOW_TO_WORK_TAG) {
            Intent intent = new Intent(this, HowToStartMiningActivity_PGA.class);
            intent.putExtra("Tag", HOW_TO_WORK_TAG);
            startActivity(intent);

        } else if (selectedTag == REFER_FRIEND_TAG) {
            Intent intent = new Intent(this, HowToStartMiningActivity_PGA.class);
            intent.putExtra("Tag", REFER_FRIEND_TAG);
            startActivity(intent);
        }

    }

    @Override
    public final void onDestroy() {
        // MiningDetailsDestroyTask with 11 is posted after super.onDestroy, so it runs on a later
        // message of this thread's looper.
        super.onDestroy();
        (new Handler()).post(new MiningDetailsDestroyTask(this, 11));
    }

}
