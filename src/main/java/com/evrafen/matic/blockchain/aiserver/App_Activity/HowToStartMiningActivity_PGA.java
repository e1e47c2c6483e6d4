/*
 * Shows one of three help texts, chosen by the integer "Tag" extra of the starting intent. A value
 * of 1, 2 or 3 sets the title and makes the matching text view visible. Any other value, including
 * the default 0 when the extra is absent, changes neither. The back image and tag image get
 * listener objects built with this activity and the number 10. A native ad loads only when the
 * shared app setting allows ads; otherwise the ad layout is hidden.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalrera.ads.qurekaAds.BannerClickListener;
import com.jalrera.ads.qurekaAds.RouterClickListener;
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaHowToStartMiningBinding;

public final class HowToStartMiningActivity_PGA extends AppCompatActivity {
    public static final int DEFAULT_TAG = 0;
    public ActivityPgaHowToStartMiningBinding binding;
    public int tag;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityPgaHowToStartMiningBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_pga_how_to_start_mining);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(true, this);
        // Read once in onCreate; a missing extra falls back to DEFAULT_TAG, which matches none of
        // the three checks below.
        this.tag = getIntent().getIntExtra("Tag", DEFAULT_TAG);
        binding.imgBack.setOnClickListener(new BannerClickListener(this, 10));
        binding.imageTag.setOnClickListener(new RouterClickListener(this, 10));
        // The three checks are separate ifs, but at most one can match because tag holds a single
        // value.
        if (this.tag == 1) {
            binding.txtTitle.setText("How To Start Mining");
            binding.txtHowToStartMining.setVisibility(View.VISIBLE);
        }
        if (this.tag == 2) {
            binding.txtTitle.setText("How mining Works");
            binding.txtHowMiningWorks.setVisibility(View.VISIBLE);
        }
        if (this.tag == 3) {
            binding.txtTitle.setText("User Of Refer a Friend");
            binding.txtUserOfReferAFriend.setVisibility(View.VISIBLE);
        }
        // The shared preferences singleton is created here if no earlier screen made it, so
        // getAppSetting has an instance to read.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeAd(this, (RelativeLayout) findViewById(R.id.layNative),
                    (RelativeLayout) findViewById(R.id.layNativeloading));
        } else {
            binding.nativeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
