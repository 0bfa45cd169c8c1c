/*
 * Reacts to the result of the notification permission request made from the dialog's allow button.
 * A denial leaves the dialog as it is. A grant either closes the dialog or sends the user on to
 * notification settings.
 */
package notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import permission.PermissionRequester;

public final class NotificationPermissionCallback implements PermissionRequester.PermissionCallback {
    public final NotificationPermissionDialog dialog;

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        NotificationPermissionDialog dialog = this.dialog;
        Context context = dialog.getContext();

        // There is no context once the fragment is detached, and then nothing happens.
        if (context != null) {
            NotificationManagerCompat checker = NotificationManagerCompat.from(context);
            // Granting the permission does not mean notifications are switched on, so this checks
            // them again before closing.
            if (!checker.areNotificationsEnabled()) {
                NotificationPermissionDialog.openNotificationSettings(dialog);
            } else {
                dialog.dismiss();
            }
        }
    }

    public NotificationPermissionCallback(NotificationPermissionDialog dialog) {
        this.dialog = dialog;
    }
}
