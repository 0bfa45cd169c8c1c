/*
 * Koin definition for InterestsViewModel, combining GoatRepository and UserRepository resolved
 * from the receiver Scope in that order. UserRepository can come from ServiceSingleDefinition, so
 * creating this view model may pull in two APIs and two DAOs before the constructor runs.
 */
package app.di;

import app.interests.InterestsViewModel;
import repository.GoatRepository;
import repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ViewModelWithTwoDependenciesDefinition extends Lambda implements Function2 {
    public static final ViewModelWithTwoDependenciesDefinition INSTANCE = new ViewModelWithTwoDependenciesDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new InterestsViewModel((GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null),
                (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

    public ViewModelWithTwoDependenciesDefinition() {
        super(2);
    }
}
