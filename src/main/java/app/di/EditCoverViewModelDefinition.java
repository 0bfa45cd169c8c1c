/*
 * Koin factory that returns a new EditCoverViewModel wired to the MyAIRepository looked up by type
 * in the given scope, with an Object overload so Koin can call it as a Function2.
 */
package app.di;

import editcover.EditCoverViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;

public final class EditCoverViewModelDefinition extends Lambda implements Function2 {
    public static final EditCoverViewModelDefinition INSTANCE = new EditCoverViewModelDefinition();

    public EditCoverViewModelDefinition() {
        super(2);
    }

    /**
     * The parameters holder is not consulted; the single dependency comes only from the scope.
     */
    public final EditCoverViewModel invoke(Scope scope, ParametersHolder it) {
        return new EditCoverViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
