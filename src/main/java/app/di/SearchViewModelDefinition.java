/*
 * Koin definition for ChatViewModel from the goatinfo package. It obtains ChatRepository from the
 * receiver Scope and passes it to the constructor, leaving the definition parameters unread.
 */
package app.di;

import goatinfo.ChatViewModel;
import repository.ChatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SearchViewModelDefinition extends Lambda implements Function2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new ChatViewModel((ChatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
    }

    public SearchViewModelDefinition() {
        // Arity 2 for the Scope receiver and the parameters.
        super(2);
    }
}
