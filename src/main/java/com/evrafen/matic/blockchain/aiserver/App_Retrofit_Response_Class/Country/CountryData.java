/*
 * Gson model of one country, read from the key country_name; the name is null when the key is
 * absent.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country;

import com.google.gson.annotations.SerializedName;

public final class CountryData {

    @SerializedName("country_name")
    private String countryName;

    public String getCountryName() {
        return countryName;
    }
}
