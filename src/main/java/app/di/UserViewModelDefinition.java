/*
 * Koin factory that builds a UserViewModel on the UserRepository resolved by type from the scope,
 * with an Object bridge so Koin can call it.
 */
package app.di;

import app.myai.UserViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.UserRepository;
import org.koin.core.parameter.ParametersHolder;

public final class UserViewModelDefinition extends Lambda implements Function2 {
    public static final UserViewModelDefinition INSTANCE = new UserViewModelDefinition();

    public UserViewModelDefinition() {
        super(2);
    }

    /**
     * Only the scope supplies the dependency; the holder argument is not read.
     */
    public final UserViewModel invoke(Scope scope, ParametersHolder it) {
        return new UserViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
