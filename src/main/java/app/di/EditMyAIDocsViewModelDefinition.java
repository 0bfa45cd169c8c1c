/*
 * Koin factory producing an EditMyAIDocsViewModel. The Function2 overload casts Koin's scope and
 * parameters, and the typed invoke fetches MyAIRepository from that scope and passes it to the
 * constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import ui.myai.docs.EditMyAIDocsViewModel;
import org.koin.core.parameter.ParametersHolder;

public final class EditMyAIDocsViewModelDefinition extends Lambda implements Function2 {
    public static final EditMyAIDocsViewModelDefinition INSTANCE = new EditMyAIDocsViewModelDefinition();

    public EditMyAIDocsViewModelDefinition() {
        super(2);
    }

    /**
     * A new view model is built on each call; only the repository lookup reaches into the scope.
     */
    public final EditMyAIDocsViewModel invoke(Scope scope, ParametersHolder it) {
        return new EditMyAIDocsViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
