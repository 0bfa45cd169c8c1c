/*
 * A Koin factory function that ignores its scope and parameters and returns a new WelcomeViewModel
 * on each call.
 */
package app.di;

import app.ui.welcome.WelcomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a WelcomeViewModel, which has no dependencies.
 */
public final class WelcomeViewModelDefinition extends Lambda<WelcomeViewModel> implements Function2<Scope, ParametersHolder, WelcomeViewModel> {
    /**
     * A single stateless instance is shared by every registration.
     */
    public static final WelcomeViewModelDefinition INSTANCE = new WelcomeViewModelDefinition();

    public WelcomeViewModelDefinition() {
        // super(2) declares the two-argument arity of invoke.
        super(2);
    }

    @Override
    public final WelcomeViewModel invoke(Scope viewModel, ParametersHolder it) {
        return new WelcomeViewModel();
    }
}
