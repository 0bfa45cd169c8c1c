package app.di;

import app.db.dao.UserDao;
import app.db.dao.UserGoatDao;
import app.network.api.AppLaunchApi;
import app.network.api.UserApi;
import repository.UserRepository;

/**
 * Factory for the user repository; the four dependencies are resolved in constructor order: user
 * API, launch API, user DAO, user-goat DAO.
 */
public final class ServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final ServiceSingleDefinition INSTANCE = new ServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new UserRepository((UserApi) single.a(null, ha.s_2.a(UserApi.class), null),
                (AppLaunchApi) single.a(null, ha.s_2.a(AppLaunchApi.class), null),
                (UserDao) single.a(null, ha.s_2.a(UserDao.class), null),
                (UserGoatDao) single.a(null, ha.s_2.a(UserGoatDao.class), null));
    }

    public ServiceSingleDefinition() {
        super(2);
    }
}
