package app.di;

import functions.Function2;
import myaiuser.MyAIUserViewModel;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import repository.UserRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a MyAIUserViewModel from the MyAIRepository and the UserRepository in scope, passed in
 * that order.
 */
public final class MyAIUserViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, MyAIUserViewModel> {
    public static final MyAIUserViewModelDefinition INSTANCE = new MyAIUserViewModelDefinition();

    public MyAIUserViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIUserViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        UserRepository userRepository = (UserRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null);
        return new MyAIUserViewModel(myAIRepository, userRepository);
    }
}
