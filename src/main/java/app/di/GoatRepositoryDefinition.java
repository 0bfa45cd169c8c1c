package app.di;

import app.network.api.GoatApi;
import functions.Function2;
import parameters.ParametersHolder;
import repository.GoatRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a GoatRepository over the GoatApi resolved from the scope; any view model asking for
 * GoatRepository gets it from here.
 */
public final class GoatRepositoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, GoatRepository> {
    public static final GoatRepositoryDefinition INSTANCE = new GoatRepositoryDefinition();

    public GoatRepositoryDefinition() {
        super(2);
    }

    @Override
    public final GoatRepository invoke(Scope single, ParametersHolder it) {
        GoatApi goatApi = (GoatApi) single.get(null, Reflection.getOrCreateKotlinClass(GoatApi.class), null);
        return new GoatRepository(goatApi);
    }
}
