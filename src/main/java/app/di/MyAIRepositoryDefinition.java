package app.di;

import app.db.dao.UserGoatDao;
import app.network.api.MyAiApi;
import functions.Function2;
import parameters.ParametersHolder;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a MyAIRepository from a MyAiApi and a UserGoatDao, both resolved from the scope; both
 * must be registered or resolution fails.
 */
public final class MyAIRepositoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, MyAIRepository> {
    public static final MyAIRepositoryDefinition INSTANCE = new MyAIRepositoryDefinition();

    public MyAIRepositoryDefinition() {
        super(2);
    }

    @Override
    public final MyAIRepository invoke(Scope single, ParametersHolder it) {
        MyAiApi myAiApi = (MyAiApi) single.get(null, Reflection.getOrCreateKotlinClass(MyAiApi.class), null);
        UserGoatDao userGoatDao = (UserGoatDao) single.get(null, Reflection.getOrCreateKotlinClass(UserGoatDao.class), null);
        return new MyAIRepository(myAiApi, userGoatDao);
    }
}
