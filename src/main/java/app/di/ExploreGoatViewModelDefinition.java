package app.di;

import explore.goat.ExploreGoatViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.GoatRepository;
import repository.UserRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds an ExploreGoatViewModel. Dependencies are resolved user first, then goat, but the
 * constructor takes the goat repository first.
 */
public final class ExploreGoatViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, ExploreGoatViewModel> {
    public static final ExploreGoatViewModelDefinition INSTANCE = new ExploreGoatViewModelDefinition();

    public ExploreGoatViewModelDefinition() {
        super(2);
    }

    @Override
    public final ExploreGoatViewModel invoke(Scope viewModel, ParametersHolder it) {
        UserRepository userRepository = (UserRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null);
        GoatRepository goatRepository = (GoatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(GoatRepository.class), null);
        // Argument order is goat repository, then user repository; swapping them would not compile
        // only if the types differ.
        return new ExploreGoatViewModel(goatRepository, userRepository);
    }
}
