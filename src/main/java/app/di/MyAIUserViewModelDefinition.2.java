package app.di;

import repository.MyAIRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;
import garrorel.MyAIUserViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds a MyAIUserViewModel from the MyAIRepository and the UserRepository in scope, passed in
 * that order.
 */
public final class MyAIUserViewModelDefinition extends Lambda<MyAIUserViewModel> implements Function2<Scope, ParametersHolder, MyAIUserViewModel> {
    public static final MyAIUserViewModelDefinition INSTANCE = new MyAIUserViewModelDefinition();

    public MyAIUserViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIUserViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new MyAIUserViewModel(myAIRepository, userRepository);
    }
}
