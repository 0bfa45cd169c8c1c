/*
 * Zero-argument callback that, when invoked, calls the fragment's showWhatsNewIfNeeded. It returns
 * Unit, the value Kotlin expects from a Function0 with no result.
 */
package app.ui.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;

/**
 * Runs when the paywall that the dashboard opens on the first assistant visit closes: What's New
 * gets its turn then, as it does when no paywall is shown.
 */
public final class PaywallResultCallback extends Lambda implements Function0 {
    public final DashboardFragment fragment;

    public PaywallResultCallback(DashboardFragment fragment) {
        // The arity given to Lambda is zero to match Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.showWhatsNewIfNeeded();
        return Unit.INSTANCE;
    }
}
