package app.di;

import functions.Function2;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.Scope;
import store.InMemoryStore;

/**
 * Creates an InMemoryStore with no dependencies; parameters passed at resolution are ignored.
 */
public final class InMemoryStoreDefinition extends Lambda implements Function2<Scope, ParametersHolder, InMemoryStore> {
    public static final InMemoryStoreDefinition INSTANCE = new InMemoryStoreDefinition();

    public InMemoryStoreDefinition() {
        super(2);
    }

    @Override
    public final InMemoryStore invoke(Scope single, ParametersHolder it) {
        return new InMemoryStore();
    }
}
