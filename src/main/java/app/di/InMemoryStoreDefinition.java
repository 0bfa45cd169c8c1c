/*
 * Returns a new ActivityTracker each time invoke runs.
 */
package app.di;

import tracking.ActivityTracker;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Creates the ActivityTracker, which has no dependencies; parameters passed at resolution are ignored.
 */
public final class InMemoryStoreDefinition extends Lambda<ActivityTracker> implements Function2<Scope, ParametersHolder, ActivityTracker> {
    public static final InMemoryStoreDefinition INSTANCE = new InMemoryStoreDefinition();

    public InMemoryStoreDefinition() {
        super(2);
    }

    @Override
    public final ActivityTracker invoke(Scope single, ParametersHolder it) {
        // Neither argument is used, so the result does not depend on the Koin setup; whether one
        // tracker is shared is decided by how this definition is registered.
        return new ActivityTracker();
    }
}
