/*
 * Shows a full-screen success dialog that fades its card in, streams confetti and, when the close
 * button is tapped, restarts the home screen as a fresh task and dismisses itself. onCreateView
 * binds the views into fields. onViewCreated styles the window, wires the close button and
 * schedules the fade and the confetti. onActivityCreated, which the fragment lifecycle calls after
 * onViewCreated, sets the window animation and a translucent background. onDestroyView sets the
 * view fields to null, and the layout listener and the delayed confetti task check those fields
 * first, so they do nothing once the view is gone.
 */
package com.evrafen.matic.blockchain.aiserver.App_Dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.R;

import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public final class PlanAddSuccessDialogFragment extends DialogFragment
        implements View.OnClickListener
{
    /**
     * Static, so every instance shares this one value; both onDestroy and onDetach set it to null.
     */
    public static String TAG = "PlanAddSuccessFullDialogFragment_PGA";

    public CardView containerLayout;
    public TextView closeButton;
    public KonfettiView confettiView;

    /**
     * Runs after onViewCreated, so the black_70_per color drawable set here replaces the
     * status_bar_color drawable set there. The window is changed only while the host activity
     * exists and is neither finishing nor destroyed, and any exception is printed and ignored.
     */
    @Override
    public void onActivityCreated(Bundle bundlestate) {
        super.onActivityCreated(bundlestate);
        try {
            final var safedialog = getDialog();
            // Only proceed if there is a dialog with a window
            if (safedialog != null && safedialog.getWindow() != null) {
                final var activity = getActivity();
                final boolean isActivityAlive = activity != null
                        && !activity.isDestroyed() && !activity.isFinishing();
                if (isActivityAlive) {
                    final Window window = getDialog().getWindow();
                    // Setting the windowAnimations field of the attributes picks the enter and
                    // exit animations for this dialog window.
                    window.getAttributes().windowAnimations = R.style.PurchaseDialogAnimation;
                    window.setBackgroundDrawable(new ColorDrawable(ContextCompat
                            .getColor(getActivity(), R.color.black_70_per)));

                    // Leave fullscreen so the status bar is shown.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        } catch (final Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Only the close button is handled. If the dialog is already gone or hidden, the tap does
     * nothing, because once dismiss has run isShowing is false and a second tap stops at the
     * guard.
     */
    @Override
    public void onClick(final View pv) {
        if (pv.getId() == R.id.btnClose) {
            try {
                if (getDialog() == null || !getDialog().isShowing()) {
                    return;
                }
                final Intent intent = new Intent(getActivity(), HomeActivity_PGA.class);
                // Flag to clear all activities in the history
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The new home activity is started with the extra showDialog set to 1, on top of a
                // cleared task.
                intent.putExtra("showDialog", 1);
                startActivity(intent);
                // The dialog is dismissed only after startActivity returns; an exception from
                // either step is printed and swallowed, which leaves the dialog open.
                getDialog().dismiss();
            } catch (final Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    // onCreateView
    @Override
    @SuppressLint("MissingInflatedId")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle bundlestate) {

        // Inflates without attaching to the container, because the fragment attaches the returned
        // view itself. The card, close button, confetti view and both text views are kept in
        // fields for onViewCreated and the delayed tasks.
        View view = inflater.inflate(R.layout.plan_add_dialog, container, false);
        containerLayout = view.findViewById(R.id.layContainer);
        closeButton = view.findViewById(R.id.btnClose);
        confettiView = view.findViewById(R.id.viewKonfetti);
        welcomeText = view.findViewById(R.id.textview_welcome);
        descriptionText = view.findViewById(R.id.textview_description);
        return view;
    }
    // onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        if (null != TAG) {
            TAG = null;
        }

    }
    // onDestroyView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        // Removes the click listener and drops the view references. The fade listener and the
        // confetti task test these same fields and return early once they are null.
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (confettiView != null) {
            confettiView = null;
        }
        if (containerLayout != null) {
            containerLayout = null;
        }
    }
    // onDetach
    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach: ");
        if (null != TAG) {
            TAG = null;
        }
    }


    public TextView welcomeText;
    public TextView descriptionText;

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(final View view, final Bundle bundlestate) {
        super.onViewCreated(view, bundlestate);
        int currentApiVersion = Build.VERSION.SDK_INT;
        var backgroundDrawable = requireActivity().getResources().getDrawable(R.drawable.status_bar_color);

        // Needs a dialog: Objects.requireNonNull throws NullPointerException when getDialog() is
        // null. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status and navigation
        // bars, so the transparent bar colors set next take effect.
        Objects.requireNonNull(getDialog()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Objects.requireNonNull(getDialog()).getWindow().setStatusBarColor(getResources().getColor(R.color.transparent_color));
        Objects.requireNonNull(getDialog()).getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent_color));
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(backgroundDrawable);
        closeButton.setOnClickListener(this);
        // Below API 26 (Android O) the three texts get fixed sizes of 17, 13 and 18 sp, since
        // setTextSize(float) uses sp. From O up, the sizes from the layout stay.
        if (currentApiVersion < Build.VERSION_CODES.O) {
            welcomeText.setTextSize(17);
            descriptionText.setTextSize(13);
            closeButton.setTextSize(18);
        }
        // The fade waits for the first global layout, so it starts after the card is measured. The
        // listener removes itself before animating, so the 300 ms fade from alpha 0 to 1 plays
        // only once.
        if (null != containerLayout && null != containerLayout.getViewTreeObserver()) {
            containerLayout.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (containerLayout == null) {
                                return;
                            }
                            // Play the entrance animation once the card has been laid out
                            containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            containerLayout.setAlpha(0f);
                            containerLayout.animate().alpha(1f).setDuration(300L).start();
                        }
                    });
        }
        if (null != confettiView) {
            // The confetti starts 100 ms after onViewCreated, so getWidth is read then and not
            // now, when the view may not be measured yet.
            new Handler().postDelayed(() -> {
                if (confettiView == null) {
                    return;
                }
                // Particles fly in any direction from 0 to 359 degrees at speed 1 to 5, fade out
                // and live 3000 ms. The emitter spans x from -50 to width + 50 at y = -50, a line
                // just above the top edge that overhangs each side by 50 px. streamFor(300, 5000)
                // emits 300 particles per second for 5 s.
                confettiView.build()
                        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(3000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(-50f, confettiView.getWidth() + 50f, -50f, -50f)
                        .streamFor(300, 5000L);
            }, 100);
        }
    }

    /**
     * Replaces DialogFragment.show with a plain add and commit. commit() throws
     * IllegalStateException once the host has saved its state; that exception, like any other
     * here, is swallowed, and the dialog then does not appear.
     */
    @Override
    public void show(final FragmentManager pmanager, final String ptag) {

        Log.i(TAG, "show: ");

        try {
            pmanager.beginTransaction().add(this, ptag).commit();
        } catch (final Exception ex) {
            // Failures while showing the dialog are ignored.
        }
    }

}
