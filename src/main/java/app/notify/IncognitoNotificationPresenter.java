/*
 * Turns running-count updates into the incognito notification. A positive count posts an ongoing
 * notification whose title shows the count, and zero or a negative count cancels it. Both paths
 * use the notification id from IncognitoNotification, so each post replaces the previous one.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

import app.download.ThemeUtils;

import videodownloader.downloadvideo.azdownloader.R;

public final class IncognitoNotificationPresenter implements RunningCountListener {
    public final IncognitoNotification notification;

    public IncognitoNotificationPresenter(IncognitoNotification incognitoNotification) {
        Intrinsics.checkNotNullParameter(incognitoNotification, "incognitoNotification");

        this.notification = incognitoNotification;
    }

    @Override
    public final void onCountChanged(int runningCount) {
        IncognitoNotification incognito = this.notification;

        if (runningCount > 0) {
            incognito.getClass();
            boolean requiredValue = runningCount > 0;

            if (!requiredValue) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }

            Fragment fragment = incognito.fragment;
            FragmentActivity activity = fragment.requireActivity();

            // Tapping the notification opens IncognitoActivity through a PendingIntent with
            // request code 0.
            Intent intent = new Intent(activity, videodownloader.downloadvideo.azdownloader.IncognitoActivity.class);
            intent.setData(null);
            // API 31 and later require an explicit mutability flag on a PendingIntent, and older
            // versions get no flag.
            int pendingFlags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(fragment.requireActivity(), incognito.channelId);
            builder.setSmallIcon(R.drawable.incognito_mode);
            // The count both picks the plural form and fills the format argument, e.g. a count of
            // 3 uses the form the locale assigns to 3, with 3 in the text.
            builder.setContentTitle(fragment.requireActivity().getResources().getQuantityString(R.plurals.notification_incognito_running_title, runningCount, Integer.valueOf(runningCount)));
            builder.setContentIntent(PendingIntent.getActivity(fragment.requireActivity(), 0, intent, pendingFlags));
            builder.setContentText(fragment.requireActivity().getString(R.string.notification_incognito_running_message));
            // Together with setOngoing below, this keeps the notification shown until the
            // zero-count branch cancels it.
            builder.setAutoCancel(false);
            builder.setColor(ThemeUtils.resolveColorAttr(fragment.requireActivity(), androidx.appcompat.R.attr.colorAccent));
            builder.setOngoing(true);

            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "Builder(fragment.require…rue)\n            .build()");
            incognito.manager.notify(incognito.notificationId, notification);
        } else {
            // Cancelling an id with nothing posted has no effect, so repeated zero counts change
            // nothing.
            incognito.manager.cancel(incognito.notificationId);
        }
    }
}
