/*
 * Builds a FeedRepository on top of the FeedApi resolved from the scope, without reading passed
 * parameters.
 */
package app.di;

import app.network.api.FeedApi;
import repository.FeedRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class FeedRepositoryDefinition extends Lambda<FeedRepository> implements Function2<Scope, ParametersHolder, FeedRepository> {
    /**
     * Stateless shared function object.
     */
    public static final FeedRepositoryDefinition INSTANCE = new FeedRepositoryDefinition();

    public FeedRepositoryDefinition() {
        super(2);
    }

    @Override
    public final FeedRepository invoke(Scope single, ParametersHolder it) {
        // If FeedApi has no binding, or building it fails, Koin throws here and no repository is
        // created.
        FeedApi feedApi = (FeedApi) single.get(Reflection.getOrCreateKotlinClass(FeedApi.class), null, null);
        return new FeedRepository(feedApi);
    }
}
