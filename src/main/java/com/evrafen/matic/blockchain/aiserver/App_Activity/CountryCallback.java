/*
 * Handles the reply to a country list request for Leaderboard_PGA. On success it appends every
 * country to the activity's countryList, copies at most the first 50 into regionList, and, when
 * regionList is non-empty, fits the country RecyclerView with a vertical LinearLayoutManager and a
 * CountryAdapter over regionList. A failed call, a missing body or a missing country list shows
 * the generic error snackbar. Both callbacks end by dismissing the loading dialog, so it closes on
 * every path.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrafen.matic.blockchain.aiserver.App_Adapters.CountryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country.CountryResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CountryCallback implements Callback<CountryResponse> {
    public final Leaderboard_PGA activity;

    public CountryCallback(Leaderboard_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<CountryResponse> call, Throwable e) {
        Leaderboard_PGA.showErrorSnackbar(this.activity, "Something went wrong please try again");
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
        if (response.body() == null || response.body().getCountries() == null) {
            Leaderboard_PGA.showErrorSnackbar(this.activity, "Something went wrong please try again");
        } else {
            this.activity.countryList.addAll(response.body().getCountries());
            Leaderboard_PGA leaderboard = this.activity;
            // Math.min keeps subList within bounds: with 120 countries indices 0 to 49 are copied,
            // and with 30 countries all 30 are copied.
            leaderboard.regionList.addAll(leaderboard.countryList.subList(0, Math.min(50, leaderboard.countryList.size())));
            Leaderboard_PGA target = this.activity;
            if (!target.regionList.isEmpty() && target.regionList != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(target);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                target.binding.countryRecycler.setLayoutManager(linearLayoutManager);
                target.binding.countryRecycler.setLayoutManager(linearLayoutManager);
                // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the
                // view's own size, so it can skip a full layout pass when items change.
                target.binding.countryRecycler.setHasFixedSize(true);
                target.binding.countryRecycler.setDrawingCacheEnabled(true);
                target.binding.countryRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                target.binding.countryRecycler.setAdapter(new CountryAdapter(target.regionList));
            }
        }
        // Runs after both branches, so the dialog closes whether the list was shown or an error
        // was reported.
        this.activity.dismissLoadingDialog();
    }
}
