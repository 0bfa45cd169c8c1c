/*
 * Answers the notification switch on demand, using the context given at construction.
 */
package notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user has notifications for this app switched on (the system setting, apart from the
 * runtime permission).
 */
public final class NotificationStatus {
    public final Context context;

    public NotificationStatus(Context context) {
        this.context = context;
    }

    public final boolean areEnabled() {
        // Asks the system on every call, so a change made in settings while the app runs shows up
        // at once.
        return NotificationManagerCompat.from(this.context).areNotificationsEnabled();
    }
}
