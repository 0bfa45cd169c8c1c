/*
 * Shows a non-cancelable prompt that leads the user to working notifications and closes itself
 * once they are on. Each time the fragment resumes, it checks the state again. Without the
 * POST_NOTIFICATIONS permission the button requests it through permissionRequester. With the
 * permission but notifications switched off, the button opens the app's notification settings.
 * Otherwise the dialog dismisses itself. Coming back from the permission prompt or the settings
 * screen resumes the fragment, so the check runs again. Any dismissal is passed on to the optional
 * dismissListener.
 */
package notifications;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import bindings.UserMessageBinding;
import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import permission.PermissionRequester;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class NotificationPermissionDialog extends KeyboardAwareDialogFragment {
    public static final int NO_FLAGS = 0;

    /**
     * RequestPermissionAction reaches this dialog's single requester through this field.
     */
    public final PermissionRequester permissionRequester = new PermissionRequester(this);

    public DismissListener dismissListener;
    /**
     * Holds the inflated views between onCreateView and onDestroyView and is null outside that
     * span, so onResume depends on the view existing.
     */
    public UserMessageBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog);
        // Back presses and outside touches do not close the dialog, so it closes only through
        // dismiss() calls.
        setCancelable(false);
    }

    /**
     * Click handler for the close text. Dismissing also runs onDismiss, which notifies the
     * listener.
     */
    private static final class CloseAction extends Lambda implements Function0 {
        private final NotificationPermissionDialog dialog;

        @Override
        public final Object invoke() {
            this.dialog.dismiss();
            return Unit.INSTANCE;
        }

        public CloseAction(NotificationPermissionDialog dialog) {
            super(0);
            this.dialog = dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(plus.adaptive.goatchat.R.layout.dialog_fragment_enable_notifications, container, false);
        // i10 always holds the id being looked up, so if a lookup fails, the exception below names
        // that exact view.
        int i10 = plus.adaptive.goatchat.R.id.btn_enable_notifs;
        GCPrimaryButton btnEnableNotifs = (GCPrimaryButton) ViewBindings.findChildViewById(inflated, i10);
        if (btnEnableNotifs != null) {
            i10 = plus.adaptive.goatchat.R.id.cl_app_bar;
            ConstraintLayout clAppBar = (ConstraintLayout) ViewBindings.findChildViewById(inflated, i10);
            if (clAppBar != null) {
                i10 = plus.adaptive.goatchat.R.id.tv_app_name;
                TextView tvAppName = (TextView) ViewBindings.findChildViewById(inflated, i10);
                if (tvAppName != null) {
                    i10 = plus.adaptive.goatchat.R.id.tv_btn_close;
                    TextView tvBtnClose = (TextView) ViewBindings.findChildViewById(inflated, i10);
                    if (tvBtnClose != null) {
                        binding = new UserMessageBinding((ConstraintLayout) inflated, btnEnableNotifs, clAppBar, tvAppName, tvBtnClose, 1);
                        ClickBinder.bind(tvBtnClose, new CloseAction(this));
                        Intrinsics.checkNotNull(binding);
                        ConstraintLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null, and i10 still holds the id of
        // that view.
        String missingId = inflated.getResources().getResourceName(i10);
        throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(missingId).toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no references to destroyed views.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intrinsics.checkNotNull(binding);
        GCPrimaryButton button = (GCPrimaryButton) binding.button;

        // Below Android 13 there is no runtime notification permission, so the check starts as
        // granted and only the enabled state decides.
        int permissionGranted = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(button.getContext(), Manifest.permission.POST_NOTIFICATIONS);
        }

        NotificationManagerCompat checker = NotificationManagerCompat.from(button.getContext());

        // Example: on Android 13 with the permission granted but notifications turned off in
        // settings, this test fails and the next one chooses the settings action.
        if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
            button.setText(getString(plus.adaptive.goatchat.R.string.allow_notifications));
            // Each resume binds the click again, so the button's text and action always match the
            // current state.
            ClickBinder.bind(button, new RequestPermissionAction(this));
        } else if (!checker.areNotificationsEnabled()) {
            button.setText(getString(plus.adaptive.goatchat.R.string.enable_notifications));
            ClickBinder.bind(button, new OpenSettingsAction(this));
        } else {
            // Permission held and notifications enabled, so there is nothing left to ask.
            dismiss();
        }
    }

    /**
     * Static so the action and callback classes can call it with their dialog. It does nothing
     * when the fragment has no context.
     */
    public static void openNotificationSettings(NotificationPermissionDialog dialog) {
        Context context = dialog.getContext();

        if (context != null) {
            Intent intent = new Intent();

            // Open notification settings
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // startActivity needs this flag when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The package and uid go under these plain keys, and the package also goes under
            // Settings.EXTRA_APP_PACKAGE below.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");

        super.onDismiss(dialogInterface);

        // The listener is optional.
        if (this.dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * An interface to listen for dialog dismissal.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
