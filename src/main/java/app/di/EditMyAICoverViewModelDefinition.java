/*
 * Creates an EditMyAICoverViewModel from the MyAIRepository in scope, ignoring any parameters
 * passed at resolution.
 */
package app.di;

import editcover.EditMyAICoverViewModel;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class EditMyAICoverViewModelDefinition extends Lambda<EditMyAICoverViewModel> implements Function2<Scope, ParametersHolder, EditMyAICoverViewModel> {
    /**
     * Shared instance used as the definition; since the class has no fields, one object serves
     * every resolution.
     */
    public static final EditMyAICoverViewModelDefinition INSTANCE = new EditMyAICoverViewModelDefinition();

    public EditMyAICoverViewModelDefinition() {
        // Arity 2 matches the scope and parameters invoke receives.
        super(2);
    }

    @Override
    public final EditMyAICoverViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new EditMyAICoverViewModel(myAIRepository);
    }
}
