package app.di;

import app.db.dao.AIBrowserBookmarkDao;
import app.network.api.BrowserApi;
import repository.AIBrowserRepository;

/**
 * Factory for the AI browser repository, built from the browser API and bookmark DAO in
 * constructor order.
 */
public final class ChatServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final ChatServiceSingleDefinition INSTANCE = new ChatServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new AIBrowserRepository((BrowserApi) single.a(null, ha.s_2.a(BrowserApi.class), null),
                (AIBrowserBookmarkDao) single.a(null, ha.s_2.a(AIBrowserBookmarkDao.class), null));
    }

    public ChatServiceSingleDefinition() {
        super(2);
    }
}
