/*
 * Produces a GoatSearchViewModel from the GoatRepository in scope; the parameters holder is never
 * read.
 */
package app.di;

import app.search2.GoatSearchViewModel;
import repository.GoatRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class GoatSearchViewModelDefinition extends Lambda<GoatSearchViewModel> implements Function2<Scope, ParametersHolder, GoatSearchViewModel> {
    public static final GoatSearchViewModelDefinition INSTANCE = new GoatSearchViewModelDefinition();

    public GoatSearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final GoatSearchViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The unqualified lookup takes the GoatRepository instance the scope's definition returns,
        // so this view model and others built the same way may share it.
        GoatRepository goatRepository = (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null);
        return new GoatSearchViewModel(goatRepository);
    }
}
