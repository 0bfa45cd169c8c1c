/*
 * Produces the consumer ChatViewModel from a GoatRepository and a MyAIRepository looked up by type
 * in the scope; the ParametersHolder is ignored.
 */
package app.di;

import app.myai.consumer.ChatViewModel;
import repository.GoatRepository;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ConsumerChatViewModelDefinition extends Lambda<ChatViewModel> implements Function2<Scope, ParametersHolder, ChatViewModel> {
    /**
     * One shared instance is enough because the class keeps no state between calls.
     */
    public static final ConsumerChatViewModelDefinition INSTANCE = new ConsumerChatViewModelDefinition();

    public ConsumerChatViewModelDefinition() {
        // Passes arity 2 to Lambda, matching the two arguments of invoke: the scope and the
        // parameters holder.
        super(2);
    }

    @Override
    public final ChatViewModel invoke(Scope viewModel, ParametersHolder it) {
        GoatRepository goatRepository = (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        return new ChatViewModel(goatRepository, myAIRepository);
    }
}
