package notifications;

import android.Manifest;
import android.os.Build;

import functions.Function0;
import lang.Unit;
import permission.PermissionRequester;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Click action for the allow button. It asks for POST_NOTIFICATIONS with a rationale.
 */
public final class RequestPermissionAction extends Lambda implements Function0 {
    public final NotificationPermissionDialog dialog;

    @Override
    public final Object invoke() {
        int noFlags = NotificationPermissionDialog.NO_FLAGS;
        // Below Android 13 the click does nothing. onResume never binds this action there, because
        // the permission always counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationPermissionDialog dialog = this.dialog;

            String title = dialog.getString(plus.adaptive.bridelin.R.string.perm_notifications_title);
            Intrinsics.checkExpressionValue(title, "getString(R.string.perm_notifications_title)");
            String desc = dialog.getString(plus.adaptive.bridelin.R.string.perm_notifications_desc);
            Intrinsics.checkExpressionValue(desc, "getString(R.string.perm_notifications_desc)");

            // Title and description are handed to the requester for its rationale prompt.
            PermissionRequester.Rationale rationale = new PermissionRequester.Rationale(title, desc);

            // The callback keeps the dialog so a grant can re-check the enabled state.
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
