package app.news;

import ads.AdLoadedListener;

import alert.AlertBuilder;

import dialog.DialogParams;

import result.ResultCallback;

import android.os.Build;

import com.obmeno.senegalnews.MainActivity;
import com.google.android.gms.internal.ads.Wb;
import com.google.android.gms.internal.ads.sa;

public final class NotificationPermissionHandler implements ResultCallback, AdLoadedListener {
  public final MainActivity activity;

  public NotificationPermissionHandler(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onResult(Object obj) {
    // obj must be a non-null Boolean, since null fails on unboxing.
    boolean booleanValue = (Boolean) obj;
    sa adsController = MainActivity.adsController;
    MainActivity mainActivity = this.activity;
    // Acts only on a denial on API 33 or later, where posting notifications is a runtime
    // permission.
    if (!booleanValue && Build.VERSION.SDK_INT >= 33) {
      // When a rationale is due, the dialog's Ok asks again through SettingsClickListener kind 1,
      // and Cancel only dismisses.
      if (mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
        AlertBuilder builder = new AlertBuilder(mainActivity);
        SettingsClickListener settingsClickListener = new SettingsClickListener(mainActivity, 1);
        DialogParams params = (DialogParams) builder.params;
        params.title = "Alert";
        params.message = "Notification permission is required, to show notification";
        params.positiveText = "Ok";
        params.positiveListener = settingsClickListener;
        params.negativeText = "Cancel";
        params.negativeListener = null;
        builder.create().show();
      } else {
        mainActivity.showNotificationPermissionDialog();
      }
    }
  }

  @Override
  public void onAdLoaded(Wb wb) {
    sa adsController = MainActivity.adsController;
    MainActivity mainActivity = this.activity;
    // Keeps the loaded ad object on the activity.
    mainActivity.viewPagerMediator = wb;
  }
}
