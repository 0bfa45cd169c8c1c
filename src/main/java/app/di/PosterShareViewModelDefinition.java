/*
 * Builds a PosterShareViewModel from the Application, a UserRepository and a MyAIRepository, all
 * looked up by type in the scope; passed parameters go unused.
 */
package app.di;

import android.app.Application;
import app.share.PosterShareViewModel;
import repository.MyAIRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class PosterShareViewModelDefinition extends Lambda<PosterShareViewModel> implements Function2<Scope, ParametersHolder, PosterShareViewModel> {
    /**
     * One stateless instance serves every resolution.
     */
    public static final PosterShareViewModelDefinition INSTANCE = new PosterShareViewModelDefinition();

    public PosterShareViewModelDefinition() {
        super(2);
    }

    @Override
    public final PosterShareViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The lookups run in constructor order; if Application is not registered, this first get
        // throws and no repositories are resolved.
        Application application = (Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new PosterShareViewModel(application, userRepository, myAIRepository);
    }
}
