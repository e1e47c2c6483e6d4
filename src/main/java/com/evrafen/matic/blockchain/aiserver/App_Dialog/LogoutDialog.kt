/*
 * Shows a logout confirmation dialog. On confirm, it sends a logout request with the stored user
 * key and token. A success reply, or an "already logged out" reply, clears the stored user, login
 * and referral data, marks the user as logged out, opens the first screen and finishes the task's
 * activities. Lifecycle order matters: onCreateView caches the views, onViewCreated styles the
 * window and wires both buttons to onClick, onActivityCreated then applies the animation and dim
 * background, and onDestroyView unhooks the listeners. The hostActivity field is not assigned
 * here, so the code that creates the dialog must set it before a reply arrives.
 */
package com.evrafen.matic.blockchain.aiserver.App_Dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalrera.ads.qurekaAds.ZoomPlayLayoutListener
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Activity.FirstScreenActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.statistics.data.cloud.LiteCoin_Retrofit_Response_Class.Logout.LogoutResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import java.util.Objects

class LogoutDialog : DialogFragment(), View.OnClickListener {

    @JvmField var cardContainer: CardView? = null
    var closeButton: TextView? = null
    var logoutButton: TextView? = null
    var welcomeText: TextView? = null
    var descriptionText: TextView? = null
    /**
     * Used as the toast context, the intent source, and the target of startActivity and
     * finishAffinity. The success paths dereference it with !!, so it must be non-null by the time
     * a reply arrives.
     */
    var hostActivity: Activity? = null

