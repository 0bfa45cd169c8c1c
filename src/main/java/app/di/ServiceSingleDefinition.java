/*
 * Koin singleton definition that builds UserRepository from four scope lookups, made in argument
 * order: UserApi, AppLaunchApi, UserDao and UserGoatDao. All four arguments are evaluated before
 * the constructor runs, so if any one binding is missing, no repository is created.
 */
package app.di;

import app.db.dao.UserDao;
import app.db.dao.UserGoatDao;
import app.network.api.AppLaunchApi;
import app.network.api.UserApi;
import repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ServiceSingleDefinition extends Lambda implements Function2 {
    public static final ServiceSingleDefinition INSTANCE = new ServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new UserRepository((UserApi) single.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null),
                (AppLaunchApi) single.get(Reflection.getOrCreateKotlinClass(AppLaunchApi.class), null, null),
                (UserDao) single.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null),
                (UserGoatDao) single.get(Reflection.getOrCreateKotlinClass(UserGoatDao.class), null, null));
    }

    public ServiceSingleDefinition() {
        super(2);
    }
}
