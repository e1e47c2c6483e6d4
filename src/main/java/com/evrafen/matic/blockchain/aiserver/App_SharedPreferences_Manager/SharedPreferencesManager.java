/*
 * Persists session data, settings, plan lists and Play Billing product details in one
 * SharedPreferences file. Objects pass through two private helpers. write turns a value into a
 * string (Gson JSON, except Strings, which are stored as they are) and removes the key when given
 * null. read parses the string back and yields null for a missing or empty entry. Every change is
 * applied at once with apply(), and the preferences and editor fields must be set before any
 * method runs.
 */
package com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager;

import android.content.SharedPreferences;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetReferUser.GetReferUserResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Signup.SignupResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo.UserInfoResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The app's session and settings store, kept in the SharedPreferences named after the package. */
public class SharedPreferencesManager {
    /**
     * This class never assigns the shared instance, so it is null until set from outside.
     */
    public static SharedPreferencesManager instance;
    private static Gson gson;

    public SharedPreferences preferences;
    /**
     * Every setter writes through this single editor and calls apply(), which saves asynchronously
     * without blocking the caller.
     */
    public SharedPreferences.Editor editor;

    /**
     * The Gson instance is created on first use and then shared by every read and write.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private <T> T read(String key, Type type) {
        String json = preferences.getString(key, null);
        // A missing key and an empty string both give null. Text that is not valid JSON for the
        // type makes Gson throw instead.
        return json == null || json.isEmpty() ? null : getGson().<T>fromJson(json, type);
    }

    private void write(String key, Object value) {
        if (value == null) {
            editor.remove(key).apply();
        } else {
            // Strings are stored raw rather than JSON-quoted, so a getter that reads them with
            // getString gets back exactly what was passed in.
            editor.putString(key, value instanceof String ? (String) value : getGson().toJson(value)).apply();
        }
    }

    /** The login state that Splash reads as "is_logout" (default true: signed out). */
    public void setLoggedOut(boolean loggedOut) {
        editor.putBoolean("is_logout", loggedOut).apply();
    }

    public void setLoginData(LoginResponse response) {
        // The whole reply is stored, success flag and message included, and getLoginData later
        // unwraps loginData from it.
        write("login_data", response);
    }

    /** The signed-in user, or null. */
    public LoginData getLoginData() {
        LoginResponse response = read("login_data", LoginResponse.class);
        return response == null ? null : response.loginData;
    }

    public void saveSignupResponse(SignupResponse response) {
        write("signup_response", response);
    }

    public void saveUserInfo(UserInfoResponse response) {
        write("user_info", response);
    }

    public void saveAppSetting(AppSettingResponse response) {
        // Only the appSetting part is stored, which is why getAppSetting parses an AppSettingData
        // directly.
        write("app_setting", response == null ? null : response.appSetting);
    }

    public AppSettingData getAppSetting() {
        return read("app_setting", AppSettingData.class);
    }

    public void setReferData(GetReferUserResponse response) {
        write("refer_data", response);
    }

    public GetReferUserResponse getReferData() {
        return read("refer_data", GetReferUserResponse.class);
    }

    /** All plans as last fetched (HomePlanCallback writes "plan_list"); empty when none. */
    public List<PlanData> getPlanList() {
        // The TypeToken keeps the element type, because List.class alone would make Gson return
        // maps instead of PlanData objects.
        List<PlanData> plans = read("plan_list", new TypeToken<List<PlanData>>() {}.getType());
        // This never returns null: a missing or empty entry gives a new empty list.
        return plans == null ? new ArrayList<>() : plans;
    }

    /** The plans a premium screen shows. */
    public void saveActivePlanList(List<PlanData> plans) {
        write("active_plan_list", plans);
    }

    public ArrayList<PlanData> getActivePlanList() {
        ArrayList<PlanData> plans = read("active_plan_list", new TypeToken<ArrayList<PlanData>>() {}.getType());
        return plans == null ? new ArrayList<>() : plans;
    }

    /** The last Play purchase as JSON, "" when none. */
    public String getPurchaseDetails() {
        // A null passed to the setter removes the key, so this then returns "".
        return preferences.getString("purchase_details", "");
    }

    public void setPurchaseDetails(String json) {
        // A Play purchase JSON string is stored unchanged; passing null clears it.
        write("purchase_details", json);
    }

    public void setPurchased(boolean purchased) {
        // Stored as a real boolean, not through write, so there is no JSON round trip.
        editor.putBoolean("is_purchased", purchased).apply();
    }

    /** SkuDetails JSON of the one-time (ad-free / lifetime) product. */
    public void setAdFreeSkuDetails(String json) {
        write("remove_ads_purchase_details", json);
    }

    public String getBasicPlanSkuDetails() {
        // All the SKU getters read raw strings and return "" when the key is unset or was cleared
        // with null.
        return preferences.getString("basic_plan_sku_details", "");
    }

    public void setBasicPlanSkuDetails(String json) {
        write("basic_plan_sku_details", json);
    }

    public String getStandardPlanSkuDetails() {
        return preferences.getString("standard_plan_sku_details", "");
    }

    public void setStandardPlanSkuDetails(String json) {
        write("standard_plan_sku_details", json);
    }

    public String getSilverPlanSkuDetails() {
        return preferences.getString("silver_plan_sku_details", "");
    }

    public void setSilverPlanSkuDetails(String json) {
        write("silver_plan_sku_details", json);
    }

    public String getGoldPlanSkuDetails() {
        return preferences.getString("gold_plan_sku_details", "");
    }

    public void setGoldPlanSkuDetails(String json) {
        write("gold_plan_sku_details", json);
    }

    public String getDiamondPlanSkuDetails() {
        return preferences.getString("diamond_plan_sku_details", "");
    }

    public void setDiamondPlanSkuDetails(String json) {
        write("diamond_plan_sku_details", json);
    }
}
