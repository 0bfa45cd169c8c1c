/*
 * Koin singleton definition that builds an AIBrowserRepository from two scope lookups, the
 * BrowserApi and the AIBrowserBookmarkDao. Both are resolved when invoke runs, so each must be
 * declared in a loaded module, or Koin fails the resolution.
 */
package app.di;

import app.db.dao.AIBrowserBookmarkDao;
import app.network.api.BrowserApi;
import repository.AIBrowserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ChatServiceSingleDefinition extends Lambda implements Function2 {
    public static final ChatServiceSingleDefinition INSTANCE = new ChatServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new AIBrowserRepository((BrowserApi) single.get(Reflection.getOrCreateKotlinClass(BrowserApi.class), null, null),
                (AIBrowserBookmarkDao) single.get(Reflection.getOrCreateKotlinClass(AIBrowserBookmarkDao.class), null, null));
    }

    public ChatServiceSingleDefinition() {
        super(2);
    }
}
