/*
 * Binds a list of country entries to rows that show a one-based rank and the country name. The
 * list passed to the constructor is kept by reference, so changes to it appear only after the
 * adapter is notified.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.R;

import java.util.ArrayList;

public final class CountryAdapter extends RecyclerView.Adapter {

    public ArrayList<com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country.CountryData> countries;

    public CountryAdapter(ArrayList countryList) {
        countries = countryList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CountryViewHolder) holder).countryNameText.setText(new StringBuilder("").append(countries.get(position).getCountryName()).toString());
        ((CountryViewHolder) holder).positionText.setText(String.valueOf(position+1)+".");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root view are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_by_region_item, null);
        return new CountryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView countryNameText,positionText;

        public CountryViewHolder(View view) {
            super(view);
            this.positionText = view.findViewById(R.id.txtUserPosition);
            this.countryNameText = view.findViewById(R.id.txtUserCountryName);
        }
    }
}
