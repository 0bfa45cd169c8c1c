package app.di;

import functions.Function2;
import myaiprofile.MyAIProfileViewModel;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a MyAIProfileViewModel from the MyAIRepository in scope; no other dependency or runtime
 * parameter is used.
 */
public final class MyAIProfileViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, MyAIProfileViewModel> {
    public static final MyAIProfileViewModelDefinition INSTANCE = new MyAIProfileViewModelDefinition();

    public MyAIProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIProfileViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        return new MyAIProfileViewModel(myAIRepository);
    }
}
