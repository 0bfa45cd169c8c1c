/*
 * Builds an AIAssistantViewModel for Koin: invoke fetches a GoatRepository and a ChatRepository
 * from the scope, then hands them to the constructor chat repository first. The ParametersHolder
 * is never read.
 */
package app.di;

import app.assistant.AIAssistantViewModel;
import repository.ChatRepository;
import repository.GoatRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class AIAssistantViewModelDefinition extends Lambda<AIAssistantViewModel> implements Function2<Scope, ParametersHolder, AIAssistantViewModel> {
    public static final AIAssistantViewModelDefinition INSTANCE = new AIAssistantViewModelDefinition();

    public AIAssistantViewModelDefinition() {
        super(2);
    }

    @Override
    public final AIAssistantViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Lookups match by class alone, with no qualifier or parameters; Koin throws when no
        // definition matches, so a missing repository fails here, before construction.
        GoatRepository goatRepository = (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null);
        ChatRepository chatRepository = (ChatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
        return new AIAssistantViewModel(chatRepository, goatRepository);
    }
}
