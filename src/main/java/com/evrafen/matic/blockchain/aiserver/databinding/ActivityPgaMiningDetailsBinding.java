/*
 * Holds the mining-details screen's views: three ConstraintLayout buttons, a back button, a tag
 * image and an ad view. They are set once by the subclass and never observed.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pga_mining_details; ActivityPgaMiningDetailsBindingImpl hands them in.
 */
public abstract class ActivityPgaMiningDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout btnActiveMiner;
    public final ImageView btnBack;
    public final ConstraintLayout btnHowtoWork;
    public final ConstraintLayout btnUserOfReferAFriend;
    public final ImageView imageTag;
    public final View nativeAdLayout;

    public ActivityPgaMiningDetailsBinding(View root, ConstraintLayout btnActiveMiner,
            ImageView btnBack, ConstraintLayout btnHowtoWork,
            ConstraintLayout btnUserOfReferAFriend, ImageView imageTag, View nativeAds) {
        super(null, root, 0);
        // The three ConstraintLayout parameters share a type, so only their position tells
        // btnActiveMiner, btnHowtoWork and btnUserOfReferAFriend apart.
        this.btnActiveMiner = btnActiveMiner;
        this.btnBack = btnBack;
        this.btnHowtoWork = btnHowtoWork;
        this.btnUserOfReferAFriend = btnUserOfReferAFriend;
        this.imageTag = imageTag;
        // The nativeAds argument is stored under the name nativeAdLayout.
        this.nativeAdLayout = nativeAds;
    }
}
