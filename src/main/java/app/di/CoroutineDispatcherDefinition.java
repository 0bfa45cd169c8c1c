package app.di;

import functions.Function2;
import kotlinx.coroutines.ContextDispatcher;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.Scope;
import wearable.data.ViewBinder;

/**
 * Creates a ContextDispatcher from the Android context taken from the scope.
 */
public final class CoroutineDispatcherDefinition extends Lambda implements Function2<Scope, ParametersHolder, ContextDispatcher> {
    public static final CoroutineDispatcherDefinition INSTANCE = new CoroutineDispatcherDefinition();

    public CoroutineDispatcherDefinition() {
        super(2);
    }

    @Override
    public final ContextDispatcher invoke(Scope single, ParametersHolder it) {
        return new ContextDispatcher(ViewBinder.getContext(single));
    }
}
