/*
 * Builds a GoatRepository around the GoatApi resolved from the scope.
 */
package app.di;

import app.network.api.GoatApi;
import repository.GoatRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class GoatRepositoryDefinition extends Lambda<GoatRepository> implements Function2<Scope, ParametersHolder, GoatRepository> {
    /**
     * Stateless shared function object.
     */
    public static final GoatRepositoryDefinition INSTANCE = new GoatRepositoryDefinition();

    public GoatRepositoryDefinition() {
        super(2);
    }

    @Override
    public final GoatRepository invoke(Scope single, ParametersHolder it) {
        // Any failure while building the GoatApi propagates from this get, so no repository is
        // created.
        GoatApi goatApi = (GoatApi) single.get(Reflection.getOrCreateKotlinClass(GoatApi.class), null, null);
        return new GoatRepository(goatApi);
    }
}
