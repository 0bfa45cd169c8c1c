/*
 * Koin factory exposing the bookmark DAO. It fetches the AppDatabase from the scope and returns
 * that database's bookmarkDao(), typed only as Object.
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

public final class PrimaryDaoDefinition extends Lambda implements Function2 {
    public static final PrimaryDaoDefinition INSTANCE = new PrimaryDaoDefinition();

    public PrimaryDaoDefinition() {
        super(2);
    }

    public final Object invoke(Scope scope, ParametersHolder it) {
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        // No database is built here; the DAO belongs to whichever AppDatabase instance the scope
        // yields, so it sees that database's tables.
        return database.bookmarkDao();
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
