/*
 * A stateless Koin factory that resolves MyAIRepository and then UserRepository from the given
 * scope and hands them to a new e-mail confirmation view model; the parameters holder is ignored.
 */
package app.di;

import repository.MyAIRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;
import myaiemail.MyAIEmailConfirmationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds a MyAIEmailConfirmationViewModel from the MyAIRepository and the UserRepository in scope,
 * passed in that order.
 * This second copy of MyAIUserViewModelDefinition is the e-mail confirmation screen's definition (the
 * only view model built from these two repositories), named for what it is.
 */
public final class MyAIEmailConfirmationViewModelDefinition extends Lambda<MyAIEmailConfirmationViewModel> implements Function2<Scope, ParametersHolder, MyAIEmailConfirmationViewModel> {
    /**
     * One shared instance suffices, since the function keeps no state between calls.
     */
    public static final MyAIEmailConfirmationViewModelDefinition INSTANCE = new MyAIEmailConfirmationViewModelDefinition();

    public MyAIEmailConfirmationViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIEmailConfirmationViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Both lookups use the class alone, with no qualifier, so the default binding of each
        // repository is taken; if either lookup fails, no view model is built.
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new MyAIEmailConfirmationViewModel(myAIRepository, userRepository);
    }
}
