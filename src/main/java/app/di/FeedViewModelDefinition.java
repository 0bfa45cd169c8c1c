/*
 * Koin definition that makes a FeedViewModel from the FeedRepository found in the receiver Scope.
 * Each invocation performs its own lookup, and the definition parameters are ignored.
 */
package app.di;

import app.feed.FeedViewModel;
import repository.FeedRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class FeedViewModelDefinition extends Lambda implements Function2 {
    public static final FeedViewModelDefinition INSTANCE = new FeedViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new FeedViewModel((FeedRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FeedRepository.class), null, null));
    }

    public FeedViewModelDefinition() {
        // Arity 2, as Function2 requires.
        super(2);
    }
}
