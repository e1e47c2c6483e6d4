/*
 * Reads the chosen plan from the intent and fills the details views from it. On the go button it
 * picks the first payment route the stored app settings enable. UPI and PayU are separate screens
 * started with the amount and plan data. Cashfree works in place: the server creates an order, and
 * the checkout then reports to onPaymentVerify or onPaymentFailure. A verified payment registers
 * the plan with the server and shows a success dialog. Every resume re-fetches the user's current
 * plan, and store() supplies settings and login data from the shared preferences manager it
 * creates on demand.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeHttpClient;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrder;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrderApi;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrderRequest;
import com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity.PayUMoneyActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UPIActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Realtime_Database_Response.PaymentRecord;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.databinding.PlanBaseBinding;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.jalrera.ads.qurekaAds.ActionClickListener;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Details of the plan chosen on the premium plans list ("planItem" extra, PlanData JSON) and its
 * payment: UPI, the PayU web checkout or the Cashfree checkout, whichever the app settings allow,
 * in that order. The Cashfree checkout tells its outcome to this screen.
 */
public final class PlanDetailActivity_PGA extends AppCompatActivity
        implements View.OnClickListener, CFCheckoutResponseCallback {
    public static final int DEFAULT_VALUE = 0;

    public PlanBaseBinding binding;
    /**
     * Null when the "planItem" extra is absent; the details stay empty and the go button does
     * nothing.
     */
    public PlanData plan;
    /** The Cashfree order last created for this plan. */
    public String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any view below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_plan_detail);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        // Gson returns null for a missing extra, while text that is not valid JSON throws here and
        // the screen does not open.
        plan = new Gson().fromJson(getIntent().getStringExtra("planItem"), PlanData.class);

        if (plan != null) {
            binding.txtPlanName.setText(plan.getPlanName());
            // A speed of 2 shows as "2x", and a contract of 30 shows as "30 Days".
            binding.txtPlanSpeed.setText(plan.getSpeed() + "x");
            binding.txtContract123.setText(plan.getContract() + " Days");
            binding.txtPlanWithdrawal.setText(plan.getMinimumWithdraw());
            // The availability label is fixed text and is not read from the plan.
            binding.txtValidity.setText("In Stock");
            Glide.with(this).load(plan.getImagePath()).into(binding.planImage);
        }
        binding.backImage.setOnClickListener(this);
        binding.btnGo.setOnClickListener(this);
        // Action 7 of ScreenClickListener casts its target to this class and opens the policy
        // screen with the "Condition" flag.
        binding.termsOfUse.setOnClickListener(new ScreenClickListener(this, 7));
        binding.privacyPolicy.setOnClickListener(new ActionClickListener(this, 9));
        com.cashfree.pg.api.a.initialize(this);
        com.cashfree.pg.api.a.c.setCheckoutCallback(this);
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so the current plan is fetched when the screen first
        // opens, not only on return.
        super.onResume();
        // Back from a payment screen: refresh the current plan.
        refreshCurrentPlan();
    }

    /**
     * Sends the saved user key with the shared token and leaves the reply to PlanDetailCallback;
     * without a saved login nothing is sent.
     */
    private void refreshCurrentPlan() {
        LoginData user = store().getLoginData();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            // The same fixed app_id goes with the addPlan request in onPaymentVerify.
            params.put("app_id", "7");
            params.put("user_key", user.getUserKey());
            RetrofitServiceFactory.createSecondaryService()
                    .getCurrentPlan(params, AppState.token)
                    .enqueue(new PlanDetailCallback(this));
        }
    }

    @Override
    public void onClick(View view) {
        // The views are compared by identity; a tap on go while plan is null does nothing.
        if (view == binding.backImage) {
            finish();
        } else if (view == binding.btnGo && plan != null) {
            pay();
        }
    }

    /**
     * Tries the routes in a fixed order: UPI, then PayU, then Cashfree, then a toast. Settings
     * with both UPI and Cashfree enabled therefore go to UPI. Missing settings count as every
     * route off.
     */
    private void pay() {
        AppSettingData settings = store().getAppSetting();
        LoginData user = store().getLoginData();
        // Without a saved login the email is null, yet it is still put into the extras.
        String email = user != null ? user.getEmail() : null;
        if (settings != null && settings.isUpi()) {
            Intent intent = new Intent(this, UPIActivity_PGA.class);
            intent.putExtra("amount", plan.getPrice());
            intent.putExtra("email", email);
            intent.putExtra("respons", new Gson().toJson(plan, PlanData.class));
            intent.putExtra("main_title", plan.getPlanName());
            startActivity(intent);
        } else if (settings != null && settings.isPayuOld()) {
            Intent intent = new Intent(this, PayUMoneyActivity_PGA.class);
            intent.putExtra("email", email);
            intent.putExtra("main_title", plan.getPlanName());
            intent.putExtra("amount", plan.getPrice());
            // PayU gets the plan id, whereas the UPI screen gets the whole plan as JSON.
            intent.putExtra("planId", plan.getId());
            startActivity(intent);
        } else if (settings != null && settings.isCashFree()) {
            // Cashfree: the server creates the order, then PaymentCallback opens its checkout.
            CashFreeOrderRequest request = new CashFreeOrderRequest();
            // Each tap builds a fresh id from "order_" plus the current milliseconds and
            // overwrites orderId, so only the latest order is remembered.
            orderId = "order_" + System.currentTimeMillis();
            request.setOrderId(orderId);
            // The price is converted to double for the request, so 499 is sent as 499.0.
            request.setOrderAmount((double) plan.getPrice());
            request.setCurrencyInr();
            request.setOrderNote(plan.getPlanName());
            CashFreeOrder.CustomerDetails customer = new CashFreeOrder.CustomerDetails();
            // Without a saved login the customer details go out empty.
            if (user != null) {
                customer.setCustomerId(String.valueOf(user.getId()));
                customer.setCustomerName(user.getName());
                customer.setCustomerEmail(email);
            }
            request.setCustomerDetails(customer);
            CashFreeOrderRequest.RequestMeta meta = new CashFreeOrderRequest.RequestMeta();
            meta.setSandboxNotifyUrl();
            request.setOrderMeta(meta);
            // The Retrofit instance is built once and kept in the companion, so the base URL and
            // client of the first order stay for later orders even if AppState.baseUrlPlan
            // changes.
            if (CashFreeHttpClient.Companion.getRetrofit() == null) {
                CashFreeHttpClient.Companion.setRetrofit(new Retrofit.Builder()
                        .baseUrl(AppState.baseUrlPlan)
                        .client(CashFreeHttpClient.Companion.buildHttpClient(this).build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build());
            }
            CashFreeHttpClient.Companion.getRetrofit().create(CashFreeOrderApi.class)
                    .createOrder(request).enqueue(new PaymentCallback(this));
        } else {
            // Also reached when no app settings are stored at all.
            Toast.makeText(this, "No payment method available", Toast.LENGTH_SHORT).show();
        }
    }

    /** Cashfree took the payment: the plan is registered, the current plan refreshed and the success shown. */
    @Override
    public void onPaymentVerify(String paidOrderId) {
        // Expects plan and a saved login to be present; neither is checked here.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "7");
        params.put("plan_id", String.valueOf(plan.getId()));
        params.put("user_key", store().getLoginData().getUserKey());
        RetrofitServiceFactory.createSecondaryService().addPlan(params, AppState.token)
                .enqueue(new Callback<AddPlanResponse>() {
                    @Override
                    public void onResponse(Call<AddPlanResponse> call, Response<AddPlanResponse> response) {
                        // A reply without a body, or one that arrives after the screen is closing
                        // or gone, does nothing: no refresh and no dialog.
                        if (response.body() == null || isDestroyed() || isFinishing()) return;
                        refreshCurrentPlan();
                        PlanAddSuccessDialogFragment dialog = new PlanAddSuccessDialogFragment();
                        dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL,
                                android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.show(getSupportFragmentManager(), PlanAddSuccessDialogFragment.class.getName());
                    }

                    @Override
                    public void onFailure(Call<AddPlanResponse> call, Throwable t) {
                        // Only transport failures show this toast; a reply without a body stays
                        // silent.
                        Toast.makeText(PlanDetailActivity_PGA.this, "Fail " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Cashfree ended unpaid: its message is shown and, where the settings ask, the attempt logged. */
    @Override
    public void onPaymentFailure(CFErrorResponse error, String failedOrderId) {
        // The toast shows first, whatever the logging settings say.
        Toast.makeText(this, "Fail " + error.getMessage(), Toast.LENGTH_SHORT).show();
        AppSettingData settings = store().getAppSetting();
        // An entry is written only when both the purchase-entry switch and the failed-purchase
        // switch are on.
        if (settings != null && settings.isIsShowPurchaseEntryInFirebase() && settings.isIsShowFailPurchase()) {
            PaymentRecord record = new PaymentRecord();
            record.title = plan.getPlanName();
            record.amount = String.valueOf(plan.getPrice());
            record.status = "Fail";
            record.paymentMethod = "Cashfree";
            record.transactionDetails = error.getMessage();
            record.recordId = failedOrderId;
            // Entries are keyed by order id under "paymentsData_fail", so a second failure for the
            // same order replaces the first.
            FirebaseDatabase.getInstance().getReference("paymentsData_fail").child(failedOrderId).setValue(record);
        }
    }

    /**
     * Creates the shared preferences manager on first use and returns that same instance on later
     * calls.
     */
    private static SharedPreferencesManager store() {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        return SharedPreferencesManager.instance;
    }
}
