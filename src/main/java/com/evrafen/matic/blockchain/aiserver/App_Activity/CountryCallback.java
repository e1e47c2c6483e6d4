package com.evrafen.matic.blockchain.aiserver.App_Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrafen.matic.blockchain.aiserver.App_Adapters.CountryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country.CountryResponse;

public final class CountryCallback implements retrofit2.d<CountryResponse> {
    public final Leaderboard_PGA activity;

    public CountryCallback(Leaderboard_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Throwable e) {
        Leaderboard_PGA.showErrorSnackbar(this.activity, "Something went wrong please try again");
        this.activity.scrollToTop();
    }

    @Override
    public final void b(retrofit2.b<CountryResponse> call, retrofit2.a0<CountryResponse> response) {
        if (response.b == null || response.b.getCountries() == null) {
            Leaderboard_PGA.showErrorSnackbar(this.activity, "Something went wrong please try again");
        } else {
            // countryList keeps every country received. regionList shows only the first 50.
            this.activity.countryList.addAll(response.b.getCountries());
            Leaderboard_PGA leaderboard = this.activity;
            leaderboard.regionList.addAll(leaderboard.countryList.subList(0, 50));
            Leaderboard_PGA target = this.activity;
            // The list is set up only when there is something to show, and the adapter wraps
            // regionList itself.
            if (!target.regionList.isEmpty() && target.regionList != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                linearLayoutManager.l1(1);
                target.binding.countryRecycler.setLayoutManager(linearLayoutManager);
                target.binding.countryRecycler.setLayoutManager(linearLayoutManager);
                target.binding.countryRecycler.setHasFixedSize(true);
                target.binding.countryRecycler.setDrawingCacheEnabled(true);
                // 1048576 is View.DRAWING_CACHE_QUALITY_HIGH.
                target.binding.countryRecycler.setDrawingCacheQuality(1048576);
                CountryAdapter countryAdapter = new CountryAdapter(target.regionList);
                target.binding.countryRecycler.setAdapter(countryAdapter);
            }
        }
        Leaderboard_PGA owner = this.activity;
        int noTag = Leaderboard_PGA.NO_TAG;
        owner.scrollToTop();
    }
}
