/*
 * Constructs a DashboardViewModel from a GoatRepository and a MyAIRepository resolved by type from
 * the scope; supplied parameters are not used.
 */
package app.di;

import app.ui.dashboard.DashboardViewModel;
import repository.GoatRepository;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DashboardViewModelDefinition extends Lambda<DashboardViewModel> implements Function2<Scope, ParametersHolder, DashboardViewModel> {
    public static final DashboardViewModelDefinition INSTANCE = new DashboardViewModelDefinition();

    public DashboardViewModelDefinition() {
        super(2);
    }

    /**
     * Each call yields a new view model; the repositories it receives are whatever instances the
     * scope's definitions return, so any sharing depends on how those are registered.
     */
    @Override
    public final DashboardViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new DashboardViewModel(goatRepository, myAIRepository);
    }
}
