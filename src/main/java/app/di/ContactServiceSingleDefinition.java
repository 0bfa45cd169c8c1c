/*
 * Koin singleton definition that assembles a ChatRepository from the ChatApi, the UserDao and the
 * AIBrowserBookmarkDao. Each is looked up in the receiver Scope by class, with no qualifier. The
 * lookups run in argument order, ChatApi first, and a failure in any of them stops construction
 * before the constructor is called.
 */
package app.di;

import app.db.dao.AIBrowserBookmarkDao;
import app.db.dao.UserDao;
import app.network.api.ChatApi;
import repository.ChatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ContactServiceSingleDefinition extends Lambda implements Function2 {
    public static final ContactServiceSingleDefinition INSTANCE = new ContactServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new ChatRepository((ChatApi) single.get(Reflection.getOrCreateKotlinClass(ChatApi.class), null, null),
                (UserDao) single.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null),
                (AIBrowserBookmarkDao) single.get(Reflection.getOrCreateKotlinClass(AIBrowserBookmarkDao.class), null, null));
    }

    public ContactServiceSingleDefinition() {
        super(2);
    }
}
