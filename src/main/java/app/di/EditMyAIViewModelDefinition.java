package app.di;

import app.melrarex.edit.MyAIViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Provides app.melrarex.edit.MyAIViewModel from the MyAIRepository; distinct from the goat list
 * MyAIViewModel of the same simple name.
 */
public final class EditMyAIViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, MyAIViewModel> {
    public static final EditMyAIViewModelDefinition INSTANCE = new EditMyAIViewModelDefinition();

    public EditMyAIViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        return new MyAIViewModel(myAIRepository);
    }
}
