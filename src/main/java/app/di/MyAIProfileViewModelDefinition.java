/*
 * Builds a MyAIProfileViewModel from the scope's MyAIRepository, ignoring parameters given at
 * resolution.
 */
package app.di;

import myaiprofile.MyAIProfileViewModel;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class MyAIProfileViewModelDefinition extends Lambda<MyAIProfileViewModel> implements Function2<Scope, ParametersHolder, MyAIProfileViewModel> {
    /**
     * Stateless shared function object.
     */
    public static final MyAIProfileViewModelDefinition INSTANCE = new MyAIProfileViewModelDefinition();

    public MyAIProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIProfileViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Lookup by type only; a failure to resolve MyAIRepository propagates from here and no
        // view model is created.
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new MyAIProfileViewModel(myAIRepository);
    }
}
