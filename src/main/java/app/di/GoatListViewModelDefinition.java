/*
 * Creates the goat.list MyAIViewModel from the scope's MyAIRepository; parameters supplied at
 * resolution are ignored.
 */
package app.di;

import goat.list.MyAIViewModel;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class GoatListViewModelDefinition extends Lambda<MyAIViewModel> implements Function2<Scope, ParametersHolder, MyAIViewModel> {
    public static final GoatListViewModelDefinition INSTANCE = new GoatListViewModelDefinition();

    public GoatListViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Same dependency as the app.myai.edit view model of the same simple name, but this
        // definition yields the goat.list class.
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new MyAIViewModel(myAIRepository);
    }
}
