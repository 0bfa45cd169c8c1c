package app.di;

import app.solrolio.GoatFilterViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.GoatRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a GoatFilterViewModel from the GoatRepository in scope, the same dependency the search
 * view model resolves.
 */
public final class GoatFilterViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, GoatFilterViewModel> {
    public static final GoatFilterViewModelDefinition INSTANCE = new GoatFilterViewModelDefinition();

    public GoatFilterViewModelDefinition() {
        super(2);
    }

    @Override
    public final GoatFilterViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(GoatRepository.class), null);
        return new GoatFilterViewModel(goatRepository);
    }
}
