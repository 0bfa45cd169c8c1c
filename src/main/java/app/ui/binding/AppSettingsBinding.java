/*
 * Inflates fragment_app_settings and keeps typed references to its scrolling root and ten child
 * views. inflate is the only factory. It inflates the layout detached and adds it to the parent
 * only when asked. It then looks each child up by id and passes them to the constructor in field
 * order.
 */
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
 * other bindings here: the views AppSettingsFragment and SettingsObserver use.
 */
public final class AppSettingsBinding {
    @NonNull
    public final NestedScrollView root;
    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View subscriptionState;
    @NonNull
    public final SwitchCompat notificationToggle;
    /**
     * The only custom view type among the settings rows; the other i-prefixed rows are all typed
     * as TextView.
     */
    @NonNull
    public final GCSettingsItem iRateTheApp;
    @NonNull
    public final TextView iClearHistory;
    @NonNull
    public final TextView iDeleteAccount;
    @NonNull
    public final TextView iChangeLanguage;
    @NonNull
    public final TextView iContactUs;
    @NonNull
    public final TextView iInterests;
    @NonNull
    public final TextView iTermsOfUse;
    @NonNull
    public final TextView iPrivacyPolicy;

    public AppSettingsBinding(@NonNull NestedScrollView root, @NonNull View subscriptionState,
            @NonNull SwitchCompat notificationToggle, @NonNull GCSettingsItem iRateTheApp,
            @NonNull TextView iClearHistory, @NonNull TextView iDeleteAccount, @NonNull TextView iChangeLanguage,
            @NonNull TextView iContactUs, @NonNull TextView iInterests, @NonNull TextView iTermsOfUse,
            @NonNull TextView iPrivacyPolicy) {
        this.root = root;
        this.subscriptionState = subscriptionState;
        this.notificationToggle = notificationToggle;
        this.iRateTheApp = iRateTheApp;
        this.iClearHistory = iClearHistory;
        this.iDeleteAccount = iDeleteAccount;
        this.iChangeLanguage = iChangeLanguage;
        this.iContactUs = iContactUs;
        this.iInterests = iInterests;
        this.iTermsOfUse = iTermsOfUse;
        this.iPrivacyPolicy = iPrivacyPolicy;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    public static AppSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root; with true it would return the parent
        // instead, and the NestedScrollView cast below would fail.
        View rootView = inflater.inflate(R.layout.fragment_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // findViewById searches the whole inflated tree. The arguments follow the constructor's
        // parameter order, so swapping two TextView lines would still compile and silently swap
        // rows.
        return new AppSettingsBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.subscription_state),
                rootView.findViewById(R.id.notification_toggle),
                rootView.findViewById(R.id.i_rate_the_app),
                rootView.findViewById(R.id.i_clear_history),
                rootView.findViewById(R.id.i_delete_account),
                rootView.findViewById(R.id.i_change_language),
                rootView.findViewById(R.id.i_contact_us),
                rootView.findViewById(R.id.i_interests),
                rootView.findViewById(R.id.i_terms_of_use),
                rootView.findViewById(R.id.i_privacy_policy));
    }
}
