/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open the home
 * screen when tapped. onMessageReceived reads the title and body from the message's notification
 * payload. It builds a high-priority, auto-cancelling notification on the channel id returned by
 * ensureNotificationChannel and posts it under a fixed id. ensureNotificationChannel is static, so
 * other code holding any Context can register the same channel; it runs before the builder is
 * created because its return value is the builder's channel id. onNewToken only logs the refreshed
 * registration token.
 */
package com.evrafen.matic.blockchain.aiserver.App_Reminder_Fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Service to receive and show Notifications sent in push-notification event sent by Firebase when some message is sent by server.
 */
public final class FirebaseMessagingNotification_PGA extends FirebaseMessagingService
{
    /**
     * Decoded again from the launcher icon on every received message; it stays null if the
     * resource can't be decoded as a bitmap, which is why setLargeIcon is guarded.
     */
    public Bitmap largeIcon;

    @Override
    public final void onNewToken(@NonNull String refreshedToken)
    {
        super.onNewToken(refreshedToken);
        /* Printing Token in Log for Debug Purpose. */
        Log.d("FirebaseMessagingNotification_PGA", "onNewToken: refreshedToken:  " + refreshedToken);
    }

    /**
     * Called as soon as we receive new notification from server.
     * Shows the received notification in the notification tray.
     */
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage)
    {
        Log.i("FirebaseMessagingNotification_PGA", "onMessageReceived: ");
        largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Log.d("FirebaseMessagingNotification_PGA", "MessageData -> " + remoteMessage.getData());
        // Messages without a notification payload, or with one that has no body, are only logged
        // and never shown; a null title is still passed through to the builder.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null)
        {
            String notificationTitle = remoteMessage.getNotification().getTitle();
            String notificationBody = remoteMessage.getNotification().getBody();
            Log.d("FirebaseMessagingNotification_PGA", "Notification Message Title " + notificationTitle);
            Log.d("FirebaseMessagingNotification_PGA", "Notification Message Body: " + notificationBody);
            try
            {
                Log.e("FirebaseMessagingNotification_PGA", "sendNotification()");
                Intent intent = new Intent(this, HomeActivity_PGA.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, so
                // that branch passes the mutability flag instead of FLAG_UPDATE_CURRENT; request
                // code 0 and the same intent are used for every push.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
                }
                else
                {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // On Android 8 and later a service is never an Activity, so the channel is created
                // here and its id returned; below Android 8 this is null and the builder ignores
                // it.
                String channelId = FirebaseMessagingNotification_PGA.ensureNotificationChannel(FirebaseMessagingNotification_PGA.this);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setContentTitle(notificationTitle);
                notificationBuilder.setContentText(notificationBody);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(notificationBody);
                notificationBuilder.setStyle(style);
                /* Small notification icon resource */
                notificationBuilder.setSmallIcon(R.drawable.applogo);
                /* This is to display your small icon in colors */
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.transparent_color));
                notificationBuilder.setAutoCancel(true);
                long[] pattern = {1000, 1000};
                notificationBuilder.setVibrate(pattern);
                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setContentIntent(pendingIntent);
                if (largeIcon != null)
                {
                    notificationBuilder.setLargeIcon(largeIcon);
                }
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Because the id is always 0, each new push replaces the notification still
                // showing instead of stacking beside it.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
            }
            catch (Exception e)
            {
                // Any failure while building or posting is printed and reported to Crashlytics,
                // and that message is dropped without a notification.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Registers the channel whose id comes from the default_notification_channel_id string
     * resource and returns that id; it returns null below Android 8 or for a destroyed or
     * finishing Activity, so callers must accept null.
     */
    public static String ensureNotificationChannel(@NonNull Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            boolean isValidContext = true;
            // The channel is only created if the context is not a destroyed or finishing Activity.
            if (context instanceof Activity)
            {
                Activity activity = (Activity) context;
                isValidContext = !activity.isDestroyed() && !activity.isFinishing();
            }

            if (isValidContext)
            {
                String channelId = context.getString(R.string.default_notification_channel_id);
                // On Android 8 and later this channel importance governs how notifications behave;
                // the builders' PRIORITY_HIGH only applies to older versions.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Application_name", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Application_name Alert");
                channel.enableVibration(true);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(channel);
                Log.i("FirebaseMessagingNotification_PGA", "createNotificationChannel: " + channelId);
                return channelId;
            }
        }

        return null;
    }
}
