/*
 * Shows a no-internet dialog whose cancel button closes it only when the device reports a
 * connected mobile or Wi-Fi network; otherwise the dialog stays open and a toast is shown.
 * onCreateView inflates the layout and binds the views, onActivityCreated and onViewCreated style
 * the window, and onViewCreated wires the button and attaches a layout listener to the container.
 * show adds the fragment through its own transaction, and onDestroyView releases the view
 * references and the button listener.
 */
package com.evrafen.matic.blockchain.aiserver.App_Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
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

import com.jalrera.ads.qurekaAds.AnimatedLayoutListener;
import com.evrafen.matic.blockchain.aiserver.R;

import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;

public final class NoInternetDialogFragment extends DialogFragment implements android.view.View.OnClickListener {
    /**
     * View references bound in onCreateView and set to null in onDestroyView.
     */
    public KonfettiView konfettiView;
    public TextView welcomeText, descriptionText;
    public TextView cancelButton;
    public CardView container;
    public static final int ZERO = 0;
    /**
     * Per-instance tag, unlike a static one; onDestroy and onDetach set it to null for this
     * instance only.
     */
    public String logTag = NoInternetDialogFragment.class.getSimpleName();
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public android.view.View onCreateView(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Views are bound here, before onViewCreated wires the button, sets text sizes and
        // registers the layout listener.
        android.view.View rootView = inflater.inflate(R.layout.no_internet_dialog, container, false);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        this.container = rootView.findViewById(R.id.layContainer);
        konfettiView = rootView.findViewById(R.id.viewKonfetti);
        welcomeText = rootView.findViewById(R.id.textview_welcome);
        descriptionText = rootView.findViewById(R.id.textview_description);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Styles the window only when a dialog and its window exist and the host activity is
            // still running; exceptions are printed and ignored.
            if (getDialog() != null && getDialog().getWindow() != null) {
                Activity activity = getActivity();
                boolean isActivityRunning =
                    activity != null && !activity.isDestroyed() && !activity.isFinishing();
                if (isActivityRunning) {
                    getDialog().getWindow().getAttributes().windowAnimations = R.style.PurchaseDialogAnimation;
                    // Runs after onViewCreated, so this transparent color replaces the
                    // status_bar_color drawable set there as the window background.
                    getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(
                        ContextCompat.getColor(getActivity(), R.color.transparent_color)));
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
        int currentApiVersion = Build.VERSION.SDK_INT;
        final android.graphics.drawable.Drawable backgroundDrawable =
            requireActivity().getResources().getDrawable(R.drawable.status_bar_color);
        Dialog dialog = getDialog();
        // Each requireNonNull throws NullPointerException when the fragment has no dialog or
        // window.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // Needed for the transparent status and navigation bar colors set next to take effect.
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
        cancelButton.setOnClickListener(this);
        // Below API 26 the texts get fixed sp sizes: 17 for the title, 12 for the description and
        // 18 for the button.
        if (currentApiVersion < Build.VERSION_CODES.O) {
            welcomeText.setTextSize(17);
            descriptionText.setTextSize(12);
            cancelButton.setTextSize(18);
        }
        // Attaches the layout listener only when the container and its tree observer exist.
        if (container != null && container.getViewTreeObserver() != null) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new AnimatedLayoutListener(this, 2));
        }
    }

    @Override
    public void onClick(android.view.View view) {
        if (view.getId() == R.id.btnCancel) {
            try {
                // Clicks act only while the dialog is showing; any exception in this block is
                // printed and the dialog stays.
                if (getDialog() != null && getDialog().isShowing()) {
                    Context context = requireContext();
                    boolean internetAvailableOrNot;
                    // Online when either the mobile or the Wi-Fi network is connected
                    try {
                        ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // A device without a mobile or Wi-Fi radio has no NetworkInfo of that type.
                        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        // && binds tighter than ||, so this reads as mobile connected or Wi-Fi
                        // connected; with mobile null and Wi-Fi CONNECTED the result is true and
                        // the dialog closes.
                        internetAvailableOrNot =
                            mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED
                            || wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed query counts as offline and keeps the dialog open.
                        internetAvailableOrNot = false;
                    }
                    // Closing needs a connection; without one the dialog stays and a toast asks to
                    // try again.
                    if(internetAvailableOrNot) {
                        getDialog().dismiss();
                    } else {
                        Toast.makeText(context, "Your Internet Is Not Available, Please try again later", Toast.LENGTH_SHORT).show();
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Log.i(logTag, "show: ");
        // Exceptions from the commit are printed and the dialog is not shown.
        try {
            // Adds this dialog to a new transaction under the given tag and commits it
            manager.beginTransaction().add(this, tag).commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(logTag, "onDestroy: ");
        // After this, log calls of this instance pass null as tag.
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
        // Removes the button listener and drops the view references when the dialog's view is torn
        // down.
        super.onDestroyView();
        Log.e(logTag, "onDestroyView: ");
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (konfettiView != null) {
            konfettiView = null;
        }
        if (container != null) {
            container = null;
        }
    }
}
