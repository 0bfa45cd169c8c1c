/*
 * Koin factory that returns a new MyAIViewModel built on the scope's MyAIRepository; the untyped
 * invoke casts Koin's arguments and forwards them here.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import myai.ui.MyAIViewModel;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;

public final class MyAIViewModelDefinition extends Lambda implements Function2 {
    public static final MyAIViewModelDefinition INSTANCE = new MyAIViewModelDefinition();

    public MyAIViewModelDefinition() {
        super(2);
    }

    /**
     * Resolved without qualifier or parameters, so the default MyAIRepository binding is used.
     */
    public final MyAIViewModel invoke(Scope scope, ParametersHolder it) {
        return new MyAIViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
