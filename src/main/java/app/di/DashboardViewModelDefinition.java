package app.di;

import app.ui.dashboard.DashboardViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.GoatRepository;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a DashboardViewModel from the GoatRepository and the MyAIRepository in scope.
 */
public final class DashboardViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, DashboardViewModel> {
    public static final DashboardViewModelDefinition INSTANCE = new DashboardViewModelDefinition();

    public DashboardViewModelDefinition() {
        super(2);
    }

    @Override
    public final DashboardViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(GoatRepository.class), null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        // The constructor takes the goat repository first and the MyAI repository second, matching
        // resolution order.
        return new DashboardViewModel(goatRepository, myAIRepository);
    }
}
