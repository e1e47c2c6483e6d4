/*
 * Gson wrapper that maps the reply's "data" array to CountryData items; the list is null when the
 * key is missing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CountryResponse {

    @SerializedName("data")
    private List<CountryData> countries;

    public List<CountryData> getCountries() {
        return countries;
    }
}
