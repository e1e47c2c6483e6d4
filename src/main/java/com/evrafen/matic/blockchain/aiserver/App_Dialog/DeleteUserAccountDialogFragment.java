/*
 * Shows a confirmation dialog whose OK button sends a delete-account request for the stored login
 * id. On a successful reply it clears the stored user, login and refer data, marks the session
 * logged out and restarts the app at FirstScreenActivity_PGA in a fresh task. onCreateView
 * inflates the layout, and onActivityCreated and onViewCreated style the dialog window.
 * onViewCreated also binds the views and makes this fragment the click listener for both buttons.
 * The OK button is unclickable while the request is in flight and clickable again when it ends;
 * show adds the fragment through its own transaction, and onDestroyView drops the view references
 * and listeners.
 */
package com.evrafen.matic.blockchain.aiserver.App_Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalrera.ads.qurekaAds.ZoomInLayoutListener;
import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Activity.FirstScreenActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Interface_Class.ApiService;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.DeleteUser.DeleteUserResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DeleteUserAccountDialogFragment extends DialogFragment implements android.view.View.OnClickListener {
    /**
     * View references bound in onViewCreated and set to null in onDestroyView, so they are null
     * outside the view's lifetime.
     */
    public CardView container;
    public TextView welcomeText, descriptionText;
    public TextView okButton;
    public TextView closeButton;
    /**
     * Static, so one tag is shared by every instance of this class; onDestroy and onDetach set it
     * to null.
     */
    public static String logTag = "DeleteUserAccountDialog_PGA";

    @Override
    public android.view.View onCreateView(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflates without attaching (false); the DialogFragment places the returned view into its
        // dialog.
        return inflater.inflate(R.layout.delete_user_account_dialog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Styles the window only when a dialog and its window exist and the host activity is
            // neither finishing nor destroyed; any exception here is printed and the dialog keeps
            // its default look.
            if (getDialog() != null && getDialog().getWindow() != null) {
                Activity activity = requireActivity();
                boolean isActivityRunning =
                    activity != null && !activity.isDestroyed() && !activity.isFinishing();
                if (isActivityRunning) {
                    // The animation style is read from the window attributes when the dialog shows
                    // or hides.
                    getDialog().getWindow().getAttributes().windowAnimations = R.style.PurchaseDialogAnimation;
                    // This callback runs after onViewCreated, so this color replaces the
                    // status_bar_color drawable set there as the window background.
                    getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(
                        ContextCompat.getColor(requireActivity(), R.color.black_70_per)));
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okButton = view.findViewById(R.id.btnOkDelete);
        closeButton = view.findViewById(R.id.closeDelete);
        container = view.findViewById(R.id.layContainer);
        welcomeText = view.findViewById(R.id.textview_welcome);
        descriptionText = view.findViewById(R.id.textview_description);
        int currentApiVersion = Build.VERSION.SDK_INT;
        final android.graphics.drawable.Drawable backgroundDrawable =
            requireActivity().getResources().getDrawable(R.drawable.status_bar_color);
        Dialog dialog = getDialog();
        // Each requireNonNull throws NullPointerException when the fragment has no dialog or
        // window, so this method needs a real dialog, while onActivityCreated simply skips its
        // styling in that case.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // This flag must be set for the status and navigation bar colors below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Dialog dialog1 = getDialog();
        Objects.requireNonNull(dialog1);
        Window window1 = dialog1.getWindow();
        Objects.requireNonNull(window1);
        window1.setStatusBarColor(getResources().getColor(R.color.transparent_color));
        Dialog dialog2 = getDialog();
        Objects.requireNonNull(dialog2);
        Window window2 = dialog2.getWindow();
        Objects.requireNonNull(window2);
        window2.setNavigationBarColor(getResources().getColor(R.color.transparent_color));
        Dialog dialog3 = getDialog();
        Objects.requireNonNull(dialog3);
        Window window3 = dialog3.getWindow();
        Objects.requireNonNull(window3);
        window3.setBackgroundDrawable(backgroundDrawable);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Below Android 8.0 (API 26) the texts get fixed sizes in sp, the unit setTextSize(float)
        // uses; on API 25, for example, the title becomes 17 sp and both buttons 18 sp.
        if (currentApiVersion < Build.VERSION_CODES.O) {
            welcomeText.setTextSize(17);
            descriptionText.setTextSize(13);
            okButton.setTextSize(18);
            closeButton.setTextSize(18);
        }
        CardView container = this.container;
        // The conditional yields null when container is missing, so the layout listener is
        // attached only when both the container and its tree observer exist.
        if ((container == null ? null : container.getViewTreeObserver()) != null) {
            this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ZoomInLayoutListener(this, 1));
        }
    }

    @Override
    public void onClick(android.view.View view) {
        int id = view.getId();
        // Any other view id is ignored; the close button dismisses only a dialog that is still
        // showing.
        if (id != R.id.btnOkDelete) {
            if (id == R.id.closeDelete) {
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        } else {
            // Exceptions thrown while building or queueing the request, before any reply,
            // re-enable the OK button and show a generic toast.
            try {
                deleteUserAccount();
            }catch (Exception e){
                okButton.setClickable(true);
                Toast.makeText(requireActivity(), "Something went wrong Please try again letter.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    public void deleteUserAccount() {
        try {
            // Disabled to block repeat taps until the reply or failure arrives, where it is
            // re-enabled.
            okButton.setClickable(false);
        } catch (Exception ignored) {
        }

        // Creates the shared SharedPreferencesManager instance if none exists yet; the same guard
        // is repeated before each later use.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        // The stored login's id is sent as the client id of the account to delete.
        int clientId = SharedPreferencesManager.instance.getLoginData().getId();
        // Kept for the reply, which may come after the dialog was closed and detached.
        final Activity activity = requireActivity();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response code, size and duration, not headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A connect or read taking longer than 30 seconds fails the call and ends in onFailure.
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash with
        // IllegalArgumentException, which reaches the catch in onClick.
        retrofitBuilder.baseUrl(AppState.baseUrlUserDelete);
        retrofitBuilder.client(okHttpClient);
        // Gson turns the JSON reply body into a DeleteUserResponse.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();

        ApiService apiService = retrofit.create(ApiService.class);

        // Sends the client id together with AppState.token; how they are placed in the request is
        // set by ApiService.
        Call<DeleteUserResponse> call = apiService.deleteUser(clientId, AppState.token);

        // The call runs on OkHttp's threads; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so they may touch views and show toasts.
        call.enqueue(new Callback<DeleteUserResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteUserResponse> call, @NonNull Response<DeleteUserResponse> response) {
                try {
                    // Re-enabled whatever the outcome; the try covers a button already nulled by
                    // onDestroyView.
                    okButton.setClickable(true);
                } catch (Exception ignored) {
                }
                // Success needs a non-null body with isSuccess true; Retrofit gives a null body
                // for a non-2xx status, so such replies take the else branch.
                if (response.body() != null && response.body().isSuccess()) {
                    try {
                        Toast.makeText(activity, "User Account Delete SuccessFully", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    // Clears the stored user info, then login data and refer data below, and
                    // finally marks the session logged out.
                    SharedPreferencesManager.instance.saveUserInfo(null);

                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    SharedPreferencesManager.instance.setLoginData(null);

                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    SharedPreferencesManager.instance.setReferData(null);

                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    SharedPreferencesManager.instance.setLoggedOut(true);
                    Intent i = new Intent(activity, FirstScreenActivity_PGA.class);
                    // NEW_TASK with CLEAR_TASK clears the current task and starts
                    // FirstScreenActivity_PGA as its new root; finishAffinity then finishes the
                    // saved activity and those below it with the same affinity.
                    i.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(i);
                    activity.finishAffinity();
                } else {
                    try {
                        // Shows the server's message when a body came back, else the generic text;
                        // the try covers requireActivity throwing IllegalStateException once the
                        // fragment is detached.
                        Toast.makeText(requireActivity(), response.body() != null ? response.body().getMessage()
                            : "Something went wrong Please try again letter.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeleteUserResponse> call, @NonNull Throwable t) {
                // Reached on network errors, timeouts or a reply that cannot be converted; the try
                // covers a null button or a detached fragment.
                try {
                    okButton.setClickable(true);
                    Toast.makeText(requireActivity(), "Something went wrong Please try again letter.", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        Log.i(logTag, "show: ");
        // Unlike the base show, any exception from the commit, such as IllegalStateException after
        // the manager's state is saved, is swallowed and the dialog simply does not appear.
        try {
            // Adds this dialog to a new transaction under the given tag and commits it
            manager.beginTransaction().add(this, tag).commit();
        }
        catch (Exception ignored) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(logTag, "onDestroy: ");
        // Clears the shared static tag, so later log calls of any instance pass null as tag.
        if (logTag != null) {
            logTag = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(logTag, "onDetach: ");
        if (logTag != null) {
            logTag = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the click listeners and drops the view references; a reply arriving later finds
        // okButton null and its setClickable call fails inside its try.
        super.onDestroyView();
        Log.e(logTag, "onDestroyView: ");
        if (okButton != null) {
            okButton.setOnClickListener(null);
            okButton = null;
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (container != null) {
            container = null;
        }
    }
}
