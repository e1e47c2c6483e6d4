package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The constructor takes all fields positionally. Many share a type (eight EditText, four
 * ImageView), so arguments passed in the wrong order still compile and bind the wrong views.
 */
public abstract class BaseSignUpBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView imgGo;

  public final ImageView imgPasswordConfirmInput;

  public final ImageView imgPasswordInput;

  public final ImageView imgPasswordInputLogin;

  public final LinearLayout layLogin;

  public final LinearLayout laySignup;

  public final LottieAnimationView loader;

  public final EditText txtCountryName;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  public final View txtCountryPicker;

  public final TextView txtDescription;

  public final EditText txtEmailInput;

  public final EditText txtEmailInputLogin;

  public final TextView txtForgetPasswordLogin;

  public final EditText txtFullNameInput;

  public final TextView txtLoginBtn;

  public final EditText txtPasswordConfirmInput;

  public final EditText txtPasswordInput;

  public final EditText txtPasswordInputLogin;

  public final EditText txtReferralCode;

  public final TextView txtSignUpBtn;

  public final TextView txtWelcome;

  public final View viewLogin;

  public final View viewSignUp;

  /**
   * Parameter order is the contract that subclasses follow argument by argument. Reordering these
   * parameters silently rebinds any call site that is not updated to match.
   */
  public BaseSignUpBinding(View root,
      ConstraintLayout containerLayout, ConstraintLayout rootLayout, ImageView imgGo,
      ImageView imgPasswordConfirmInput, ImageView imgPasswordInput,
      ImageView imgPasswordInputLogin, LinearLayout layLogin, LinearLayout laySignup,
      LottieAnimationView loader, EditText txtCountryName, View txtCountryPicker,
      TextView txtDescription, EditText txtEmailInput, EditText txtEmailInputLogin,
      TextView txtForgetPasswordLogin, EditText txtFullNameInput, TextView txtLoginBtn,
      EditText txtPasswordConfirmInput, EditText txtPasswordInput, EditText txtPasswordInputLogin,
      EditText txtReferralCode, TextView txtSignUpBtn, TextView txtWelcome, View viewLogin,
      View viewSignUp) {
    super(null, root, 0);
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.imgGo = imgGo;
    this.imgPasswordConfirmInput = imgPasswordConfirmInput;
    this.imgPasswordInput = imgPasswordInput;
    this.imgPasswordInputLogin = imgPasswordInputLogin;
    this.layLogin = layLogin;
    this.laySignup = laySignup;
    this.loader = loader;
    this.txtCountryName = txtCountryName;
    this.txtCountryPicker = txtCountryPicker;
    this.txtDescription = txtDescription;
    this.txtEmailInput = txtEmailInput;
    this.txtEmailInputLogin = txtEmailInputLogin;
    this.txtForgetPasswordLogin = txtForgetPasswordLogin;
    this.txtFullNameInput = txtFullNameInput;
    this.txtLoginBtn = txtLoginBtn;
    this.txtPasswordConfirmInput = txtPasswordConfirmInput;
    this.txtPasswordInput = txtPasswordInput;
    this.txtPasswordInputLogin = txtPasswordInputLogin;
    this.txtReferralCode = txtReferralCode;
    this.txtSignUpBtn = txtSignUpBtn;
    this.txtWelcome = txtWelcome;
    this.viewLogin = viewLogin;
    this.viewSignUp = viewSignUp;
  }
}
