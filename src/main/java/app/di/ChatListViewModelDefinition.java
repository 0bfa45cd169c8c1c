/*
 * Koin definition for BrowserViewModel. It takes the resolving Scope as receiver, pulls the
 * AIBrowserRepository out of it and hands that repository to the view model's constructor. The
 * definition parameters are not read.
 */
package app.di;

import repository.AIBrowserRepository;
import ui.aibrowser.BrowserViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ChatListViewModelDefinition extends Lambda implements Function2 {
    public static final ChatListViewModelDefinition INSTANCE = new ChatListViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new BrowserViewModel((AIBrowserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AIBrowserRepository.class), null, null));
    }

    public ChatListViewModelDefinition() {
        // Arity 2 for the scope and parameters arguments.
        super(2);
    }
}
