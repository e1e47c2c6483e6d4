/*
 * Shows a withdraw-success dialog that plays a confetti burst along the top edge of the screen.
 * Its cancel button restarts HomeActivity_PGA in a fresh task with a showDialog extra of 1, then
 * dismisses the dialog. onCreateView inflates and binds the views, and onActivityCreated and
 * onViewCreated style the window. onViewCreated also wires the button, attaches a layout listener
 * and posts the confetti start 100 ms later on a Handler. show adds the fragment through its own
 * transaction, and onDestroyView clears the references, which the posted runnable checks before
 * drawing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalrera.ads.qurekaAds.ZoomLayoutListener;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.R;

import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;

public final class WithdrawSuccessDialogFragment extends DialogFragment implements android.view.View.OnClickListener {
    /**
     * View references bound in onCreateView and set to null in onDestroyView.
     */
    public CardView container;
    public KonfettiView konfettiView;
    public TextView welcomeText, descriptionText;
    /**
     * Static, so one tag is shared by every instance; onDestroy and onDetach set it to null.
     */
    public static String logTag = "DebitSuccessFullDialogFragment_PGA";
    public TextView cancelButton;

    @Override
    public android.view.View onCreateView(
        @NonNull android.view.LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Binding happens here, before onViewCreated uses the button, texts, container and
        // confetti view.
        android.view.View rootView = inflater.inflate(R.layout.withdraw_success_dialog, container, false);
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
                    // Runs after onViewCreated, so this color replaces the status_bar_color
                    // drawable set there as the window background.
                    getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(
                        ContextCompat.getColor(getActivity(), R.color.black_70_per)));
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
        // Below API 26 the texts get fixed sp sizes: 17 for the title, 13 for the description and
        // 18 for the button.
        if (currentApiVersion < Build.VERSION_CODES.O) {
            welcomeText.setTextSize(17);
            descriptionText.setTextSize(13);
            cancelButton.setTextSize(18);
        }
        CardView container = this.container;
        // The conditional yields null when container is missing, so the listener is attached only
        // when the container and its tree observer exist.
        if ((container == null ? null : container.getViewTreeObserver()) != null) {
            this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ZoomLayoutListener(this, 1));
        }
        if (konfettiView != null) {
            // Handler() binds to the current thread's looper, here the main thread, so the
            // runnable runs on the UI thread.
            android.os.Handler handler = new android.os.Handler();
            // Start the confetti burst shortly after the view is laid out
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog may have been closed within the 100 ms, taking its views with it.
                    if (konfettiView == null || !isAdded()) return;
                    // Clears any earlier particles before building a new particle system.
                    konfettiView.reset();
                    nl.dionsegijn.konfetti.ParticleSystem particleSystem = konfettiView.build();
                    particleSystem.addColors(
                        getResources().getColor(R.color.color_1),
                        getResources().getColor(R.color.color_2),
                        getResources().getColor(R.color.color_3),
                        getResources().getColor(R.color.color_4)
                    );
                    // Directions span 0 to 359 degrees, so particles fly every way, at speeds from
                    // 1 to 5, each living 1500 ms and fading out.
                    particleSystem.setDirection(0.0, 359.0);
                    particleSystem.setSpeed(1f, 5f);
                    particleSystem.setFadeOutEnabled(true);
                    particleSystem.setTimeToLive(1500L);
                    particleSystem.addShapes(
                        nl.dionsegijn.konfetti.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.models.Shape.Circle.INSTANCE);
                    particleSystem.addSizes(new nl.dionsegijn.konfetti.models.Size(10, 5.0f));
                    // The width is read when the runnable runs, 100 ms after posting. If the view
                    // is not measured yet, its width is 0 and the right edge is 50. For a view
                    // 1080 pixels wide it is 1130.
                    // x spans -50 to width + 50, while y is fixed at -50.
                    particleSystem.setPosition(-50.0f, konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
                    // Emits 300 particles per second for 5000 ms, about 1500 particles in all.
                    particleSystem.streamFor(300, 5000L);
                }
            }, 100);
        }
    }

    @Override
    public void onClick(android.view.View view) {
        if (view.getId() == R.id.btnCancel) {
            try {
                // Acts only while the dialog is showing; an exception here is printed and the
                // dialog stays open.
                if (getDialog() != null && getDialog().isShowing()) {
                    android.content.Intent intent = new android.content.Intent(getActivity(), HomeActivity_PGA.class);
                    // NEW_TASK with CLEAR_TASK clears the current task and starts HomeActivity_PGA
                    // as its new root, carrying the extra showDialog set to 1.
                    intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("showDialog", 1);
                    startActivity(intent);
                    // Dismissed only after the activity start is requested; if startActivity
                    // throws, this line is skipped and the dialog stays.
                    getDialog().dismiss();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Log.i(logTag, "show: ");
        // Any exception from the commit is swallowed and the dialog is not shown.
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
        // Removes the button listener and drops the view references; the null konfettiView is what
        // the posted confetti runnable checks before drawing.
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
