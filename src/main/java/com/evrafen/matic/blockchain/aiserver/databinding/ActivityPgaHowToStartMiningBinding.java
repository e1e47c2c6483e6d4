package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pga_how_to_start_mining; ReferBinding hands them in.
 */
public abstract class ActivityPgaHowToStartMiningBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final ImageView imgNext;
    public final View nativeAdLayout;
    public final TextView txtTitle;
    public final TextView layoutHowToWork;
    public final TextView layoutStartMining;
    public final TextView layoutUserOfReferFriend;

    public ActivityPgaHowToStartMiningBinding(View root, ImageView btnBack, ImageView imageTag,
            View nativeAds, TextView title, TextView txtHowMiningWorks,
            TextView txtHowToStartMining, TextView txtUserOfReferAFriend) {
        super(null, root, 0);
        this.imgBack = btnBack;
        this.imgNext = imageTag;
        this.nativeAdLayout = nativeAds;
        this.txtTitle = title;
        this.layoutHowToWork = txtHowMiningWorks;
        this.layoutStartMining = txtHowToStartMining;
        this.layoutUserOfReferFriend = txtUserOfReferAFriend;
    }
}
