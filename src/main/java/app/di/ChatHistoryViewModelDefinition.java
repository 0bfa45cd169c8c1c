/*
 * A Koin factory function that resolves ChatRepository from the given scope and passes it to a new
 * ChatHistoryViewModel on each call; the parameters holder is ignored.
 */
package app.di;

import history.ChatHistoryViewModel;
import repository.ChatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the chat history screen's view model from the ChatRepository in scope.
 */
public final class ChatHistoryViewModelDefinition extends Lambda<ChatHistoryViewModel> implements Function2<Scope, ParametersHolder, ChatHistoryViewModel> {
    /**
     * One shared instance serves every registration, since the function keeps no state.
     */
    public static final ChatHistoryViewModelDefinition INSTANCE = new ChatHistoryViewModelDefinition();

    public ChatHistoryViewModelDefinition() {
        // super(2) records that the function takes two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final ChatHistoryViewModel invoke(Scope viewModel, ParametersHolder it) {
        return new ChatHistoryViewModel((ChatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
    }
}
