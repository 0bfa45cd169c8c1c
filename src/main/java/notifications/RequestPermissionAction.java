/*
 * Click action for the dialog button while the notification permission is missing. On Android 13
 * and later, it asks the dialog's permissionRequester for POST_NOTIFICATIONS. The request carries
 * a rationale built from the title and description strings, plus a callback that handles the
 * result. On older versions it does nothing, because the permission does not exist there.
 */
package notifications;

import android.Manifest;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import permission.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestPermissionAction extends Lambda implements Function0 {
    public final NotificationPermissionDialog dialog;

    @Override
    public final Object invoke() {
        int noFlags = NotificationPermissionDialog.NO_FLAGS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationPermissionDialog dialog = this.dialog;

            String title = dialog.getString(plus.adaptive.goatchat.R.string.perm_notifications_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.perm_notifications_title)");
            String desc = dialog.getString(plus.adaptive.goatchat.R.string.perm_notifications_desc);
            Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.perm_notifications_desc)");

            PermissionRequester.Rationale rationale = new PermissionRequester.Rationale(title, desc);

            // The callback gets the same dialog, so a grant can check the enabled state again and
            // then close the dialog or open settings.
            NotificationPermissionCallback callback = new NotificationPermissionCallback(dialog);
            dialog.permissionRequester.requestPermission(Manifest.permission.POST_NOTIFICATIONS, rationale, callback);
        }

        return Unit.INSTANCE;
    }

    public RequestPermissionAction(NotificationPermissionDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
