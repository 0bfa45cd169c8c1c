/*
 * Koin factory exposing the user DAO. It pulls the AppDatabase from the scope and returns its
 * userDao(), typed as Object, through the same Function2 bridge as the other definitions.
 */
package app.di;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import plus.adaptive.bridelin.data.db.AppDatabase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;

public final class SecondaryDaoDefinition extends Lambda implements Function2 {
    public static final SecondaryDaoDefinition INSTANCE = new SecondaryDaoDefinition();

    public SecondaryDaoDefinition() {
        super(2);
    }

    public final Object invoke(Scope scope, ParametersHolder it) {
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        // The DAO comes from the scope's AppDatabase, so it shares storage with any other DAO
        // taken from that same instance.
        return database.userDao();
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
