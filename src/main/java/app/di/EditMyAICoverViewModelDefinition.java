package app.di;

import editcover.EditMyAICoverViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds an EditMyAICoverViewModel from the MyAIRepository in scope; no runtime parameters are
 * read.
 */
public final class EditMyAICoverViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, EditMyAICoverViewModel> {
    public static final EditMyAICoverViewModelDefinition INSTANCE = new EditMyAICoverViewModelDefinition();

    public EditMyAICoverViewModelDefinition() {
        super(2);
    }

    @Override
    public final EditMyAICoverViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        return new EditMyAICoverViewModel(myAIRepository);
    }
}
