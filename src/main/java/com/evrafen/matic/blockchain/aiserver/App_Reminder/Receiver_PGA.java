package com.evrafen.matic.blockchain.aiserver.App_Reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Broadcast Receiver that receives Broadcast set by Alarm Manager once the alarm gets triggered.
 * This call simply creates a Notification with our message and ringtone.
 * The message is provided in the Intent object that's coming into this class while receiving broadcast.
 */
public final class Receiver_PGA extends BroadcastReceiver
{
    /**
     * Builds and shows one reminder notification from the alarm's "msg" extra; if the extra is
     * missing, the ticker and text are null and only the title shows.
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        /* Fetching Back Intent data sent by us i.e. Message and time of broadcast trigger */
        String messageToSend = intent.getStringExtra("msg");
        intent.getLongExtra("time", 0);

        try
        {
            /* Creating Intent to open Next Activity i.e. HomeActivity */
            Intent intentNotification = new Intent(context, HomeActivity_PGA.class);
            // CLEAR_TOP reuses an existing HomeActivity_PGA in the task instead of stacking a
            // second copy on top of it.
            intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            /* Creating Notification Manager */
            String NOTIFICATION_CHANNEL_ID = "com.evrafen.matic.blockchain.aiserver_reminder";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The millisecond clock cast to int keeps only the low 32 bits and may be negative,
            // which is still a valid id. Each reminder gets its own id so it doesn't replace an
            // earlier one, but two broadcasts in the same millisecond share an id and the second
            // replaces the first.
            int notificationId = (int) System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                String name = "Reminder";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                // Creating a channel that already exists does not raise its importance or undo
                // settings the user has changed, so running this on every broadcast is harmless.
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(mChannel);
            }
            /* Creating Icon to show in Notification as Logo */
            Resources res = context.getResources();
            Bitmap largeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);

            /* Creating Notification */
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            builder.setTicker(messageToSend);
            builder.setContentTitle("Your Polygon Mining Session Ended \uD83E\uDD11");
            builder.setContentText(messageToSend);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(largeIcon);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            long[] pattern = {1000, 1000};
            builder.setVibrate(pattern);
            // This later setSound call replaces the one above, so the system default notification
            // URI is the sound used.
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            // Priority only matters below Android O; from O on, the channel's IMPORTANCE_HIGH
            // decides.
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            /* This is to display your small icon in colors */
            builder.setColor(context.getResources().getColor(R.color.transparent_color));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            /* Creating On Tap Intent for Opening Next Activity when user taps on provided notification */
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(intentNotification);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                // From Android S a PendingIntent must state its mutability. Request code 0 with
                // the same target intent means every reminder shares one PendingIntent.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_MUTABLE);
                builder.setContentIntent(resultPendingIntent);
            }
            else
            {
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(resultPendingIntent);
            }

            /* Showing Notification over System's Notification Bar */
            notificationManager.notify(notificationId, builder.build());
        }
        catch (Exception e)
        {
            // Any failure is only logged and reported, so the broadcast still completes, just
            // without a notification.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
