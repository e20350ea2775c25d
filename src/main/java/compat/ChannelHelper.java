/*
 * Builds the notification channel (API 26 and up). configureChannel must run before the channel is
 * registered, because the app cannot change these settings afterwards.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The incognito notification's channel (API 26 and up): quiet, without a badge. */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static NotificationChannel createChannel(String id, String description) {
        // IMPORTANCE_LOW shows the notification without sound, and the description doubles as the
        // user-visible name.
        NotificationChannel channel = new NotificationChannel(id, description, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(description);
        return channel;
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.enableVibration(false);
    }
}
