/*
 * Builds the Room database from the Context in the scope, registers the schema migrations it has
 * and lets Room rebuild tables when no migration path fits the stored version.
 */
package app.di;

import android.content.Context;
import androidx.room.RoomDatabase;
import app.db.dao.DatabaseMigrations;
import androidx.room.Room;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import plus.adaptive.bridelin.data.db.AppDatabase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;

public final class AppDatabaseDefinition extends Lambda implements Function2 {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        super(2);
    }

    public final AppDatabase invoke(Scope scope, ParametersHolder it) {
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The third argument is the on-device database file name; changing it makes Room open a
        // fresh empty file instead of migrating the existing one.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "service.example");
        // Only the steps 3 to 4 and 4 to 5 are registered, so a stored schema older than 3 has no
        // path upward and, with the fallback below, is recreated empty.
        builder.addMigrations(DatabaseMigrations.MIGRATION_3_4);
        builder.addMigrations(DatabaseMigrations.MIGRATION_4_5);
        // requireMigration = false, allowDestructiveMigrationOnDowngrade = true
        builder.fallbackToDestructiveMigration();
        // The cast is needed because the builder is used as a raw type here.
        return (AppDatabase) builder.build();
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
