package app.di;

import app.melrarex.consumer.ChatViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.GoatRepository;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds the consumer ChatViewModel, which shares its simple name with app.chat.ChatViewModel;
 * this one takes goat and MyAI repositories.
 */
public final class ConsumerChatViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, ChatViewModel> {
    public static final ConsumerChatViewModelDefinition INSTANCE = new ConsumerChatViewModelDefinition();

    public ConsumerChatViewModelDefinition() {
        super(2);
    }

    @Override
    public final ChatViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(GoatRepository.class), null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        // The constructor takes goat repository first, then MyAI repository.
        return new ChatViewModel(goatRepository, myAIRepository);
    }
}
