package app.di;

import app.db.dao.UserDao;
import app.network.api.AuthApi;
import app.network.api.ChatApi;
import prefs.Preferences;
import repository.AuthRepository;

/**
 * Factory for the auth repository; auth API, chat API, preferences and user DAO are resolved in
 * constructor order.
 */
public final class MessageServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final MessageServiceSingleDefinition INSTANCE = new MessageServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new AuthRepository((AuthApi) single.a(null, ha.s_2.a(AuthApi.class), null),
                (ChatApi) single.a(null, ha.s_2.a(ChatApi.class), null),
                (Preferences) single.a(null, ha.s_2.a(Preferences.class), null),
                (UserDao) single.a(null, ha.s_2.a(UserDao.class), null));
    }

    public MessageServiceSingleDefinition() {
        super(2);
    }
}
