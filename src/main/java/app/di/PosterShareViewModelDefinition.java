package app.di;

import android.app.Application;
import app.share.PosterShareViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import repository.UserRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a PosterShareViewModel from the Application, the UserRepository and the MyAIRepository in
 * scope.
 */
public final class PosterShareViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, PosterShareViewModel> {
    public static final PosterShareViewModelDefinition INSTANCE = new PosterShareViewModelDefinition();

    public PosterShareViewModelDefinition() {
        super(2);
    }

    @Override
    public final PosterShareViewModel invoke(Scope viewModel, ParametersHolder it) {
        Application application = (Application) viewModel.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
        UserRepository userRepository = (UserRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        // Arguments go in the order application, user repository, MyAI repository, matching
        // resolution order.
        return new PosterShareViewModel(application, userRepository, myAIRepository);
    }
}
