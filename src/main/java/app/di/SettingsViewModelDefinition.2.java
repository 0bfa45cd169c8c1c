package app.di;

import app.settings.SettingsViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.AuthRepository;
import repository.ChatRepository;
import repository.UserRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a SettingsViewModel from the auth, chat and user repositories in scope, passed in that
 * order to the constructor.
 */
public final class SettingsViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, SettingsViewModel> {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final SettingsViewModel invoke(Scope viewModel, ParametersHolder it) {
        // All three repositories must be registered in the scope; a missing one makes creation of
        // this view model fail.
        AuthRepository authRepository = (AuthRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
        ChatRepository chatRepository = (ChatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(ChatRepository.class), null);
        UserRepository userRepository = (UserRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null);
        return new SettingsViewModel(authRepository, chatRepository, userRepository);
    }
}
