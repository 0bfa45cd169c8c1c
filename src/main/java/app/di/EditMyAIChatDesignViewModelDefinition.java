/*
 * Wraps the single MyAIRepository dependency from the scope in a new EditMyAIChatDesignViewModel.
 */
package app.di;

import chatdesign.EditMyAIChatDesignViewModel;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class EditMyAIChatDesignViewModelDefinition extends Lambda<EditMyAIChatDesignViewModel> implements Function2<Scope, ParametersHolder, EditMyAIChatDesignViewModel> {
    public static final EditMyAIChatDesignViewModelDefinition INSTANCE = new EditMyAIChatDesignViewModelDefinition();

    public EditMyAIChatDesignViewModelDefinition() {
        super(2);
    }

    @Override
    public final EditMyAIChatDesignViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The unqualified get returns the scope's MyAIRepository object, and that reference is
        // passed straight to the constructor, so the view model works on the same instance as
        // other holders of it.
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new EditMyAIChatDesignViewModel(myAIRepository);
    }
}
