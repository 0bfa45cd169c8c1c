package notifications;

import android.content.Context;

import compat.NotificationChecker;
import permission.PermissionRequester;

/**
 * Result handler for the notification permission request. A denial does nothing, so the dialog
 * keeps showing the allow button.
 */
public final class NotificationPermissionCallback implements PermissionRequester.PermissionCallback {
    public final NotificationPermissionDialog dialog;

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        NotificationPermissionDialog dialog = this.dialog;
        // A detached dialog has no host context, and then the result is ignored.
        Context context = dialog.getHostContext();

        if (context != null) {
            NotificationChecker checker = new NotificationChecker(context);
            // Granting the permission can still leave notifications switched off. In that case the
            // user is sent to settings instead of the dialog closing.
            if (!checker.isEnabled()) {
                NotificationPermissionDialog.openNotificationSettings(dialog);
            } else {
                dialog.dismissInternal(false, false);
            }
        }
    }

    public NotificationPermissionCallback(NotificationPermissionDialog dialog) {
        this.dialog = dialog;
    }
}
