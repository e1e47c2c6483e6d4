/*
 * Holds the forget-password screen's views: a back button, a go image, a Lottie loader, a
 * send-link button and an email field. They are set once from the constructor, and no data is
 * observed.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_pga_user_forget_password; ActivityPgaUserForgetPasswordBindingImpl hands them in.
 */
public abstract class ActivityPgaUserForgetPasswordBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView goImage;
    public final LottieAnimationView loaderAnimation;
    public final ConstraintLayout sendResetLinkButton;
    public final EditText emailInput;

    public ActivityPgaUserForgetPasswordBinding(View root, ImageView btnLoginBack, ImageView imgGo,
            LottieAnimationView loader, ConstraintLayout sendPasswordResetLinkBtn,
            EditText txtEmailInput) {
        super(null, root, 0);
        // Parameter names differ from the fields: btnLoginBack fills backButton, imgGo fills
        // goImage, loader fills loaderAnimation, sendPasswordResetLinkBtn fills
        // sendResetLinkButton and txtEmailInput fills emailInput.
        this.backButton = btnLoginBack;
        this.goImage = imgGo;
        this.loaderAnimation = loader;
        this.sendResetLinkButton = sendPasswordResetLinkBtn;
        this.emailInput = txtEmailInput;
    }
}
