/*
 * Screen that asks for an email and requests a password reset link from the server. onClick checks
 * the entry, locks the send and back controls, shows the loader and posts forgotPassword with a
 * PasswordResetCallback built from this activity. Two snackbar helpers report outcomes:
 * showSnackbar in red for errors, and the companion showSuccessSnackbar in green, which takes the
 * activity as an argument.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaUserForgetPasswordBinding

class UserForgetPasswordActivityy_PGA : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityPgaUserForgetPasswordBinding


    companion object {

        public const val INITIAL_STATE: Int = 0

        /**
         * Takes the activity explicitly so code outside it can report success. The keyboard is
         * hidden before the long snackbar appears on the root view.
         */
        @JvmStatic
        public fun showSuccessSnackbar(
            activity: UserForgetPasswordActivityy_PGA,
            message: String
        ) {
            val snackbar =
                Snackbar.make(
                    activity.binding.root,
                    message,
                    Snackbar.LENGTH_LONG
                )
            snackbar.setBackgroundTint(
                activity.applicationContext.resources.getColor(R.color.green)
            )
            snackbar.setTextColor(
                activity.applicationContext.resources.getColor(R.color.white)
            )
            val inputMethodManager =
                activity.applicationContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
            snackbar.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.sendPasswordResetLinkBtn) {
            val email = binding.emailInput.text.toString().trim { it <= ' ' }

            if (email == "") {
                showSnackbar("Enter email to reset password")
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showSnackbar("Enter Valid Email")
                return
            }

            // Locks both controls and swaps the go image for the loader, so the request cannot be
            // sent twice and the back control does nothing while it runs.
            binding.sendResetLinkButton.isClickable = false
            binding.backButton.isClickable = false
            binding.goImage.visibility = View.GONE
            binding.loaderAnimation.visibility = View.VISIBLE
            // Hides the keyboard only when a view has focus, since currentFocus is null otherwise
            // and gives no window token.
            val focusedView = currentFocus
            if (focusedView != null) {
                (getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager).hideSoftInputFromWindow(
                    focusedView.windowToken,
                    0
                )
            }

            // 7.toString() gives the same app id string "7" sent by the user details screen; the
            // token is passed separately.
            val map = HashMap<String, String>()
            map["app_id"] = 7.toString()
            map["email"] = email
            RetrofitServiceFactory.createPrimaryService()
                .forgotPassword(map, AppState.token)
                .enqueue(PasswordResetCallback(this))
        } else if (view.id == R.id.btnLoginBack) {
            // Goes through onBackPressed so the back control and the system back key follow the
            // same path.
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_pga_user_forget_password
            )

        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(
            true,
            this
        )
        // Sets up and starts the loader animation once here, so it is already running when onClick
        // makes it visible.
        binding.loaderAnimation.cancelAnimation()
        binding.loaderAnimation.setAnimation(R.raw.loader)
        binding.loaderAnimation.playAnimation()
        binding.sendResetLinkButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    /**
     * Accepts null and shows it as an empty message through orEmpty. It hides the keyboard, then
     * shows a long red snackbar on the root view.
     */
    fun showSnackbar(message: String?) {
        val snackbar =
            Snackbar.make(
                binding.root,
                message.orEmpty(),
                Snackbar.LENGTH_LONG
            )
        snackbar.setBackgroundTint(applicationContext.resources.getColor(R.color.red))
        snackbar.setTextColor(
            applicationContext.resources.getColor(R.color.white)
        )
        val inputMethodManager =
            applicationContext.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        snackbar.show()
    }
}
