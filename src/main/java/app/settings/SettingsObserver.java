/*
 * A single Observer class that serves two settings LiveData streams, chosen by kind. Kind 0
 * receives the current User and rebinds the rate-the-app item's click handler. Any other kind
 * receives a GCSubscriptionState and shows or hides the subscription-state view.
 */
package app.settings;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.AppSettingsBinding;
import app.text.ClickBinder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;
import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;

public final class SettingsObserver implements Observer {

    /**
     * Sets how onChanged casts its value: 0 expects a User, and any other number expects a
     * GCSubscriptionState. A mismatch makes the cast throw ClassCastException.
     */
    public final int kind;
    public final AppSettingsFragment fragment;

    public SettingsObserver(AppSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                User user = (User) value;

                int i = AppSettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppSettingsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                GCSettingsItem iRateTheApp = binding.iRateTheApp;
                Intrinsics.checkNotNullExpressionValue(iRateTheApp, "binding.iRateTheApp");
                // A new Free25ClaimAction is built for each emitted user, so the click handler
                // always holds the latest user value.
                ClickBinder.bind(iRateTheApp, new AppSettingsFragment.Free25ClaimAction(user, fragment));
                return;

            default:
                GCSubscriptionState it = (GCSubscriptionState) value;

                int i2 = AppSettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppSettingsBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);

                // The view shows only for ACTIVE or PENDING. Any other state, and null, hides it.
                boolean isVisible = CollectionsKt
                        .listOf(new GCSubscriptionState[]{GCSubscriptionState.ACTIVE, GCSubscriptionState.PENDING})
                        .contains(it);
                View subscriptionState = binding2.subscriptionState;
                Intrinsics.checkNotNullExpressionValue(subscriptionState, "subscriptionStateObserver$lambda$17$lambda$16");
                subscriptionState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
