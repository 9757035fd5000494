/*
 * Thin static wrappers over Android platform calls: audio focus requests, an in-memory dex class
 * loader, a notification channel with a fixed id and high importance, broadcast receiver
 * registration, and a configuration's color mode. The methods hold no state and pass their
 * arguments straight to the platform.
 */
package app.news;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class NotificationApi {
  public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
    manager.abandonAudioFocusRequest(request);
  }

  public static InMemoryDexClassLoader newInMemoryLoader(ByteBuffer buffer, ClassLoader loader) {
    return new InMemoryDexClassLoader(buffer, loader);
  }

  public static NotificationChannel getChannel(NotificationManager manager) {
    // It uses the same fixed id as createChannel, so this finds that channel once it has been
    // registered with the manager, and returns null before then.
    return manager.getNotificationChannel("com.google.android.gms.availability");
  }

  public static Intent registerReceiver(Context context, IntentFilter filter) {
    // Because the receiver is null, nothing is registered; the call only returns the current
    // sticky broadcast matching the filter, or null if there is none.
    return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static NotificationChannel createChannel(String name) {
    return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
    return new AudioFocusRequest.Builder(focusGain);
  }

  public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest request) {
    return new AudioFocusRequest.Builder(request);
  }

  /**
   * This only turns lights on; their color is set separately by setLightColor.
   */
  public static void enableLights(NotificationChannel notificationChannel) {
    notificationChannel.enableLights(true);
  }

  /**
   * Empty body; calling it has no effect.
   */
  public static void noOpAudioSetup() {
  }

  public static void noOpChannelSetup() {
  }

  public static void setLightColor(NotificationChannel notificationChannel) {
    notificationChannel.setLightColor(Color.GREEN);
  }
}
