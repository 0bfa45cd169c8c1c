/*
 * The untyped invoke casts Koin's arguments and delegates to the typed one, which makes two scope
 * lookups and constructs a new dialog view model per call.
 */
package app.di;

import app.interests2.UserInterestsPickerDialogViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.GoatRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;

/**
 * Koin definition that builds a UserInterestsPickerDialogViewModel from a GoatRepository and a
 * UserRepository resolved from the scope.
 */
public final class UserInterestsPickerDialogViewModelDefinition extends Lambda implements Function2 {
    public static final UserInterestsPickerDialogViewModelDefinition INSTANCE = new UserInterestsPickerDialogViewModelDefinition();

    public UserInterestsPickerDialogViewModelDefinition() {
        super(2);
    }

    public final UserInterestsPickerDialogViewModel invoke(Scope scope, ParametersHolder it) {
        // GoatRepository is looked up before UserRepository, in constructor order, each through
        // its Kotlin class with no qualifier; the holder argument is not used.
        return new UserInterestsPickerDialogViewModel((GoatRepository) scope.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
