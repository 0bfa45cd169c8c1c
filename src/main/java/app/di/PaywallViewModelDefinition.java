/*
 * A Koin factory function that ignores its scope and parameters and returns a new PaywallViewModel
 * each time it is invoked.
 */
package app.di;

import app.ui.paywall.PaywallViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a PaywallViewModel, which has no dependencies.
 */
public final class PaywallViewModelDefinition extends Lambda<PaywallViewModel> implements Function2<Scope, ParametersHolder, PaywallViewModel> {
    /**
     * A single stateless instance is reused for every registration.
     */
    public static final PaywallViewModelDefinition INSTANCE = new PaywallViewModelDefinition();

    public PaywallViewModelDefinition() {
        // super(2) records the two arguments invoke receives.
        super(2);
    }

    @Override
    public final PaywallViewModel invoke(Scope viewModel, ParametersHolder it) {
        return new PaywallViewModel();
    }
}
