/*
 * A stateless Koin factory that resolves three repositories from the given scope and builds a new
 * SettingsViewModel from them on each call; the parameters holder is never read.
 */
package app.di;

import app.settings.SettingsViewModel;
import repository.AuthRepository;
import repository.ChatRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds a SettingsViewModel from the auth, chat and user repositories in scope, passed in that
 * order to the constructor.
 */
public final class SettingsScreenDefinition extends Lambda<SettingsViewModel> implements Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * One shared instance serves every registration, since the function keeps no fields.
     */
    public static final SettingsScreenDefinition INSTANCE = new SettingsScreenDefinition();

    public SettingsScreenDefinition() {
        super(2);
    }

    @Override
    public final SettingsViewModel invoke(Scope viewModel, ParametersHolder it) {
        // All three repositories must be registered in the scope; a missing one makes creation of
        // this view model fail.
        AuthRepository authRepository = (AuthRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
        // Lookups are by class alone, in the order auth, chat, user, so the first one that fails
        // stops the rest.
        ChatRepository chatRepository = (ChatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        // The argument order is auth, chat, user; a constructor with a different order would need
        // this line changed to match.
        return new SettingsViewModel(authRepository, chatRepository, userRepository);
    }
}
