/*
 * One listener class serves two attachment controls on the support screen, told apart by the mode
 * fixed at construction. It reaches the activity's views and encoded image through the activity
 * reference it holds. A picked image is delivered back to the activity's onActivityResult under
 * request code 1001.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

// Mode 0 clears the current attachment; any other mode opens the image picker.
public final class CustomerSupportClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomerSupportActivity_PGA activity;

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                // Each view is null-checked, so a click before the activity has bound its views
                // changes nothing and does not throw.
                View placeholderView = activity.imageLayout;
                if (placeholderView != null) {
                    placeholderView.setVisibility(View.GONE);
                }

                View contentView = activity.uploadButton;
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }

                // encodedImage is reset to an empty string, not to null.
                activity.setEncodedImage("");
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Code 1001 is how the activity's result handler tells this pick apart from other
                // results.
                activity.startActivityForResult(intent, 1001);
                return;
        }
    }

    public CustomerSupportClickListener(CustomerSupportActivity_PGA activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
