/*
 * Builds a GoatFilterViewModel from the GoatRepository found in the scope, without using any
 * passed parameters.
 */
package app.di;

import app.goatsbytag.GoatFilterViewModel;
import repository.GoatRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class GoatFilterViewModelDefinition extends Lambda<GoatFilterViewModel> implements Function2<Scope, ParametersHolder, GoatFilterViewModel> {
    public static final GoatFilterViewModelDefinition INSTANCE = new GoatFilterViewModelDefinition();

    public GoatFilterViewModelDefinition() {
        super(2);
    }

    @Override
    public final GoatFilterViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Resolution is by type with no qualifier; Koin throws if GoatRepository is not bound, so
        // construction never sees a missing repository.
        GoatRepository goatRepository = (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null);
        return new GoatFilterViewModel(goatRepository);
    }
}
