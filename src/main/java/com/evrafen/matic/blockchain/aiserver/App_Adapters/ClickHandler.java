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
import com.evrafen.matic.blockchain.aiserver.R;
import com.jalrera.ads.qurekaAds.RouterClickListener;

/**
 * One listener serves two actions, chosen by type. The three objects are cast per type on click,
 * so passing the wrong kinds throws ClassCastException only when the view is tapped.
 */
public final class ClickHandler implements View.OnClickListener {

    // Selects which click action onClick performs
    public final int type;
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
            // Type 0 expects a ChatMessageAdapter as target, an image URL as payload and request
            // options as extra. It opens the image full-screen in a cancellable dialog.
            case 0:
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                String url = (String) payload;
                CircularProgressDrawable options = (CircularProgressDrawable) extra;
                final Dialog nagDialog = new Dialog(adapter.activity);
                nagDialog.setContentView(R.layout.image_dialog);
                nagDialog.setCancelable(true);
                nagDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
                // The dialog window fills both width and height.
                nagDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView imageView = nagDialog.findViewById(R.id.closeDialog);
                final SubsamplingScaleImageView imageView2 = nagDialog.findViewById(R.id.preview_image);
                Activity activity = adapter.activity;
                // The URL is loaded as a Bitmap, so the zoomable view receives a decoded bitmap
                // rather than a drawable.
                Glide.with(activity).asBitmap().load(url).centerCrop().placeholder(options)
                        .into(new ChatMessageAdapter.ZoomableBitmapTargetAlt(imageView2));
                // The close icon's listener gets the dialog with code 16.
                imageView.setOnClickListener(new RouterClickListener(nagDialog, 16));
                nagDialog.show();
                return;


            default:
                // All other types expect a UPI view holder as target, its adapter as payload and
                // the app info as extra.
                com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppAdapter.UpiViewHolder holder = (com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppAdapter.UpiViewHolder) target;
                com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppAdapter apiadapter= (com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppAdapter) payload;
                com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppInfo appUpi = (com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppInfo) extra;

                // The position is -1 while the holder is not bound to an adapter position. The
                // check below ignores taps in that state.
                int position = holder.getAdapterPosition();
                com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity.UpiAppAdapter.OnAppSelectedListener listener = apiadapter.listener;
                if (listener != null && position >= 0) {
                    listener.onAppSelected(appUpi.packageName);
                    Log.i("ContentValues", "onClick:789 ");
                    // Stores the chosen label, then rebinds every row so each one can reflect the
                    // new selection.
                    apiadapter.selectedLabel = appUpi.appLabel;
                    apiadapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
