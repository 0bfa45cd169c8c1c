/*
 * A Koin factory function that uses neither argument and creates a new PromptsViewModel every time
 * it runs.
 */
package app.di;

import app.ui.prompts.PromptsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a PromptsViewModel, which has no dependencies.
 */
public final class PromptsViewModelDefinition extends Lambda<PromptsViewModel> implements Function2<Scope, ParametersHolder, PromptsViewModel> {
    /**
     * The single shared instance holds no state, so every registration can reuse it.
     */
    public static final PromptsViewModelDefinition INSTANCE = new PromptsViewModelDefinition();

    public PromptsViewModelDefinition() {
        // super(2) matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final PromptsViewModel invoke(Scope viewModel, ParametersHolder it) {
        return new PromptsViewModel();
    }
}
