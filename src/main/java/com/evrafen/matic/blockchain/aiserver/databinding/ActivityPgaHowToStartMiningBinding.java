/*
 * Holds the how-to-start-mining screen's views as public final fields: back and tag images, an ad
 * view and four texts. They are set once from the constructor and never observed for data.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pga_how_to_start_mining; ActivityPgaHowToStartMiningBindingImpl hands them in.
 */
public abstract class ActivityPgaHowToStartMiningBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final ImageView imageTag;
    public final View nativeAdLayout;
    public final TextView txtTitle;
    public final TextView txtHowMiningWorks;
    public final TextView txtHowToStartMining;
    public final TextView txtUserOfReferAFriend;

    /**
     * Four TextView parameters come in a row, so the caller's argument order alone decides which
     * text fills which field.
     */
    public ActivityPgaHowToStartMiningBinding(View root, ImageView btnBack, ImageView imageTag,
            View nativeAds, TextView title, TextView txtHowMiningWorks,
            TextView txtHowToStartMining, TextView txtUserOfReferAFriend) {
        super(null, root, 0);
        // Some names change on the way in: btnBack fills imgBack, nativeAds fills nativeAdLayout
        // and title fills txtTitle.
        this.imgBack = btnBack;
        this.imageTag = imageTag;
        this.nativeAdLayout = nativeAds;
        this.txtTitle = title;
        this.txtHowMiningWorks = txtHowMiningWorks;
        this.txtHowToStartMining = txtHowToStartMining;
        this.txtUserOfReferAFriend = txtUserOfReferAFriend;
    }
}
