/*
 * Koin factory that creates a SelectBgImageViewModel from the MyAIRepository found in the scope;
 * the Object overload exists so Koin can invoke it generically.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import myai.ui.SelectBgImageViewModel;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;

public final class SelectBgImageViewModelDefinition extends Lambda implements Function2 {
    public static final SelectBgImageViewModelDefinition INSTANCE = new SelectBgImageViewModelDefinition();

    public SelectBgImageViewModelDefinition() {
        super(2);
    }

    /**
     * The holder argument is not read, and each call returns a fresh view model around the scope's
     * repository.
     */
    public final SelectBgImageViewModel invoke(Scope scope, ParametersHolder it) {
        return new SelectBgImageViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
