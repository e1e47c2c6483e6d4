/*
 * Holds the views of a screen with a progress bar, back button, tag image, title and web view as
 * final fields. A subclass passes these views to the constructor, which sets each field once.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pga_user_privacy_policy_and_term_and_conditions; WebViewBinding hands them in.
 */
public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    public final ProgressBar loadingView;
    public final ImageView btnBack;
    public final ImageView imageTag;
    public final TextView titleText;
    public final WebView webView;

    /**
     * The parameter names differ from the fields: WebViewProgressBar is stored as loadingView and
     * title as titleText.
     */
    public PrivacyPolicyBinding(View root, ProgressBar WebViewProgressBar, View bannerAdView,
            ImageView btnBack, ImageView imageTag, TextView title, WebView webView) {
        // Passes no binding component and zero local observable fields, since this binding
        // observes nothing.
        super(null, root, 0);
        this.loadingView = WebViewProgressBar;
        this.btnBack = btnBack;
        this.imageTag = imageTag;
        this.titleText = title;
        this.webView = webView;
    }
}
