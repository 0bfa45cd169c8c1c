/*
 * Gives Koin a factory that constructs an AssistantChatViewModel from three repositories found by
 * type in the scope. The Object overload casts Koin's arguments and delegates to the typed one.
 */
package app.di;

import app.chat.ui.AssistantChatViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.GoatRepository;
import repository.ChatRepository;
import repository.FeedRepository;
import org.koin.core.parameter.ParametersHolder;

public final class AssistantChatViewModelDefinition extends Lambda implements Function2 {
    public static final AssistantChatViewModelDefinition INSTANCE = new AssistantChatViewModelDefinition();

    public AssistantChatViewModelDefinition() {
        super(2);
    }

    /**
     * Resolution follows constructor order: GoatRepository, then ChatRepository, then
     * FeedRepository, each unqualified and without parameters.
     */
    public final AssistantChatViewModel invoke(Scope scope, ParametersHolder it) {
        return new AssistantChatViewModel((GoatRepository) scope.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null), (ChatRepository) scope.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null), (FeedRepository) scope.get(Reflection.getOrCreateKotlinClass(FeedRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // A receiver that is not a Scope fails here with ClassCastException before any lookup
        // happens.
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
