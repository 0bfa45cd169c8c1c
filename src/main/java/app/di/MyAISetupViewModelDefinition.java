/*
 * Koin factory that constructs a MyAISetupViewModel around the MyAIRepository resolved by type
 * from the scope, with the usual Object bridge for Function2 calls.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import myaisetup.MyAISetupViewModel;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;

public final class MyAISetupViewModelDefinition extends Lambda implements Function2 {
    public static final MyAISetupViewModelDefinition INSTANCE = new MyAISetupViewModelDefinition();

    public MyAISetupViewModelDefinition() {
        super(2);
    }

    /**
     * The holder argument is ignored; only the scope supplies the repository.
     */
    public final MyAISetupViewModel invoke(Scope scope, ParametersHolder it) {
        return new MyAISetupViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
