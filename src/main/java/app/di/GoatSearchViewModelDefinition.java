package app.di;

import app.search2.GoatSearchViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.GoatRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a GoatSearchViewModel from the GoatRepository in scope; resolution throws if no
 * GoatRepository is registered.
 */
public final class GoatSearchViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, GoatSearchViewModel> {
    public static final GoatSearchViewModelDefinition INSTANCE = new GoatSearchViewModelDefinition();

    public GoatSearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final GoatSearchViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(GoatRepository.class), null);
        return new GoatSearchViewModel(goatRepository);
    }
}
