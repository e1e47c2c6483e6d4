package com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_Kotin_Class.UpiTransactionParser;
import com.evrafen.matic.blockchain.aiserver.App_Realtime_Database_Response.PaymentRecord;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityUpiBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public final class UPIActivity_PGA extends AppCompatActivity implements View.OnClickListener, PaymentStatusListener {
    /**
     * Request code passed to startActivityForResult; onActivityResult ignores results carrying any
     * other code.
     */
    public final int upiRequestCode = 4400;
    public ActivityUpiBinding binding;
    /**
     * These defaults last only when no intent is present; getStringExtra overwrites them with null
     * when an extra is missing.
     */
    public String email = "a@gmail.com", phone, responseJson, mainTitle = "Free";
    public PlanData plan;
    public Gson gson;
    /**
     * The sum actually charged and recorded; it comes from the int extra, not from plan's price,
     * which is only displayed.
     */
    public int amount;
    public final String tag = "UPIActivity_PGA";

    /**
     * Package the pay intent is restricted to; it starts as the first discovered UPI app and
     * changes on each adapter selection.
     */
    public String upiPackage;
    public ArrayList<UpiAppInfo> upiApps = new ArrayList<>();
    public DatabaseReference successRef, pendingRef, failRef;
    /**
     * Child counts of the three payment nodes, refreshed by the listeners in onCreate; each stays
     * 0 until its first snapshot arrives.
     */
    public long successCount, pendingCount, failCount;
    /**
     * One record shared by every save path; later saves overwrite its status, details and key
     * fields.
     */
    public PaymentRecord paymentRecord;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the click listeners and price texts below are set on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upiactivity);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        gson = new Gson();
        paymentRecord = new PaymentRecord();

        binding.back.setOnClickListener(this);
        binding.btnPayNow.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getIntExtra("amount", 0);
            email = intent.getStringExtra("email");
            phone = intent.getStringExtra("phone");
            responseJson = intent.getStringExtra("respons");
            mainTitle = intent.getStringExtra("main_title");
            if (gson == null) {
                gson = new Gson();
            }
            // With a null or missing "respons" extra, plan can end up null, and the price texts
            // are then left unset.
            plan = gson.fromJson(responseJson, PlanData.class);

            paymentRecord.customerEmail = email;
            paymentRecord.amount = String.valueOf(amount);

            paymentRecord.title = mainTitle;

            paymentRecord.userPhone = phone;
            // The merchant UPI id is read from the app settings, not from the intent.
            paymentRecord.upiId = SharedPreferencesManager.instance.getAppSetting().getUpiMerchant();

            if (plan != null) {
                String priceText = "₹" + plan.getPrice();

                binding.amountText.setText(priceText);
                binding.totalText.setText(priceText);
            }
        }

        successRef = FirebaseDatabase.getInstance().getReference("paymentsData_success");
        pendingRef = FirebaseDatabase.getInstance().getReference("paymentsData_pending");
        failRef = FirebaseDatabase.getInstance().getReference("paymentsData_fail");

        // A value listener fires once with the current data and again on every change, so
        // successCount tracks the node's size for the activity's lifetime.
        successRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Log.i(tag, "onDataChange: " + snapshot.getChildrenCount());
                successCount = snapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.i(tag, "onCancelled: " + error);
            }
        });
        pendingRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Log.i(tag, "onDataChange: " + snapshot.getChildrenCount());
                pendingCount = snapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.i(tag, "onCancelled: " + error);
            }
        });
        // Besides tracking the count, this listener removes every child of the fail node once it
        // holds more than 300, for example after 301 entries accumulate.
        failRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Log.i(tag, "onDataChangeCancel: " + snapshot.getChildrenCount());
                failCount = snapshot.getChildrenCount();

                try {
                    if (failCount > 300) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            // Each removal changes the node again, so the listener fires again
                            // with smaller counts until the size falls back to 300 or fewer.
                            child.getRef().removeValue(); // deletes each child completely
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.i(tag, "onCancelled: " + error);
            }
        });

        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();

        // Build list of available UPI apps
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mainIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        mainIntent.setAction(Intent.ACTION_VIEW);
        mainIntent.setData(new Uri.Builder().scheme("upi").authority("pay").build());

        List<ResolveInfo> upiAppsList = getApplicationContext().getPackageManager().queryIntentActivities(mainIntent, 0);

        // Each resolved activity becomes one list entry with its package, visible label and icon,
        // in the order the package manager returns them.
        for (ResolveInfo info : upiAppsList) {
            String packageName = info.activityInfo.packageName;
            String appName = info.loadLabel(pm).toString();
            Drawable icon = info.loadIcon(pm);
            upiApps.add(new UpiAppInfo(packageName, appName, icon));
        }

        // Default to the first UPI app found
        if (!upiApps.isEmpty() && upiApps != null) {
            upiPackage = upiApps.get(0).packageName;

            // The app list is shown only when at least one app resolved; otherwise the container
            // keeps its layout visibility and upiPackage stays null.
            binding.upiAppsContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.upiAppsRecycler.setLayoutManager(layoutManager);

            UpiAppAdapter adapter = new UpiAppAdapter(upiApps, new UpiAppAdapter.OnAppSelectedListener() {
                @Override
                public void onAppSelected(String packageName) {
                    // The selection only changes upiPackage; payment starts later, from the Pay
                    // Now button.
                    upiPackage = packageName;
                }
            });

            binding.upiAppsRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.btnPayNow) {
            // The same timestamp-based id is sent as both the transaction id and the reference, so
            // two taps in the same millisecond would share it.
            String tid = "TID" + System.currentTimeMillis();
            // SharedPreferencesManager.instance is created on demand here and before every later
            // use, so each read has an instance to call.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            String merchantName = SharedPreferencesManager.instance.getLoginData().getName();
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            String merchantUpiId = SharedPreferencesManager.instance.getAppSetting().getUpiMerchant();

            // Build UPI URI
            Uri uri = Uri.parse("upi://pay").buildUpon()
                    .appendQueryParameter("pa", merchantUpiId)
                    .appendQueryParameter("pn", merchantName)
                    .appendQueryParameter("tid", tid)
                    .appendQueryParameter("mc", "")
                    .appendQueryParameter("tr", tid)
                    .appendQueryParameter("tn", "description")
                    .appendQueryParameter("am", String.valueOf(amount))
                    .appendQueryParameter("cu", "INR")
                    .build();

            Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
            upiPayIntent.setData(uri);
            // Restricting to upiPackage sends the payment to the picked app; with a null package
            // any app that handles the link can resolve it.
            upiPayIntent.setPackage(upiPackage);

            Intent chooser = Intent.createChooser(upiPayIntent, "Pay using");

            // The check uses the package-restricted intent, so when the chosen app cannot handle
            // the link the user sees a toast instead of the chooser.
            if (upiPayIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(chooser, upiRequestCode);
            } else {
                Toast.makeText(this, "No UPI found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == upiRequestCode) {
            if (data != null) {
                // The payment app returns its result text in the "response" extra; no data or no
                // text counts as a cancellation.
                String trxt = data.getStringExtra("response");
                if (trxt == null) {
                    onTransactionCancelled();
                } else {
                    // The parsed result is checked against the amount this activity requested.
                    TransactionDetails details =
                            UpiTransactionParser.UpiResponseParser.parseSafely(trxt, String.valueOf(amount));

                    // Only a SUCCESS or SUBMITTED result reaches onTransactionCompleted; every
                    // other value is recorded as a cancellation.
                    if (details.d == TransactionStatus.SUCCESS ||
                            details.d == TransactionStatus.SUBMITTED) {
                        onTransactionCompleted(details);
                    } else {
                        onTransactionCancelled();
                    }
                }
            } else {
                onTransactionCancelled();
            }
        }
    }

    @Override
    public final void onTransactionCompleted(TransactionDetails transactionDetails) {
        Log.e("TransactionDetails", transactionDetails.toString());
        String trans = transactionDetails.toString();
        // The status picks where the record is written: SUCCESS to the success node, SUBMITTED to
        // pending, FAILURE to fail; any other status writes nothing.
        switch (transactionDetails.d) {
            case SUCCESS:
                HashMap<String, String> params;
                params = new HashMap<>();
                params.put("app_id", "7");
                // plan must be non-null here; its id identifies the purchased plan to the server.
                params.put("plan_id", String.valueOf(plan.getId()));
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = new SharedPreferencesManager();
                }
                params.put("user_key", SharedPreferencesManager.instance.getLoginData().getUserKey());

                // The request runs asynchronously, so the dialog and the success record below do
                // not wait for the server's reply.
                RetrofitServiceFactory.createSecondaryService().addPlan(params, AppState.token).enqueue(new PlanPurchaseCallback(this));
                // Showing a fragment on a finishing or destroyed activity would fail, so the
                // dialog is skipped in that state while the server call and record write still
                // happen.
                if (!isDestroyed() && !isFinishing())  {
                    PlanAddSuccessDialogFragment successDialogFragment = new PlanAddSuccessDialogFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    successDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    successDialogFragment.show(fragmentManager, PlanAddSuccessDialogFragment.class.getName());
                }
                try {
                    paymentRecord.transactionDetails = trans;
                    paymentRecord.status = "Success";
                    paymentRecord.paymentMethod = "UPI";
                    saveSuccess(paymentRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SUBMITTED:
                try {
                    paymentRecord.transactionDetails = trans;
                    paymentRecord.status = "Pending | Submitted";
                    paymentRecord.paymentMethod = "UPI";
                    savePending(paymentRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FAILURE:
                try {
                    paymentRecord.transactionDetails = trans;
                    paymentRecord.status = "Fail";
                    paymentRecord.paymentMethod = "UPI";
                    saveFail(paymentRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onTransactionCancelled() {
        Log.i(tag, "onTransactionCancelled:" + "====ok ");

        // A cancel is stored as a fail record whose details and status are both "Cancel", so it
        // goes through the same two-flag check in saveFail.
        paymentRecord.transactionDetails = "Cancel";
        paymentRecord.status = "Cancel";
        paymentRecord.paymentMethod = "UPI";
        saveFail(paymentRecord);

        Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the record only when the app setting allows purchase entries in Firebase; otherwise
     * nothing is stored.
     */
    public final void savePending(PaymentRecord record) {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowPurchaseEntryInFirebase()) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                String currentDateAndTime = dateFormat.format(new Date());
                // The key has the form "(count) status Rs : amount : title : method : time". For
                // example, with pendingCount 4, amount "499", title "Gold" and status "Pending |
                // Submitted" it starts "(4) Pending | Submitted Rs : 499 : Gold : UPI : ".
                String recordId = "(" + pendingCount + ") " + record.status + " Rs : " + record.amount + " : " + record.title + " : " + record.paymentMethod + " : " + currentDateAndTime;
                record.recordId = recordId;  // Use the generated ID for the node name
                record.timestamp = currentDateAndTime;  // Timestamp


                // Set the value without using push()
                pendingRef.child(recordId).setValue(record);
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions raised while building or writing the record are logged and reported
                // to Crashlytics, so the payment flow continues.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public final void saveSuccess(PaymentRecord record) {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowPurchaseEntryInFirebase()) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                String currentDateAndTime = dateFormat.format(new Date());
                // The same key format is used as in savePending, with successCount supplying the
                // number in parentheses.
                String recordId = "(" + successCount + ") " + record.status + " Rs : " + record.amount + " : " + record.title + " : " + record.paymentMethod + " : " + currentDateAndTime;
                record.recordId = recordId;  // Use the generated ID for the node name
                record.timestamp = currentDateAndTime;  // Timestamp

                // Set the value without using push()
                successRef.child(recordId).setValue(record);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Needs two settings before writing: purchase entries in Firebase must be enabled and fail
     * purchases must be shown; either one off means nothing is written.
     */
    public final void saveFail(PaymentRecord record) {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowPurchaseEntryInFirebase()) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            if (SharedPreferencesManager.instance.getAppSetting().isIsShowFailPurchase()) {
                Log.i(tag, "addPaymentData_fail:" + "===ook ");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                String currentDateAndTime = dateFormat.format(new Date());
                // failCount numbers the key; after the listener trims the node past 300 entries,
                // later keys restart from the new, smaller count.
                String recordId = "(" + failCount + ") " + record.status + " Rs : " + record.amount + " : " + record.title + " : " + record.paymentMethod + " : " + currentDateAndTime;
                record.recordId = recordId;  // Use the generated ID for the node name
                record.timestamp = currentDateAndTime;  // Timestamp

                // Set the value without using push()
                failRef.child(recordId).setValue(record);
                Log.i(tag, "addPaymentData_fail:" + "===ok " + record);
            }
        }
    }
}
