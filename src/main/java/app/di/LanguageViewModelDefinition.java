/*
 * A Koin factory function that reads neither the scope nor the parameters and creates a fresh
 * LanguageViewModel each time it runs.
 */
package app.di;

import app.ui.language.LanguageViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a LanguageViewModel, which has no dependencies.
 */
public final class LanguageViewModelDefinition extends Lambda<LanguageViewModel> implements Function2<Scope, ParametersHolder, LanguageViewModel> {
    /**
     * A single stateless instance is shared by every registration.
     */
    public static final LanguageViewModelDefinition INSTANCE = new LanguageViewModelDefinition();

    public LanguageViewModelDefinition() {
        // super(2) declares the two-argument arity of invoke.
        super(2);
    }

    @Override
    public final LanguageViewModel invoke(Scope viewModel, ParametersHolder it) {
        return new LanguageViewModel();
    }
}
