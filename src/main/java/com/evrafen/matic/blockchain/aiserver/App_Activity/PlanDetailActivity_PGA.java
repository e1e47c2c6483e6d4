package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cashfree.pg.ui.hidden.checkout.dialog.ClickListener;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeHttpClient;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrder;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrderApi;
import com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing.CashFreeOrderRequest;
import com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity.PayUMoneyActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UPIActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.databinding.PlanBaseBinding;
import com.google.gson.Gson;
import com.jalrera.ads.qurekaAds.ActionClickListener;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Details of the plan chosen on the premium plans list ("planItem" extra, PlanData JSON) and its
 * payment: UPI, the PayU web checkout or the Cashfree checkout, whichever the app settings allow,
 * in that order.
 */
public final class PlanDetailActivity_PGA extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public PlanBaseBinding binding;
    public PlanData plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_plan_detail);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        plan = new Gson().fromJson(getIntent().getStringExtra("planItem"), PlanData.class);

        // The binding's field names are shifted against the layout ids: withdrawalText is
        // txtPlanName, featureText txtPlanSpeed, validityText txtContract123, contractText
        // txtPlanWithdrawal, termsText txtValidity, contentLayout btnGo, speedText termsOfUse and
        // nameText privacyPolicy.
        if (plan != null) {
            binding.withdrawalText.setText(plan.getPlanName());
            binding.featureText.setText(plan.getSpeed() + "x");
            binding.validityText.setText(plan.getContract() + " Days");
            binding.contractText.setText(plan.getMinimumWithdraw());
            binding.termsText.setText("In Stock");
            Glide.with(this).load(plan.getImagePath()).into(binding.planImage);
        }
        binding.backImage.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.speedText.setOnClickListener(new ClickListener(this, 7));
        binding.nameText.setOnClickListener(new ActionClickListener(this, 9));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a payment screen: refresh the current plan.
        LoginData user = store().getLoginData();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("app_id", "7");
            params.put("user_key", user.getUserKey());
            RetrofitServiceFactory.createSecondaryService()
                    .getCurrentPlan(params, com.facebook.internal.security.b.g_3)
                    .enqueue(new PlanDetailCallback(this));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.backImage) {
            finish();
        } else if (view == binding.contentLayout && plan != null) {
            pay();
        }
    }

    private void pay() {
        AppSettingData settings = store().getAppSetting();
        LoginData user = store().getLoginData();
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
            intent.putExtra("planId", plan.getId());
            startActivity(intent);
        } else if (settings != null && settings.isCashFree()) {
            // Cashfree: the server creates the order, then PaymentCallback opens its checkout.
            CashFreeOrderRequest request = new CashFreeOrderRequest();
            request.setOrderId("order_" + System.currentTimeMillis());
            request.setOrderAmount((double) plan.getPrice());
            request.setCurrencyInr();
            request.setOrderNote(plan.getPlanName());
            CashFreeOrder.CustomerDetails customer = new CashFreeOrder.CustomerDetails();
            if (user != null) {
                customer.setCustomerId(String.valueOf(user.getId()));
                customer.setCustomerName(user.getName());
                customer.setCustomerEmail(email);
            }
            request.setCustomerDetails(customer);
            CashFreeOrderRequest.RequestMeta meta = new CashFreeOrderRequest.RequestMeta();
            meta.setSandboxNotifyUrl();
            request.setOrderMeta(meta);
            if (CashFreeHttpClient.Companion.getRetrofit() == null) {
                CashFreeHttpClient.Companion.setRetrofit(new Retrofit.Builder()
                        .baseUrl(com.facebook.internal.security.b.e_3)
                        .client(CashFreeHttpClient.Companion.buildHttpClient(this).build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build());
            }
            CashFreeHttpClient.Companion.getRetrofit().create(CashFreeOrderApi.class)
                    .createOrder(request).enqueue(new PaymentCallback(this));
        } else {
            Toast.makeText(this, "No payment method available", Toast.LENGTH_SHORT).show();
        }
    }

    private static SharedPreferencesManager store() {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        return SharedPreferencesManager.instance;
    }
}
