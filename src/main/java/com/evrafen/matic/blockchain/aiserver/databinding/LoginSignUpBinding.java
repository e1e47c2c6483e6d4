/*
 * Concrete binding for the login and sign-up layout. The static table gives each of thirty-six
 * view ids a slot from 1 to 36. The public constructor has ViewDataBinding.mapBindings fill a
 * thirty-seven-entry array whose slot 0 is the root, and the private constructor casts those slots
 * into BaseSignUpBinding's fields. Nothing is bound or observed, so the dirty flags only record
 * whether executeBindings has run since construction or since invalidateAll.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evrafen.matic.blockchain.aiserver.R;

public final class LoginSignUpBinding extends BaseSignUpBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1. The constructor sets it to 1, and executeBindings() clears it to 0.
   */
  public long mDirtyFlags = -1L;


  static {
    // Slot 1 becomes containerLayout in the base class; the root in slot 0 is not kept as a field.
    sViewsWithIds.put(R.id.LayForRoot, 1);
    sViewsWithIds.put(R.id.txtWelcome, 2);
    sViewsWithIds.put(R.id.txtDescription, 3);
    sViewsWithIds.put(R.id.constraintLayout5, 4);
    sViewsWithIds.put(R.id.linearLayout4, 5);
    sViewsWithIds.put(R.id.txtLoginBtn, 6);
    sViewsWithIds.put(R.id.viewLogin, 7);
    sViewsWithIds.put(R.id.txtSignUpBtn, 8);
    sViewsWithIds.put(R.id.viewSignUp, 9);
    sViewsWithIds.put(R.id.lay_login, 10);
    sViewsWithIds.put(R.id.imgEmailInputLogin, 11);
    sViewsWithIds.put(R.id.txtEmailInputLogin, 12);
    sViewsWithIds.put(R.id.imagePasswordInputLogin, 13);
    sViewsWithIds.put(R.id.txtPasswordInputLogin, 14);
    sViewsWithIds.put(R.id.imgPasswordInputLogin, 15);
    sViewsWithIds.put(R.id.txtForgetPasswordLogin, 16);
    sViewsWithIds.put(R.id.lay_signup, 17);
    sViewsWithIds.put(R.id.imgFullNameInput, 18);
    sViewsWithIds.put(R.id.txtFullNameInput, 19);
    sViewsWithIds.put(R.id.imgEmailInput, 20);
    sViewsWithIds.put(R.id.txtEmailInput, 21);
    sViewsWithIds.put(R.id.imageCountryName, 22);
    // Example: txtCountryName maps to slot 23, which is cast to EditText and stored as
    // etSelectCountry.
    sViewsWithIds.put(R.id.txtCountryName, 23);
    sViewsWithIds.put(R.id.imgCountryName, 24);
    sViewsWithIds.put(R.id.txtCountryPicker, 25);
    sViewsWithIds.put(R.id.imagePasswordInput, 26);
    sViewsWithIds.put(R.id.txtPasswordInput, 27);
    sViewsWithIds.put(R.id.imgPasswordInput, 28);
    sViewsWithIds.put(R.id.imagePasswordConfirmInput, 29);
    sViewsWithIds.put(R.id.txtPasswordConfirmInput, 30);
    sViewsWithIds.put(R.id.imgPasswordConfirmInput, 31);
    sViewsWithIds.put(R.id.imgReferralCode, 32);
    sViewsWithIds.put(R.id.txtReferralCode, 33);
    sViewsWithIds.put(R.id.btnGo, 34);
    sViewsWithIds.put(R.id.imgGo, 35);
    sViewsWithIds.put(R.id.loader, 36);
  }

  public LoginSignUpBinding(View root) {
    // 37 is one more than the highest slot, 36, which leaves index 0 for the root.
    this(root, ViewDataBinding.mapBindings(null, root, 37, null, sViewsWithIds));
  }

  // the bound views are mapped before the super call, so they arrive through this constructor
  private LoginSignUpBinding(View root, Object[] bindings) {
    // Arguments follow BaseSignUpBinding's parameter order, not slot order; a layout view whose
    // type differs from its cast throws ClassCastException here.
    super(root
        , (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[34], (ImageView) bindings[35]
        , (ImageView) bindings[31], (ImageView) bindings[28], (ImageView) bindings[15], (LinearLayout) bindings[10]
        , (LinearLayout) bindings[17], (LottieAnimationView) bindings[36], (EditText) bindings[23], (View) bindings[25], (TextView) bindings[3], (EditText) bindings[21]
        , (EditText) bindings[12], (TextView) bindings[16], (EditText) bindings[19], (TextView) bindings[6]
        , (EditText) bindings[30], (EditText) bindings[27], (EditText) bindings[14], (EditText) bindings[33], (TextView) bindings[8]
        , (TextView) bindings[2], (View) bindings[7], (View) bindings[9]);
    // The eleven views not passed to the base are cast into locals and then dropped, so their
    // types are still checked.
    ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[4];
    ImageView imageCountryName = (ImageView) bindings[22];
    ImageView imagePasswordConfirmInput = (ImageView) bindings[29];
    ImageView imagePasswordInput = (ImageView) bindings[26];
    ImageView imagePasswordInputLogin = (ImageView) bindings[13];
    ImageView imgCountryName = (ImageView) bindings[24];
    ImageView imgEmailInput = (ImageView) bindings[20];
    ImageView imgEmailInputLogin = (ImageView) bindings[11];
    ImageView imgFullNameInput = (ImageView) bindings[18];
    ImageView imgReferralCode = (ImageView) bindings[32];
    LinearLayout linearLayout4 = (LinearLayout) bindings[5];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding under the dataBinding tag on the root, after the line above cleared the
    // tag of the view in slot 0, so the binding can be looked up from the root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized(this) {
      // Leaves one flag set so hasPendingBindings() reports pending work until executeBindings() runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, so -1, 1 or any other nonzero value reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only the flags are cleared; no view values are set here.
      this.mDirtyFlags = 0;
    }
  }

  /**
   * invalidateAll sets the flag again and asks for a rebind; setVariable rejects every variable
   * id, and onFieldChange ignores every change.
   */
  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
