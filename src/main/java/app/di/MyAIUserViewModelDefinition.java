/*
 * Returns a MyAIUserViewModel built around the MyAIRepository in scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import myaisettings.MyAIUserViewModel;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;

public final class MyAIUserViewModelDefinition extends Lambda implements Function2 {
    public static final MyAIUserViewModelDefinition INSTANCE = new MyAIUserViewModelDefinition();

    public MyAIUserViewModelDefinition() {
        super(2);
    }

    /**
     * Typed entry point; it reads only the scope and ignores the parameters holder.
     */
    public final MyAIUserViewModel invoke(Scope scope, ParametersHolder it) {
        return new MyAIUserViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
