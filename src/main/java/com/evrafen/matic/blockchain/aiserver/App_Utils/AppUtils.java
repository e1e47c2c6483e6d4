/*
 * Static Android helpers with no state of their own. They open a link in an external app, open the
 * web URL from stored app settings in a Custom Tab, schedule a one-shot alarm broadcast to
 * Receiver_PGA, and format an error report string. openInChromeTab reads settings through
 * SharedPreferencesManager.instance, creating that instance first if it is null.
 */
package com.evrafen.matic.blockchain.aiserver.App_Utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.evrafen.matic.blockchain.aiserver.App_Reminder.Receiver_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppHandleJson;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.R;

import kotlin.text.StringsKt;

public final class AppUtils {

  public static void openUrl(Activity context, String url) {
    Uri uri = Uri.parse(StringsKt.startsWith(url, "https://", false) || StringsKt.startsWith(url, "http://", false) ? url : "http://" + url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Picks between a Chrome-bound Custom Tab and a plain one. The URL comes from the stored
   * setting's appHandleJson.webUrl, not from a parameter.
   */
  public static void openInChromeTab(Activity activity) {
    try {
      PackageManager pm = activity.getPackageManager();
      boolean isInstalled = isChromePackageInstalled(pm);
      if (isInstalled) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Sets the toolbar color of the tab in both branches.
        builder.setToolbarColor(Color.parseColor("#102733"));
        CustomTabsIntent cti = builder.build();
        // Binds the tab to the Chrome package, which the check above found installed.
        cti.intent.setPackage("com.android.chrome");
        // NEW_TASK lets the tab start outside the caller's task stack.
        cti.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (SharedPreferencesManager.instance == null) {
          SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        // Stays null when no setting or no appHandleJson is stored, and the launch below then runs
        // with that value.
        String webUrl = null;
        AppSettingData data = SharedPreferencesManager.instance.getAppSetting();
        if (data != null) {
          AppHandleJson appHandleJson = data.appHandleJson;
          if (appHandleJson != null) {
            webUrl = appHandleJson.webUrl;
          }
        }
        cti.launchUrl(activity, Uri.parse(webUrl));
      } else {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor("#102733"));
        CustomTabsIntent cti = builder.build();
        cti.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (SharedPreferencesManager.instance == null) {
          SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        String webUrl = null;
        AppSettingData data = SharedPreferencesManager.instance.getAppSetting();
        if (data != null) {
          AppHandleJson appHandleJson = data.appHandleJson;
          if (appHandleJson != null) {
            webUrl = appHandleJson.webUrl;
          }
        }
        cti.launchUrl(activity, Uri.parse(webUrl));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
   * the return means Chrome is present.
   */
  private static boolean isChromePackageInstalled(PackageManager pm) {
    try {
      pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException exception) {
      return false;
    }
  }

  /**
   * Sets one alarm that broadcasts to Receiver_PGA at the wall-clock time millis, carrying the
   * title. The id is the PendingIntent request code, so a later call with the same id replaces
   * that alarm.
   */
  public static void scheduleReminder(int id, long millis, Context context, String title) {
    try {
      Log.e("Reminder","Daily Reminder");

      Intent intent = new Intent(context, Receiver_PGA.class);
      // Receiver_PGA reads these two extras under the keys "msg" and "time".
      intent.putExtra("msg", title);
      intent.putExtra("time", millis);

      PendingIntent pendingIntent;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From Android 12 on, a PendingIntent must state its mutability, or creating it throws.
        // The id is the request code, so a call with the same id targets the same PendingIntent,
        // and FLAG_UPDATE_CURRENT gives it this call's title and time.
        pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      } else {
        pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      }

      // RTC_WAKEUP below means millis is epoch time in milliseconds, and the alarm wakes the
      // device when it fires.
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // From API 23 on, this variant fires even in Doze idle mode, which plain set() can defer.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent);
      } else {
        // Before API 23 there is no Doze, so plain set() is enough.
        alarmManager.set(AlarmManager.RTC_WAKEUP, millis, pendingIntent);

      }


    } catch (Exception e) {
      // Failures are printed and swallowed, so the caller gets no sign that the alarm was not set.
      e.printStackTrace();
    }

  }

  /**
   * Builds a multi-line error report under the fixed title "InAppBilling", logs it and returns it.
   * It does not throw anything.
   */
  public static String buildFatalErrorMessage(
     String functionName,
     String callback,
     String error,
     int errorCode,
     String appName,
     String message
     ) {

    StringBuilder stringBuilder = new StringBuilder();
    // Each line starts with a newline and 15 spaces, so the text opens with an empty line and
    // every field line carries the same indent.
    stringBuilder.append("\n               Title : ").append("InAppBilling");
    stringBuilder.append("\n               Function : ").append(functionName);
    stringBuilder.append("\n               Callback : ").append(callback);
    stringBuilder.append("\n               Error : ").append(error);
    stringBuilder.append("\n               Error_code : ").append(errorCode);
    stringBuilder.append("\n               App_name : ").append(appName);
    stringBuilder.append("\n               Message : ").append(message);
    // Ends the text with a blank, indented last line, which trimIndent then drops.
    stringBuilder.append("\n               ");

    // trimIndent removes the blank first and last lines and the shared 15-space indent. For
    // example, the result starts "Title : InAppBilling\nFunction : " followed by functionName.
    String exception_message = StringsKt.trimIndent(stringBuilder.toString());
    Log.e("ControlsProviderService", "throwFatalExceptionWithParams: exception_message :- " + exception_message);
    return exception_message;

  }


}
