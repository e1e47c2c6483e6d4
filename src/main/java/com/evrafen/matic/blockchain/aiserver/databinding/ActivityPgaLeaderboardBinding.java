/*
 * Holds the leaderboard screen's views: back and tag images, two RecyclerViews, the top three
 * names and details, and the global and by-region sections with their texts. A subclass passes
 * them in once by position, and the base observes no data.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_pga_leaderboard; RankingBinding hands them in.
 */
public abstract class ActivityPgaLeaderboardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView btnBack;
    public final ImageView imageTag;
    public final RecyclerView countryRecycler;
    public final TextView txtTopOneName;
    public final TextView txtTopOneDetail;
    public final LinearLayout layoutGlobalRanking;
    public final TextView txtGlobalRanking;
    public final TextView txtTopTwoName;
    public final TextView txtTopTwoDetail;
    public final TextView txtTopThreeName;
    public final TextView txtTopThreeDetail;
    public final LinearLayout layoutUserByRegion;
    public final TextView txtUserByRegion;
    public final RecyclerView recyclerView;

    public ActivityPgaLeaderboardBinding(View root, ConstraintLayout rootLayout, View bannerAdView,
            ImageView btnBack, ImageView imageTag, RecyclerView recyclerviewUserByRegion,
            TextView txtFirstName, TextView txtFirstPoint, LinearLayout txtGlobalPosition,
            TextView txtGlobalRanking, TextView txtSecondName, TextView txtSecondPoint,
            TextView txtThreeName, TextView txtThreePoint, LinearLayout txtUserByReginLayout,
            TextView txtUserByRegion, RecyclerView userForRecyclerView) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.imageTag = imageTag;
        // Both lists are RecyclerView: recyclerviewUserByRegion becomes countryRecycler, and
        // userForRecyclerView becomes recyclerView. Passing them in swapped order would still
        // compile.
        this.countryRecycler = recyclerviewUserByRegion;
        // The txtFirst, txtSecond and txtThree name and point parameters fill the TopOne, TopTwo
        // and TopThree name and detail fields. All six are TextView, so their order matters.
        this.txtTopOneName = txtFirstName;
        this.txtTopOneDetail = txtFirstPoint;
        // The LinearLayout parameters txtGlobalPosition and txtUserByReginLayout fill
        // layoutGlobalRanking and layoutUserByRegion.
        this.layoutGlobalRanking = txtGlobalPosition;
        this.txtGlobalRanking = txtGlobalRanking;
        this.txtTopTwoName = txtSecondName;
        this.txtTopTwoDetail = txtSecondPoint;
        this.txtTopThreeName = txtThreeName;
        this.txtTopThreeDetail = txtThreePoint;
        this.layoutUserByRegion = txtUserByReginLayout;
        this.txtUserByRegion = txtUserByRegion;
        this.recyclerView = userForRecyclerView;
    }
}
