/*
 * Wraps the scope's MyAIRepository in a new app.myai.edit MyAIViewModel each time invoke is
 * called.
 */
package app.di;

import app.myai.edit.MyAIViewModel;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class EditMyAIViewModelDefinition extends Lambda<MyAIViewModel> implements Function2<Scope, ParametersHolder, MyAIViewModel> {
    public static final EditMyAIViewModelDefinition INSTANCE = new EditMyAIViewModelDefinition();

    public EditMyAIViewModelDefinition() {
        super(2);
    }

    @Override
    public final MyAIViewModel invoke(Scope viewModel, ParametersHolder it) {
        // A class with the same simple name exists in goat.list; the import here fixes which one
        // this definition produces.
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new MyAIViewModel(myAIRepository);
    }
}
