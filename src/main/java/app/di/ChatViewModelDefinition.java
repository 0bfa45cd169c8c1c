/*
 * Koin definition for GenerateImageViewModel. Each invocation resolves MyAIRepository from the
 * receiver Scope and passes it to the constructor, ignoring the parameters argument.
 */
package app.di;

import app.imagegen.GenerateImageViewModel;
import repository.MyAIRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ChatViewModelDefinition extends Lambda implements Function2 {
    public static final ChatViewModelDefinition INSTANCE = new ChatViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new GenerateImageViewModel((MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    public ChatViewModelDefinition() {
        // Arity 2: the Scope receiver and the definition parameters.
        super(2);
    }
}
