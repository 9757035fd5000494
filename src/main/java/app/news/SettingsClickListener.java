/*
 * Dialog button listener for MainActivity. Kind 0 opens the system notification settings for this
 * app, and any other kind launches the notification permission request again on SDK 33 and above.
 */
package app.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.obmeno.senegalnews.MainActivity;
import com.google.android.gms.internal.ads.InterstitialAd;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final MainActivity activity;

  public SettingsClickListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    MainActivity mainActivity = this.activity;
    switch (this.kind) {
      case 0:
        {
          // The package extra tells the settings screen which app's notification settings to show.
          Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
          mainActivity.startActivity(intent);
          return;
        }
      default:
        {
          // Below SDK 33 a click does nothing, and the launcher is not touched.
          if (Build.VERSION.SDK_INT >= 33) {
            mainActivity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
          }
        }
    }
  }
}
