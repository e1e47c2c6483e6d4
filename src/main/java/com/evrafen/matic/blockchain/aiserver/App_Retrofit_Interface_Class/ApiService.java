/*
 * Declares the server endpoints as a Retrofit interface: a Retrofit instance generates the
 * implementation and resolves each relative path against its base URL. Apart from getCountries and
 * deleteUser, each method sends the caller's map as the request body and the caller's token in a
 * "token" header. The reply is converted into the response type named in the Call. Nothing is sent
 * until the caller executes or enqueues the returned Call.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Interface_Class;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country.CountryResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.DeleteUser.DeleteUserResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan.GetPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetReferUser.GetReferUserResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser.GetAllUserResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy.MiningHistroyResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory.ReferralsHistoryResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Signup.SignupResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo.UserInfoResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryCreate.UserQueryCreateResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryDataResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage.UserQueryMessageResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Withdrawal.WithdrawalResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryResponse;
import com.evrafen.statistics.data.cloud.LiteCoin_Retrofit_Response_Class.Logout.LogoutResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit Interface having all Server End-Point declarations.
 */
public interface ApiService
{
    /**
     * The map is serialized as the entire request body by the Retrofit instance's converter, so
     * its keys must match the field names the server reads; Retrofit leaves the token header out
     * entirely when token is null.
     */
    @POST("login_v2")
    Call<LoginResponse> login(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("signup_v2")
    Call<SignupResponse> signUp(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("logout")
    Call<LogoutResponse> logout(@Body HashMap<String, String> data, @Header("token") String token);

    /**
     * Reuses LogoutResponse, so replies from both logout and forgotPassword are parsed into the
     * same shape.
     */
    @POST("forgot_password")
    Call<LogoutResponse> forgotPassword(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("get_user_v2")
    Call<GetAllUserResponse> getUser(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("get_refer_user_v2")
    Call<GetReferUserResponse> getReferUser(@Body HashMap<String, String> data, @Header("token") String token);

    /**
     * Answers with the whole user, as user_info_v2 does, so the reply is read as UserInfoResponse.
     */
    @POST("user_info_edit_v2")
    Call<UserInfoResponse> editUserInfo(@Body HashMap<String, String> data, @Header("token") String token);

    /**
     * The only GET call, and the only one sent with neither a body nor a token header.
     */
    @GET("countries")
    Call<CountryResponse> getCountries();

    @POST("user_info_v2")
    Call<UserInfoResponse> getUserInfo(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("create_query_v2")
    Call<UserQueryCreateResponse> createQuery(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("user_query_v2")
    Call<UserQueryDataResponse> getUserQuery(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("query_message_v2")
    Call<UserQueryMessageResponse> queryMessage(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("add_v2")
    Call<AddPlanResponse> addPlan(@Body HashMap<String, String> data, @Header("token") String token);

    /**
     * Takes Integer values rather than String, so with a JSON converter the fields go out as
     * numbers instead of quoted text.
     */
    @POST("plans_v2")
    Call<PlanResponse> getPlans(@Body HashMap<String, Integer> data, @Header("token") String token);

    @POST("get-current-plan_v2")
    Call<GetPlanResponse> getCurrentPlan(@Body HashMap<String, String> data, @Header("token") String token);

    /**
     * Object values let one body mix types, for example numbers beside strings, each serialized by
     * its runtime type.
     */
    @POST("withdraw-point_v2")
    Call<WithdrawalResponse> withdrawPoint(@Body HashMap<String, Object> data, @Header("token") String token);

    @POST("get-withdraw-history_v2")
    Call<WithdrawalHistoryResponse> getWithdrawHistory(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("app_setting_v2")
    Call<AppSettingResponse> getAppSetting(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("get-mining-history_v2")
    Call<MiningHistroyResponse> getMiningHistory(@Body HashMap<String, String> data, @Header("token") String token);

    @POST("get-referrals-history_v2")
    Call<ReferralsHistoryResponse> getReferralsHistory(@Body HashMap<String, String> data, @Header("token") String token);

    /**
     * The id is substituted into the path before the literal suffix, so id 42 requests
     * delete/42_v2 relative to the base URL; only the token header accompanies it, with no body.
     */
    @DELETE("delete/{id}_v2")
    Call<DeleteUserResponse> deleteUser(@Path("id") int id, @Header("token") String token);
}
