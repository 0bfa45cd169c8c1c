package app.di;

import app.assistant.AIAssistantViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.ChatRepository;
import repository.GoatRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds an AIAssistantViewModel; goat repository is resolved first, yet the constructor takes the
 * chat repository first.
 */
public final class AIAssistantViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, AIAssistantViewModel> {
    public static final AIAssistantViewModelDefinition INSTANCE = new AIAssistantViewModelDefinition();

    public AIAssistantViewModelDefinition() {
        super(2);
    }

    @Override
    public final AIAssistantViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(GoatRepository.class), null);
        ChatRepository chatRepository = (ChatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(ChatRepository.class), null);
        // Argument order is chat repository, then goat repository.
        return new AIAssistantViewModel(chatRepository, goatRepository);
    }
}
