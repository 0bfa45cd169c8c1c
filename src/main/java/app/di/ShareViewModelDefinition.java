/*
 * The typed invoke resolves the repository by class, and the bridge overload adapts it to Koin's
 * untyped Function2 call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import app.share.GoatViewModel;
import org.koin.core.parameter.ParametersHolder;

/**
 * Koin definition that creates a GoatViewModel backed by the MyAIRepository resolved from the
 * scope.
 */
public final class ShareViewModelDefinition extends Lambda implements Function2 {
    public static final ShareViewModelDefinition INSTANCE = new ShareViewModelDefinition();

    public ShareViewModelDefinition() {
        super(2);
    }

    /**
     * Uses no qualifier or parameters, so the default MyAIRepository binding is injected, the same
     * type the other MyAI view-model definitions request.
     */
    public final GoatViewModel invoke(Scope scope, ParametersHolder it) {
        return new GoatViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The casts fail with ClassCastException if Koin passes anything other than a Scope and a
        // ParametersHolder.
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
