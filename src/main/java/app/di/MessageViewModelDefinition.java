/*
 * Koin definition for GoatInfoViewModel. It resolves ChatRepository and then GoatRepository from
 * the receiver Scope and passes them in that order, which is the reverse of the order the
 * BrideLinViewModel definition uses for the same two types. The parameters argument is unused.
 */
package app.di;

import app.goat.ui.GoatInfoViewModel;
import repository.ChatRepository;
import repository.GoatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class MessageViewModelDefinition extends Lambda implements Function2 {
    public static final MessageViewModelDefinition INSTANCE = new MessageViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new GoatInfoViewModel((ChatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null),
                (GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null));
    }

    public MessageViewModelDefinition() {
        super(2);
    }
}
