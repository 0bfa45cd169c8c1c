package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;

/**
 * Binding for layout/fragment_app_settings.xml (the app settings screen), written by hand like the
 * other bindings here: the views AppSettingsFragment, SettingsObserver and ObserverDispatcher2 use.
 */
public final class AppSettingsBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final View subscriptionState;
    @NonNull
    public final SwitchCompat notificationToggle;
    @NonNull
    public final GCSettingsItem iRateTheApp;
    @NonNull
    public final TextView iClearHistory;
    @NonNull
    public final TextView iDeleteAccount;

    public AppSettingsBinding(@NonNull NestedScrollView root, @NonNull View subscriptionState,
            @NonNull SwitchCompat notificationToggle, @NonNull GCSettingsItem iRateTheApp,
            @NonNull TextView iClearHistory, @NonNull TextView iDeleteAccount) {
        this.root = root;
        this.subscriptionState = subscriptionState;
        this.notificationToggle = notificationToggle;
        this.iRateTheApp = iRateTheApp;
        this.iClearHistory = iClearHistory;
        this.iDeleteAccount = iDeleteAccount;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    public static AppSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new AppSettingsBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.subscription_state),
                rootView.findViewById(R.id.notification_toggle),
                rootView.findViewById(R.id.i_rate_the_app),
                rootView.findViewById(R.id.i_clear_history),
                rootView.findViewById(R.id.i_delete_account));
    }
}
