/*
 * Koin definition for BrideLinViewModel, which needs three repositories: GoatRepository,
 * ChatRepository and FeedRepository. Each is fetched from the receiver Scope by class and passed
 * in that order. ChatRepository is the one ContactServiceSingleDefinition can supply, which in
 * turn needs ChatApi, UserDao and AIBrowserBookmarkDao to resolve.
 */
package app.di;

import app.chat3.BrideLinViewModel;
import repository.ChatRepository;
import repository.FeedRepository;
import repository.GoatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GroupViewModelDefinition extends Lambda implements Function2 {
    public static final GroupViewModelDefinition INSTANCE = new GroupViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new BrideLinViewModel((GoatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(GoatRepository.class), null, null),
                (ChatRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null),
                (FeedRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FeedRepository.class), null, null));
    }

    public GroupViewModelDefinition() {
        super(2);
    }
}
