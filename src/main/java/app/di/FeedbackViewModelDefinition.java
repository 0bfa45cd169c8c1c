/*
 * A Koin factory function that ignores both the scope and the parameters and returns a new
 * FeedbackViewModel on every call.
 */
package app.di;

import app.ui.feedback.FeedbackViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a FeedbackViewModel, which has no dependencies.
 */
public final class FeedbackViewModelDefinition extends Lambda<FeedbackViewModel> implements Function2<Scope, ParametersHolder, FeedbackViewModel> {
    /**
     * One shared instance is used, since the function has no state.
     */
    public static final FeedbackViewModelDefinition INSTANCE = new FeedbackViewModelDefinition();

    public FeedbackViewModelDefinition() {
        // super(2) matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final FeedbackViewModel invoke(Scope viewModel, ParametersHolder it) {
        return new FeedbackViewModel();
    }
}
