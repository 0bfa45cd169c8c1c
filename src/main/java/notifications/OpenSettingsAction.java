/*
 * Click action for the dialog button when the permission is held but notifications are off: it
 * opens the app's notification settings.
 */
package notifications;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsAction extends Lambda implements Function0 {
    public final NotificationPermissionDialog dialog;

    @Override
    public final Object invoke() {
        NotificationPermissionDialog.openNotificationSettings(dialog);
        return Unit.INSTANCE;
    }

    public OpenSettingsAction(NotificationPermissionDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
