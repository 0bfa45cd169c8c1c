/*
 * Builds a MyAIRepository from a MyAiApi network client and a UserGoatDao, both fetched from the
 * scope.
 */
package app.di;

import app.db.dao.UserGoatDao;
import app.network.api.MyAiApi;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class MyAIRepositoryDefinition extends Lambda<MyAIRepository> implements Function2<Scope, ParametersHolder, MyAIRepository> {
    /**
     * Shared, field-free instance used for every resolution.
     */
    public static final MyAIRepositoryDefinition INSTANCE = new MyAIRepositoryDefinition();

    public MyAIRepositoryDefinition() {
        super(2);
    }

    @Override
    public final MyAIRepository invoke(Scope single, ParametersHolder it) {
        MyAiApi myAiApi = (MyAiApi) single.get(Reflection.getOrCreateKotlinClass(MyAiApi.class), null, null);
        // The API is resolved before the DAO; both are passed in that order, matching the
        // constructor's parameters.
        UserGoatDao userGoatDao = (UserGoatDao) single.get(Reflection.getOrCreateKotlinClass(UserGoatDao.class), null, null);
        return new MyAIRepository(myAiApi, userGoatDao);
    }
}