    companion object {
        /**
         * Lives in the companion object, so all instances share it. It is set to null in onDestroy
         * and onDetach, so any log line written after one instance is torn down uses a null tag.
         */
        @JvmField var TAG: String? = "LogoutDialog_PGA"
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        val root: View = inflater.inflate(R.layout.logout_dialog, container, false)
        // onViewCreated dereferences the two button fields with !!, so the layout must define
        // btnOkLogout and closeLogout.
        logoutButton = root.findViewById(R.id.btnOkLogout)
        closeButton = root.findViewById(R.id.closeLogout)
        cardContainer = root.findViewById(R.id.layContainer)
        welcomeText = root.findViewById(R.id.textview_welcome)
        descriptionText = root.findViewById(R.id.textview_description)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Styling is skipped if the dialog or window is missing or the activity is going away.
            // requireActivity throws when the fragment is detached, and the catch below absorbs
            // that.
            if (dialog != null && dialog!!.window != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                // Because onViewCreated runs before this method, the semi-transparent black
                // ColorDrawable set below replaces the status_bar_color drawable set there, as
                // long as the guard passes.
                dialog!!.window!!.attributes.windowAnimations = R.style.PurchaseDialogAnimation
                dialog!!.window!!
                    .setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black_70_per
                            )
                        )
                    )
                // Clearing FLAG_FULLSCREEN keeps the status bar visible while the dialog is shown.
                dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnOkLogout -> try {
                // A click that arrives after the dialog has been dismissed does nothing.
                if (dialog != null && dialog!!.isShowing) {
                    try {
                        // Disabling the button stops repeat taps from sending duplicate requests
                        // while one is pending. Every callback path turns it back on.
                        logoutButton?.isClickable = false
                    } catch (_: Exception) {
                    }
                    val logoutRequestMap = HashMap<String, String>()
                    // The key is read from a static on HomeActivity_PGA, while the token is passed
                    // as a separate argument. The request map carries only these two entries.
                    logoutRequestMap["user_key"] = HomeActivity_PGA.userKey
                    logoutRequestMap["app_id"] = "7"

                    // A new service is created on every confirm. enqueue returns right away, and
                    // Retrofit delivers the callbacks on the Android main thread.
                    val apiService = RetrofitServiceFactory.createPrimaryService()
                    // If logout returns null, the !! throws inside this try, and the outer catch
                    // then re-enables the button and shows the error toast.
                    apiService.logout(
                        logoutRequestMap,
                        AppState.token
                    )!!
                        .enqueue(object : Callback<LogoutResponse?> {
                            override fun onResponse(call: Call<LogoutResponse?>,
                                response: Response<LogoutResponse?>
                            ) {
                                try {
                                    // The button is re-enabled before the result is checked, so it
                                    // is usable again whatever the outcome. The ?. makes this a
                                    // no-op once onDestroyView has cleared the field.
                                    logoutButton?.isClickable = true
                                } catch (_: Exception) {}

                                val res = response.body()
                                // Both conditions must hold. The else branch covers a null body,
                                // as from a non-2xx response, and a body whose status is false.
                                if (res != null && res.status) {
                                    // The instance is re-created if it is null before each call.
                                    // The order is user info, login data, referral data, and then
                                    // the logged-out flag.
                                    if (SharedPreferencesManager.instance == null) {
                                        SharedPreferencesManager.instance = SharedPreferencesManager()
                                    }
                                    SharedPreferencesManager.instance!!.saveUserInfo(null)
                                    if (SharedPreferencesManager.instance == null) {
                                        SharedPreferencesManager.instance = SharedPreferencesManager()
                                    }
                                    SharedPreferencesManager.instance!!.setLoginData(null)
                                    if (SharedPreferencesManager.instance == null) {
                                        SharedPreferencesManager.instance = SharedPreferencesManager()
                                    }
                                    SharedPreferencesManager.instance!!.setReferData(null)
                                    if (SharedPreferencesManager.instance == null) {
                                        SharedPreferencesManager.instance = SharedPreferencesManager()
                                    }
                                    SharedPreferencesManager.instance!!.setLoggedOut(true)
                                    try {
                                        Toast.makeText(hostActivity, "Logout Successfully.", Toast.LENGTH_SHORT).show()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    val firstScreenIntent =
                                        Intent(hostActivity, FirstScreenActivity_PGA::class.java)
                                    // Started from the host, as the dialog may have been closed
                                    // while the request was pending.
                                    hostActivity!!.startActivity(firstScreenIntent)
                                    // dismiss uses ?. because the dialog may already be gone.
                                    // finishAffinity then closes this activity and the ones below
                                    // it in the task, so pressing back on the first screen does
                                    // not return here.
                                    dialog?.dismiss()
                                    hostActivity!!.finishAffinity()
                                } else {
                                    try {
                                        // An "already logged out" reply is handled like a success,
                                        // with the same local clearing and navigation and no error
                                        // toast. A null body throws here, and the catch below
                                        // swallows the exception.
                                        if (response.body()!!.message == "User already logged out") {
                                            if (SharedPreferencesManager.instance == null) {
                                                SharedPreferencesManager.instance = SharedPreferencesManager()
                                            }
                                            SharedPreferencesManager.instance!!.saveUserInfo(null)
                                            if (SharedPreferencesManager.instance == null) {
                                                SharedPreferencesManager.instance = SharedPreferencesManager()
                                            }
                                            SharedPreferencesManager.instance!!.setLoginData(null)
                                            if (SharedPreferencesManager.instance == null) {
                                                SharedPreferencesManager.instance = SharedPreferencesManager()
                                            }
                                            SharedPreferencesManager.instance!!.setReferData(null)
                                            if (SharedPreferencesManager.instance == null) {
                                                SharedPreferencesManager.instance = SharedPreferencesManager()
                                            }
                                            SharedPreferencesManager.instance!!.setLoggedOut(true)
                                            try {
                                                Toast.makeText(
                                                    hostActivity,
                                                    "Logout Successfully.",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            val firstScreenIntent = Intent(
                                                hostActivity,
                                                FirstScreenActivity_PGA::class.java
                                            )
                                            hostActivity!!.startActivity(firstScreenIntent)
                                            dialog?.dismiss()
                                            hostActivity!!.finishAffinity()
                                            // Returning skips the generic error toast that
                                            // follows.
                                            return
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // Reached when status is false with any other message, or when
                                    // the body was null and the exception above was caught.
                                    try {
                                        Toast.makeText(
                                            hostActivity,
                                            "Something went wrong Please try again letter.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            }

                            // Called for network or response-conversion failures. No local data is
                            // cleared, so the user stays logged in and can try again.
                            override fun onFailure(call: Call<LogoutResponse?>, t: Throwable) {
                                try {
                                    logoutButton?.isClickable = true
                                } catch (_: Exception) {}
                                try {
                                    Toast.makeText(hostActivity, "Something went wrong Please try again letter.", Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                // Handles exceptions thrown synchronously while building or enqueueing the
                // request. Unlike the callbacks, this uses !! on logoutButton.
                logoutButton!!.isClickable = true
                try {
                    Toast.makeText(
                        hostActivity,
                        "Something went wrong Please try again letter.",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                e.printStackTrace()
            }

            // The close button only dismisses a dialog that is showing. Nothing is sent and no
            // data is cleared.
            R.id.closeLogout -> {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy and onDetach log at error level and then set the shared TAG to null.
        Log.e(TAG, "onDestroy: ")
        if (TAG != null) {
            TAG = null;
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(TAG, "onDestroyView: ")
        // Clearing the listeners drops the views' references to this fragment. Clearing the fields
        // turns the pending callbacks' ?. writes into no-ops.
        if (logoutButton != null) {
            logoutButton!!.setOnClickListener(null)
            logoutButton = null
        }
        if (closeButton != null) {
            closeButton!!.setOnClickListener(null)
            closeButton = null
        }
        if (cardContainer != null) {
            cardContainer = null;
        }
    }

    override fun onDetach() {
        super.onDetach()
        Log.e(TAG, "onDetach: ")
        if (TAG != null) {
            TAG = null;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here for the text-size branch below.
        val currentApiVersion = Build.VERSION.SDK_INT
        // Loaded with the activity's resources. onActivityCreated later replaces this background
        // if its guard passes.
        val backgroundDrawable = requireActivity().resources.getDrawable(R.drawable.status_bar_color)
        // Objects.requireNonNull throws NullPointerException if the dialog is null. This method
        // has no try, so that exception propagates.
        Objects.requireNonNull(dialog)!!.window!!
            .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The transparent system bars only take effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // was added just above.
        Objects.requireNonNull(dialog)!!.window!!
            .setStatusBarColor(resources.getColor(R.color.transparent_color))
        Objects.requireNonNull(dialog)!!.window!!
            .setNavigationBarColor(resources.getColor(R.color.transparent_color))
        Objects.requireNonNull(dialog)!!.window!!
            .setBackgroundDrawable(backgroundDrawable)
        // Both buttons go to onClick, which branches on the view id.
        logoutButton!!.setOnClickListener(this)
        closeButton!!.setOnClickListener(this)

        // Below API 26 (Android O), fixed sizes are applied. The textSize setter takes values in
        // sp, so a title gets 17sp, the description 13sp, and each button 18sp.
        if (currentApiVersion < Build.VERSION_CODES.O) {
            welcomeText?.textSize = 17.0f
            descriptionText?.textSize = 13.0f
            logoutButton?.textSize = 18.0f
            closeButton?.textSize = 18.0f
        }

        if (cardContainer != null && cardContainer!!.viewTreeObserver != null) {
            // The listener gets this fragment and the value 1. It is added each time the view is
            // created, and only when the view tree observer is available.
            cardContainer!!.viewTreeObserver.addOnGlobalLayoutListener(
                ZoomPlayLayoutListener(
                    this,
                    1
                )
            )
        }
    }

    /**
     * This replaces the DialogFragment show with a plain add-and-commit of this fragment under the
     * given tag.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        Log.i(TAG, "show: ")
        try {
            // Adds the dialog without a container view, then commits
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, tag)
            // commit() runs asynchronously and throws if the manager has already saved its state.
            // The empty catch swallows that, so in that case the dialog is simply not shown.
            fragmentTransaction.commit()
        } catch (_: Exception) {
        }
    }

}
