package app.di;

import app.interests2.UserInterestsPickerDialogViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.BotRepository;
import repository.UserRepository;

/**
 * Koin definition that builds a UserInterestsPickerDialogViewModel from a BotRepository and a
 * UserRepository resolved from the scope.
 */
public final class UserInterestsPickerDialogViewModelDefinition extends Lambda implements Function2 {
    public static final UserInterestsPickerDialogViewModelDefinition INSTANCE = new UserInterestsPickerDialogViewModelDefinition();

    public UserInterestsPickerDialogViewModelDefinition() {
        super(2);
    }

    public final UserInterestsPickerDialogViewModel invoke(Scope scope, xb.a_2 it) {
        // The arguments are resolved in the constructor's order, bot repository then user
        // repository.
        return new UserInterestsPickerDialogViewModel((BotRepository) scope.a(null, Reflection.getOrCreateKotlinClass(BotRepository.class), null), (UserRepository) scope.a(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null));
    }

    /**
     * Untyped bridge called by Koin.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (xb.a_2) parameters);
    }
}
