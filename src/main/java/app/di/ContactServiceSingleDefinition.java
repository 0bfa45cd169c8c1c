package app.di;

import app.db.dao.AIBrowserBookmarkDao;
import app.db.dao.UserDao;
import app.network.api.ChatApi;
import repository.ChatRepository;

/**
 * Factory for the chat repository from chat API, user DAO and bookmark DAO, in constructor order.
 */
public final class ContactServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final ContactServiceSingleDefinition INSTANCE = new ContactServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new ChatRepository((ChatApi) single.a(null, ha.s_2.a(ChatApi.class), null),
                (UserDao) single.a(null, ha.s_2.a(UserDao.class), null),
                (AIBrowserBookmarkDao) single.a(null, ha.s_2.a(AIBrowserBookmarkDao.class), null));
    }

    public ContactServiceSingleDefinition() {
        super(2);
    }
}
