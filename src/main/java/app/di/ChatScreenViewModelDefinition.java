/*
 * A stateless Koin factory that builds a new ChatViewModel each time it is called, resolving three
 * repositories from the given scope and ignoring the parameters holder.
 */
package app.di;

import app.chat.ChatViewModel;
import repository.FeedRepository;
import repository.MyAIRepository;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds app.chat.ChatViewModel from the user, MyAI and feed repositories; unrelated to the
 * consumer ChatViewModel.
 */
public final class ChatScreenViewModelDefinition extends Lambda<ChatViewModel> implements Function2<Scope, ParametersHolder, ChatViewModel> {
    /**
     * One shared instance is enough because the function has no fields.
     */
    public static final ChatScreenViewModelDefinition INSTANCE = new ChatScreenViewModelDefinition();

    public ChatScreenViewModelDefinition() {
        super(2);
    }

    @Override
    public final ChatViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Each lookup is by class alone, with no qualifier and no parameters, so the default
        // binding for that repository type is used; the lookups run in the order user, MyAI, feed.
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        FeedRepository feedRepository = (FeedRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FeedRepository.class), null, null);
        // The constructor order is user, MyAI, feed; all three must be registered in the scope.
        return new ChatViewModel(userRepository, myAIRepository, feedRepository);
    }
}
