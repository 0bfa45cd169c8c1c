package app.di;

import functions.Function2;
import goat.list.MyAIViewModel;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Provides goat.list.MyAIViewModel, not the edit-screen MyAIViewModel; both share a simple name
 * but are separate types.
 */
public final class GoatListViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, MyAIViewModel> {
    public static final GoatListViewModelDefinition INSTANCE = new GoatListViewModelDefinition();

    public GoatListViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        return new MyAIViewModel(myAIRepository);
    }
}
