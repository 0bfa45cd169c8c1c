package app.di;

import store.InMemoryStore;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Creates an InMemoryStore with no dependencies; parameters passed at resolution are ignored.
 */
public final class InMemoryStoreDefinition extends Lambda<InMemoryStore> implements Function2<Scope, ParametersHolder, InMemoryStore> {
    public static final InMemoryStoreDefinition INSTANCE = new InMemoryStoreDefinition();

    public InMemoryStoreDefinition() {
        super(2);
    }

    @Override
    public final InMemoryStore invoke(Scope single, ParametersHolder it) {
        return new InMemoryStore();
    }
}
