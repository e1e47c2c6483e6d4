/*
 * Shows one screen that switches between a login form and a sign-up form, checks the active form's
 * fields when the go button is tapped, and posts them through the primary service from
 * RetrofitServiceFactory. The response is handed to LoginResponseCallback or SignupCallback, each
 * built with this activity. isLoginMode is the shared state: setLoginMode swaps titles, tab
 * colours and visible layouts, and both onClick and onBackPressed branch on it. onCreate must run
 * first, because it creates the binding, starts the loader, asks Firebase Messaging for the token
 * later stored in deviceToken, and registers this activity as click listener for the controls.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.jalrera.ads.googleAds.NativeAdCountryCallback
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.BaseSignUpBinding

class FirstScreenActivity_PGA : AppCompatActivity(), View.OnClickListener{
    /**
     * Null until onCreate assigns it; every access except the one in showSnackbar uses safe calls,
     * so before then those calls simply do nothing.
     */
    @JvmField var binding : BaseSignUpBinding? = null
    /**
     * True for 2000 ms after a first back press in login mode; a second press inside that window
     * leaves the screen.
     */
    var backPressedOnce = false
    /**
     * Stays empty until the Firebase token listener in onCreate delivers a non-empty token, so a
     * login sent before that carries an empty device_token.
     */
    var deviceToken : String = ""
    /**
     * onCreate never calls setLoginMode, so until the first tab tap the visible form is whatever
     * the layout declares, while this flag already says login.
     */
    @JvmField var isLoginMode : Boolean = true


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Both branches mirror each other: the chosen tab's text turns white and its underline view
     * shows, the other tab's text takes app_color, and only the chosen form's layout stays
     * visible. Every switch clears both forms, so typed values, including the country, are lost.
     */
    fun setLoginMode(isLogin: Boolean) {
        isLoginMode = isLogin
        if (isLogin) {
            binding?.txtSignTitle?.text = "Welcome Back!"
            binding?.txtLetsStart?.text = "Login to your account"
            binding?.txtSignUpBtn?.setTextColor(resources.getColor(R.color.app_color))
            binding?.viewLogin?.visibility = View.VISIBLE
            binding?.txtLoginBtn?.setTextColor(resources.getColor(R.color.white))
            binding?.viewSignUp?.visibility = View.GONE
            binding?.layLogin?.visibility = View.VISIBLE
            binding?.laySignup?.visibility = View.GONE
            // Clear fields for a fresh login attempt
            clearInputs()
        } else {
            binding?.txtSignTitle?.text = "Create an Account"
            binding?.txtLetsStart?.text = "Let’s get started!"
            binding?.txtSignUpBtn?.setTextColor(resources.getColor(R.color.white))
            binding?.viewLogin?.visibility = View.GONE
            binding?.txtLoginBtn?.setTextColor(resources.getColor(R.color.app_color))
            binding?.viewSignUp?.visibility = View.VISIBLE
            binding?.layLogin?.visibility = View.GONE
            binding?.laySignup?.visibility = View.VISIBLE
            // Clear fields for a fresh sign-up attempt
            clearInputs()
        }
    }

    /**
     * Empties all eight text fields of both forms. The safe-call chains make this do nothing when
     * the binding is not yet set.
     */
    fun clearInputs() {
        binding?.etExistingEmail?.text?.clear()
        binding?.etExistingPassword?.text?.clear()
        binding?.etName?.text?.clear()
        binding?.etEmailAddr?.text?.clear()
        binding?.etPasswordCreate?.text?.clear()
        binding?.etPasswordConfirmCreate?.text?.clear()
        binding?.etReferenceCode?.text?.clear()
        binding?.etSelectCountry?.text?.clear()
    }

    /**
     * In sign-up mode back returns to the login form instead of exiting. In login mode, presses at
     * 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the toast again, because the
     * delayed reset has cleared the flag in between.
     */
    override fun onBackPressed() {
        if (!isLoginMode) {
            setLoginMode(true)
        } else {
            if (backPressedOnce) {
                super.onBackPressed()
                return
            }
            this.backPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            // Posted to the main looper so the reset runs on the UI thread, where onBackPressed
            // also reads the flag.
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    /**
     * The tab branches only act when the mode would actually change, so tapping the active tab
     * does not clear the fields.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.txtSignUpBtn -> {
                if (isLoginMode) {
                    setLoginMode(false)
                }
            }

            R.id.txtLoginBtn -> {
                if (!isLoginMode) {
                    setLoginMode(true)
                }
            }

            R.id.txtCountryPicker -> {
                // Builds the picker dialog with a title argument, a style and a
                // NativeAdCountryCallback given this activity and the picker, then shows it under
                // the tag COUNTRY_PICKER; any exception is only printed, so the tap then has no
                // visible effect.
                try {
                    val picker: com.yesterselga.countrypicker.d = com.yesterselga.countrypicker.d()
                    val dialogBundle = Bundle()
                    dialogBundle.putString("dialogTitle", "Select Country")

                    val style: com.yesterselga.countrypicker.j =
                        com.yesterselga.countrypicker.j.DARK
                    com.yesterselga.countrypicker.d.i_3 = style
                    picker.arguments = dialogBundle
                    picker.h_3 = NativeAdCountryCallback(10, this, picker)
                    picker.show(supportFragmentManager, "COUNTRY_PICKER")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.txtForgetPasswordLogin -> {
                val intent = Intent(this, UserForgetPasswordActivityy_PGA::class.java)
                startActivity(intent)
            }

            R.id.imgPasswordConfirmInput -> {
                // Masked state is detected by identity with the singleton from getInstance, the
                // same instance onCreate installs; any other method counts as visible, so the tap
                // masks the field again.
                if (binding?.etPasswordConfirmCreate?.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    binding?.imgConfirmPassword?.setImageResource(R.drawable.pg_icon_password_unlock)
                    binding?.etPasswordConfirmCreate?.transformationMethod = HideReturnsTransformationMethod.getInstance()

                    // Move cursor to the end of the text
                    binding?.etPasswordConfirmCreate?.setSelection(binding?.etPasswordConfirmCreate?.length() ?: 0)
                } else {
                    binding?.imgConfirmPassword?.setImageResource(R.drawable.pg_icon_password_lock)
                    binding?.etPasswordConfirmCreate?.transformationMethod =
                        PasswordTransformationMethod.getInstance()

                    // Move cursor to the end of the text
                    binding?.etPasswordConfirmCreate?.setSelection(binding?.etPasswordConfirmCreate?.length() ?: 0)
                }
            }

            R.id.imgPasswordInput -> {
                // Same toggle as for the confirm field, applied to the create-password field and
                // its own icon.
                if (binding?.etPasswordCreate?.transformationMethod === PasswordTransformationMethod.getInstance()) {
                    binding?.imgPasswordView?.setImageResource(R.drawable.pg_icon_password_unlock)
                    binding?.etPasswordCreate?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()

                    // Move cursor to the end of the text
                    binding?.etPasswordCreate?.setSelection(binding?.etPasswordCreate?.length() ?: 0)
                } else {
                    binding?.imgPasswordView?.setImageResource(R.drawable.pg_icon_password_lock)
                    binding?.etPasswordCreate?.transformationMethod =
                        PasswordTransformationMethod.getInstance()

                    // Move cursor to the end of the text
                    binding?.etPasswordCreate?.setSelection(binding?.etPasswordCreate?.length() ?: 0)
                }
            }


            R.id.btnGo -> {
                // The form that is sent depends on isLoginMode; in both forms the first failed
                // check shows a red snackbar and returns before anything is locked or sent.
                if (isLoginMode) {
                    // Login logic
                    val email = binding?.etExistingEmail?.text.toString().trim { it <= ' ' }
                    val password = binding?.etExistingPassword?.text.toString().trim { it <= ' ' }

                    if (email == "" && password == "") {
                        showSnackbar("Enter details to login")
                        return
                    }
                    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()

                    if (!isEmailValid) {
                        showSnackbar("Enter Valid Email")
                        return
                    }
                    if (email == "") {
                        showSnackbar("Enter email to login")
                        return
                    }
                    if (password == "") {
                        showSnackbar("Enter your password")
                        return
                    }

                    // Disabling these controls keeps a second tap from sending a duplicate request
                    // while the loader replaces the go image.
                    binding?.txtCountryPicker?.isClickable = false
                    binding?.txtLoginBtn?.isClickable = false
                    binding?.txtForgetPasswordLogin?.isClickable = false
                    binding?.btnGo?.isClickable = false

                    binding?.goImage?.visibility = View.GONE
                    binding?.lottieLoader?.visibility = View.VISIBLE

                    // The keyboard is hidden only when some view has focus, using that view's
                    // window token.
                    val view = this.currentFocus
                    if (view != null) {
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }

                    // The body holds a fixed app_id of "7", the trimmed credentials and the
                    // Firebase token captured earlier; AppState.token goes as the second argument
                    // to login.
                    val map = HashMap<String, String>()
                    map["app_id"] = "7"
                    map["password"] = password
                    map["email"] = email
                    map["device_token"] = deviceToken
                    RetrofitServiceFactory.createPrimaryService().login(map, AppState.token)
                        .enqueue(LoginResponseCallback(this))
                } else {
                    // Sign-Up logic
                    val name = binding?.etName?.text.toString().trim { it <= ' ' }
                    val country = binding?.etSelectCountry?.text.toString().trim { it <= ' ' }
                    val email = binding?.etEmailAddr?.text.toString().trim { it <= ' ' }
                    val password = binding?.etPasswordCreate?.text.toString().trim { it <= ' ' }
                    val confirmPassword = binding?.etPasswordConfirmCreate?.text.toString().trim { it <= ' ' }
                    val reference = binding?.etReferenceCode?.text.toString().trim { it <= ' ' }

                    // ANDROID_ID falls back to an empty string when the lookup returns null;
                    // sign-up sends this value as device_token, while login sends the Firebase
                    // token.
                    val androidId = Settings.Secure.getString(
                        this.contentResolver, Settings.Secure.ANDROID_ID
                    ) ?: ""


                    if (name == "") {
                        showSnackbar("Please Enter FullName")
                        return
                    }

                    if (email == "") {
                        showSnackbar("Please Enter email to create account")
                        return
                    }

                    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    if (!isEmailValid) {
                        showSnackbar("Enter Valid Email")
                        return
                    }

                    // The literal "Country" counts as no selection, the same as an empty field.
                    if (country == "" || country == "Country") {
                        showSnackbar("Please Select your Country")
                        return
                    }
                    if (password == "") {
                        showSnackbar("Please Create your password")
                        return
                    }
                    if (confirmPassword == "") {
                        showSnackbar("Please Create your confirm password")
                        return
                    }
                    // Both values were trimmed first, so "abc " and "abc" count as equal.
                    if (confirmPassword != password) {
                        showSnackbar("Please Both Password are not equal.")
                        return
                    }


                    // Sign-up locks its own tab, the country picker and the go button; the login
                    // tab is not locked here.
                    binding?.goImage?.visibility = View.GONE
                    binding?.lottieLoader?.visibility = View.VISIBLE
                    binding?.txtSignUpBtn?.isClickable = false
                    binding?.txtCountryPicker?.isClickable = false
                    binding?.btnGo?.isClickable = false

                    val view = this.currentFocus
                    if (view != null) {
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }

                    // The same full name is sent as both first_name and last_name, and
                    // referral_code is sent even when empty since no check covers it.
                    val map = HashMap<String, String>()
                    map["first_name"] = name
                    map["last_name"] = name
                    map["email"] = email
                    map["password"] = password
                    map["password_confirmation"] = confirmPassword
                    map["country"] = country
                    map["referral_code"] = reference
                    map["app_id"] = "7"
                    map["device_token"] = androidId

                    // SignupCallback receives this activity, so it can reach the binding and the
                    // locked controls when the response arrives.
                    RetrofitServiceFactory.createPrimaryService().signUp(map, AppState.token)
                        .enqueue(SignupCallback(this))
                }
            }

            R.id.imgPasswordInputLogin -> {

                // Same toggle for the login password field, which onCreate does not mask itself,
                // so its first state comes from the layout.
                if (binding?.etExistingPassword?.transformationMethod === PasswordTransformationMethod.getInstance()) {
                    binding?.imgPasswordExistingView?.setImageResource(R.drawable.pg_icon_password_unlock)
                    binding?.etExistingPassword?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    // Move cursor to the end of the text
                    binding?.etExistingPassword?.setSelection(
                        binding?.etExistingPassword?.length() ?: 0
                    )
                } else {
                    binding?.imgPasswordExistingView?.setImageResource(R.drawable.pg_icon_password_lock)
                    binding?.etExistingPassword?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    // Move cursor to the end of the text
                    binding?.etExistingPassword?.setSelection(
                        binding?.etExistingPassword?.length() ?: 0
                    )
                }
            }
        }
    }



    /**
     * Needs the binding set, since the !! throws before onCreate has run. Builds a short red
     * snackbar with white text on containerLayout and hides the keyboard through that view's
     * window token before showing it; colours are read through applicationContext.
     */
    fun showSnackbar(message: String) {
        val view: View = binding!!.containerLayout

        val snackbar : Snackbar = Snackbar.make(view,message, Snackbar.LENGTH_SHORT)
        val color: Int = applicationContext.resources.getColor(R.color.red)
        val textColor: Int = applicationContext.resources.getColor(R.color.white)

        snackbar.setBackgroundTint(color)
        snackbar.setTextColor(textColor)

        val imm =
            applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.containerLayout?.windowToken, 0);

        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any line below, since they all act on its views.
        this.binding = DataBindingUtil.setContentView<BaseSignUpBinding>(this, R.layout.activity_pga_first_screen)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(true, this)

        // The loader animation is loaded and started here, so it is already running whenever a
        // request makes the loader visible.
        binding?.lottieLoader?.cancelAnimation()
        binding?.lottieLoader?.setAnimation(R.raw.loader)
        binding?.lottieLoader?.playAnimation()

        // Both create-password fields start masked with the singleton that the visibility toggles
        // compare against.
        binding?.etPasswordCreate?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.etPasswordCreate?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.etPasswordConfirmCreate?.transformationMethod =
            PasswordTransformationMethod.getInstance()
        try {
            // The token arrives asynchronously and is kept only when non-empty; the try covers
            // only exceptions thrown while requesting it, not a failed token task.
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                if (it != null && it.isNotEmpty()) {
                    deviceToken = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // onClick dispatches on the ids of these registered views, so a control only reacts once
        // it is registered here.
        binding?.txtSignUpBtn?.setOnClickListener(this)
        binding?.txtLoginBtn?.setOnClickListener(this)

        binding?.txtCountryPicker?.setOnClickListener(this)
        binding?.txtForgetPasswordLogin?.setOnClickListener(this)
        binding?.imgPasswordExistingView?.setOnClickListener(this)
        binding?.btnGo?.setOnClickListener(this)
        binding?.imgPasswordView?.setOnClickListener(this)
        binding?.imgConfirmPassword?.setOnClickListener(this)
    }
}
