/*
 * Koin singleton definition that exposes a DAO rather than constructing a new object. It resolves
 * AppDatabase from the receiver Scope and returns whatever userGoatDao() gives back, so this
 * binding works only while AppDatabase itself is declared in a loaded module.
 */
package app.di;

import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.module.Module;

public final class DatabaseSingleDefinition extends Lambda implements Function2 {
    public static final DatabaseSingleDefinition INSTANCE = new DatabaseSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        AppDatabase database = (AppDatabase) single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return database.userGoatDao();
    }

    public DatabaseSingleDefinition() {
        super(2);
    }
}
