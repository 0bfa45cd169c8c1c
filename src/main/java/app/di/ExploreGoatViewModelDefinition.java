/*
 * Produces a GoatsViewModel on each call from two repositories fetched from the scope; the
 * parameters holder goes unused.
 */
package app.di;

import explore.goat.GoatsViewModel;
import repository.GoatRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds a GoatsViewModel. Dependencies are resolved user first, then goat, but the
 * constructor takes the goat repository first.
 */
public final class ExploreGoatViewModelDefinition extends Lambda<GoatsViewModel> implements Function2<Scope, ParametersHolder, GoatsViewModel> {
    public static final ExploreGoatViewModelDefinition INSTANCE = new ExploreGoatViewModelDefinition();

    public ExploreGoatViewModelDefinition() {
        super(2);
    }

    @Override
    public final GoatsViewModel invoke(Scope viewModel, ParametersHolder it) {
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        GoatRepository goatRepository = (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null);
        // Since the two arguments have different types, the order mismatch with the lookups cannot
        // swap them silently; reordering the gets only changes which missing binding is reported
        // first.
        return new GoatsViewModel(goatRepository, userRepository);
    }
}
