package app.di;

import app.network.api.FeedApi;
import functions.Function2;
import parameters.ParametersHolder;
import repository.FeedRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a FeedRepository over the FeedApi resolved from the same scope, so it shares whatever
 * instance that definition provides.
 */
public final class FeedRepositoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, FeedRepository> {
    public static final FeedRepositoryDefinition INSTANCE = new FeedRepositoryDefinition();

    public FeedRepositoryDefinition() {
        super(2);
    }

    @Override
    public final FeedRepository invoke(Scope single, ParametersHolder it) {
        FeedApi feedApi = (FeedApi) single.get(null, Reflection.getOrCreateKotlinClass(FeedApi.class), null);
        return new FeedRepository(feedApi);
    }
}
