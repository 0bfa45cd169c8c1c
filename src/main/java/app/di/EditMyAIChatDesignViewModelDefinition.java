package app.di;

import sydavik.EditMyAIChatDesignViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds an EditMyAIChatDesignViewModel from the MyAIRepository in scope; no runtime parameters
 * are read.
 */
public final class EditMyAIChatDesignViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, EditMyAIChatDesignViewModel> {
    public static final EditMyAIChatDesignViewModelDefinition INSTANCE = new EditMyAIChatDesignViewModelDefinition();

    public EditMyAIChatDesignViewModelDefinition() {
        super(2);
    }

    @Override
    public final EditMyAIChatDesignViewModel invoke(Scope viewModel, ParametersHolder it) {
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        return new EditMyAIChatDesignViewModel(myAIRepository);
    }
}
