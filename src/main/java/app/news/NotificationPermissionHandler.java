/*
 * Serves MainActivity as two callbacks. It reacts to the result of the notification permission
 * request, and it stores each loaded native ad on the activity.
 */
package app.news;

import ads.AdLoadedListener;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import android.os.Build;

import com.obmeno.senegalnews.MainActivity;
import com.google.android.gms.internal.ads.NativeAd;
import com.google.android.gms.internal.ads.InterstitialAd;

public final class NotificationPermissionHandler implements ActivityResultCallback, AdLoadedListener {
  public final MainActivity activity;

  public NotificationPermissionHandler(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onActivityResult(Object obj) {
    // The result is unboxed to a Boolean, so a null result would throw NullPointerException.
    boolean booleanValue = (Boolean) obj;
    MainActivity mainActivity = this.activity;
    // A granted permission, or an SDK level below 33, leads to no action.
    if (!booleanValue && Build.VERSION.SDK_INT >= 33) {
      // When a rationale should be shown, this dialog's Ok button uses SettingsClickListener kind
      // 1, which asks for the permission again; otherwise the activity's own dialog is shown.
      if (mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        SettingsClickListener settingsClickListener = new SettingsClickListener(mainActivity, 1);
        builder.setTitle("Alert");
        builder.setMessage("Notification permission is required, to show notification");
        builder.setPositiveButton("Ok", settingsClickListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
      } else {
        mainActivity.showNotificationPermissionDialog();
      }
    }
  }

  @Override
  public void onAdLoaded(NativeAd nativeAd) {
    MainActivity mainActivity = this.activity;
    // Each new ad replaces the previous one on the activity.
    mainActivity.nativeAd = nativeAd;
  }
}
