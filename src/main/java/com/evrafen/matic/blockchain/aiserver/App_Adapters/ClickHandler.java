/*
 * A single click listener that branches on type. Type 0 opens a full-screen, cancelable dialog
 * that loads an image URL with Glide into a zoomable view and wires up a close button. Every other
 * value handles a tap on a UPI app row: it passes the app's package name to the adapter's listener
 * and marks that app as selected. The three Object fields are cast by type only when the click
 * happens, so the constructor arguments must match the branch chosen.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppInfo;
import com.evrafen.matic.blockchain.aiserver.R;
import com.jalrera.ads.qurekaAds.RouterClickListener;

public final class ClickHandler implements View.OnClickListener {

    // Selects which click action onClick performs
    public final int type;
    /**
     * For type 0 these three fields hold the ChatMessageAdapter, the image URL String and the
     * placeholder drawable. For any other type they hold the UpiViewHolder, the UpiAppAdapter and
     * the UpiAppInfo. A mismatch only shows up as a ClassCastException at click time.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ClickHandler(int type, Object target, Object payload, Object extra) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                String url = (String) payload;
                CircularProgressDrawable placeholder = (CircularProgressDrawable) extra;
                final Dialog imageDialog = new Dialog(adapter.activity);
                imageDialog.setContentView(R.layout.image_dialog);
                imageDialog.setCancelable(true);
                imageDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
                // The dialog window fills both width and height.
                imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView closeButton = imageDialog.findViewById(R.id.closeDialog);
                final SubsamplingScaleImageView previewImage = imageDialog.findViewById(R.id.preview_image);
                Activity activity = adapter.activity;
                // The placeholder shows while the bitmap loads, and the bitmap then goes to a
                // target that wraps the zoomable preview view.
                Glide.with(activity).asBitmap().load(url).centerCrop().placeholder(placeholder)
                        .into(new ChatMessageAdapter.ZoomableBitmapTargetAlt(previewImage));
                closeButton.setOnClickListener(new RouterClickListener(imageDialog, 16));
                imageDialog.show();
                return;


            default:
                UpiAppAdapter.UpiViewHolder holder = (UpiAppAdapter.UpiViewHolder) target;
                UpiAppAdapter upiAdapter = (UpiAppAdapter) payload;
                UpiAppInfo app = (UpiAppInfo) extra;

                // getAdapterPosition returns -1 while the holder has no bound position, such as
                // during a layout pass, so the check below drops those taps.
                int position = holder.getAdapterPosition();
                UpiAppAdapter.OnAppSelectedListener listener = upiAdapter.listener;
                if (listener != null && position >= 0) {
                    listener.onAppSelected(app.packageName);
                    Log.i("ContentValues", "onClick:789 ");
                    upiAdapter.selectedLabel = app.appLabel;
                    // Rebinds every row so each can reflect the new selectedLabel.
                    upiAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
