package app.di;

import app.chat.ChatViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.FeedRepository;
import repository.MyAIRepository;
import repository.UserRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds app.chat.ChatViewModel from the user, MyAI and feed repositories; unrelated to the
 * consumer ChatViewModel.
 */
public final class ChatViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, ChatViewModel> {
    public static final ChatViewModelDefinition INSTANCE = new ChatViewModelDefinition();

    public ChatViewModelDefinition() {
        super(2);
    }

    @Override
    public final ChatViewModel invoke(Scope viewModel, ParametersHolder it) {
        UserRepository userRepository = (UserRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        FeedRepository feedRepository = (FeedRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(FeedRepository.class), null);
        // The constructor order is user, MyAI, feed; all three must be registered in the scope.
        return new ChatViewModel(userRepository, myAIRepository, feedRepository);
    }
}
