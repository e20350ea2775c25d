/*
 * Holds what the incognito notification needs: the owning fragment, the notification manager, the
 * fixed id 1 and the channel id "channel_incognito". On API 26 and later, the constructor also
 * registers that channel with a localized description, because notifications there need a channel.
 * Older versions have no channels, so nothing is registered on them.
 * IncognitoNotificationPresenter posts and cancels the notification.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import compat.ChannelHelper;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

public final class IncognitoNotification {
    public final String channelId;
    public final Fragment fragment;
    public final NotificationManager manager;
    public final int notificationId;

    public IncognitoNotification(Fragment fragment, NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");

        this.fragment = fragment;
        this.manager = notificationManager;
        this.notificationId = 1;
        this.channelId = "channel_incognito";

        if (Build.VERSION.SDK_INT >= 26) {
            // requireActivity throws if the fragment is not attached, so build this only after
            // attachment.
            String description = fragment.requireActivity().getString(R.string.notification_incognito_running_description);
            Intrinsics.checkNotNullExpressionValue(description, "fragment.requireActivity…nito_running_description)");
            NotificationChannel channel = ChannelHelper.createChannel(channelId, description);
            ChannelHelper.configureChannel(channel);

            notificationManager.createNotificationChannel(channel);
        }
    }
}
