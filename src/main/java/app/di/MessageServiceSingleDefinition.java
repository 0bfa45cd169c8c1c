/*
 * Koin singleton definition for AuthRepository, fed by four scope lookups: AuthApi, ChatApi,
 * Preferences and UserDao. The two APIs can be supplied by ChatApiV2SingleDefinition and
 * ChatApiV3SingleDefinition, both of which need an OkHttpClient in the scope. The arguments are
 * resolved in the order listed.
 */
package app.di;

import app.db.dao.UserDao;
import app.network.api.AuthApi;
import app.network.api.ChatApi;
import prefs.Preferences;
import repository.AuthRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class MessageServiceSingleDefinition extends Lambda implements Function2 {
    public static final MessageServiceSingleDefinition INSTANCE = new MessageServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new AuthRepository((AuthApi) single.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null),
                (ChatApi) single.get(Reflection.getOrCreateKotlinClass(ChatApi.class), null, null),
                (Preferences) single.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null),
                (UserDao) single.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null));
    }

    public MessageServiceSingleDefinition() {
        super(2);
    }
}
