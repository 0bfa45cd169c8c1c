package app.di;

import app.interests.InterestsViewModel;
import repository.GoatRepository;
import repository.UserRepository;

/**
 * Factory building the interests view model; argument order must match its constructor: goat
 * repository, then user repository.
 */
public final class ViewModelWithTwoDependenciesDefinition extends ha.k_2 implements ga.p_2 {
    public static final ViewModelWithTwoDependenciesDefinition INSTANCE = new ViewModelWithTwoDependenciesDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new InterestsViewModel((GoatRepository) viewModel.a(null, ha.s_2.a(GoatRepository.class), null),
                (UserRepository) viewModel.a(null, ha.s_2.a(UserRepository.class), null));
    }

    public ViewModelWithTwoDependenciesDefinition() {
        super(2);
    }
}
