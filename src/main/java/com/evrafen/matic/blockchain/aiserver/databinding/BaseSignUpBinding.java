/*
 * Abstract data binding that exposes twenty-five views of a combined login and sign-up layout as
 * public final fields, each set once by the constructor. A subclass maps the views and passes them
 * in, so the argument order here must match the order of its super call exactly. Many fields are
 * named differently from the constructor arguments that fill them.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseSignUpBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ConstraintLayout btnGo;

  /**
   * Filled from the imgGo argument.
   */
  public final ImageView goImage;

  /**
   * Filled from imgPasswordConfirmInput; imgPasswordView comes from imgPasswordInput and
   * imgPasswordExistingView from imgPasswordInputLogin.
   */
  public final ImageView imgConfirmPassword;

  public final ImageView imgPasswordView;

  public final ImageView imgPasswordExistingView;

  public final LinearLayout layLogin;

  public final LinearLayout laySignup;

  public final LottieAnimationView lottieLoader;

  /**
   * Filled from txtCountryName, so it is typed EditText even though the argument name starts with
   * txt.
   */
  public final EditText etSelectCountry;

  /**
   * Held as a plain View, so a caller that needs a subtype must cast it.
   */
  public final View txtCountryPicker;

  /**
   * Filled from txtDescription.
   */
  public final TextView txtLetsStart;

  /**
   * Filled from txtEmailInput; etExistingEmail comes from txtEmailInputLogin.
   */
  public final EditText etEmailAddr;

  public final EditText etExistingEmail;

  public final TextView txtForgetPasswordLogin;

  /**
   * Filled from txtFullNameInput.
   */
  public final EditText etName;

  public final TextView txtLoginBtn;

  /**
   * Filled from txtPasswordConfirmInput; the next two fields come from txtPasswordInput and
   * txtPasswordInputLogin.
   */
  public final EditText etPasswordConfirmCreate;

  public final EditText etPasswordCreate;

  public final EditText etExistingPassword;

  /**
   * Filled from txtReferralCode.
   */
  public final EditText etReferenceCode;

  public final TextView txtSignUpBtn;

  /**
   * Filled from txtWelcome.
   */
  public final TextView txtSignTitle;

  public final View viewLogin;

  public final View viewSignUp;

  public BaseSignUpBinding(View root,
      ConstraintLayout containerLayout, ConstraintLayout btnGo, ImageView imgGo,
      ImageView imgPasswordConfirmInput, ImageView imgPasswordInput,
      ImageView imgPasswordInputLogin, LinearLayout layLogin, LinearLayout laySignup,
      LottieAnimationView loader, EditText txtCountryName, View txtCountryPicker,
      TextView txtDescription, EditText txtEmailInput, EditText txtEmailInputLogin,
      TextView txtForgetPasswordLogin, EditText txtFullNameInput, TextView txtLoginBtn,
      EditText txtPasswordConfirmInput, EditText txtPasswordInput, EditText txtPasswordInputLogin,
      EditText txtReferralCode, TextView txtSignUpBtn, TextView txtWelcome, View viewLogin,
      View viewSignUp) {
    // No binding component and zero locally observed fields are passed to ViewDataBinding.
    super(null, root, 0);
    this.containerLayout = containerLayout;
    this.btnGo = btnGo;
    this.goImage = imgGo;
    this.imgConfirmPassword = imgPasswordConfirmInput;
    this.imgPasswordView = imgPasswordInput;
    this.imgPasswordExistingView = imgPasswordInputLogin;
    this.layLogin = layLogin;
    this.laySignup = laySignup;
    this.lottieLoader = loader;
    this.etSelectCountry = txtCountryName;
    this.txtCountryPicker = txtCountryPicker;
    this.txtLetsStart = txtDescription;
    this.etEmailAddr = txtEmailInput;
    this.etExistingEmail = txtEmailInputLogin;
    this.txtForgetPasswordLogin = txtForgetPasswordLogin;
    this.etName = txtFullNameInput;
    this.txtLoginBtn = txtLoginBtn;
    this.etPasswordConfirmCreate = txtPasswordConfirmInput;
    this.etPasswordCreate = txtPasswordInput;
    this.etExistingPassword = txtPasswordInputLogin;
    this.etReferenceCode = txtReferralCode;
    this.txtSignUpBtn = txtSignUpBtn;
    this.txtSignTitle = txtWelcome;
    this.viewLogin = viewLogin;
    this.viewSignUp = viewSignUp;
  }
}
