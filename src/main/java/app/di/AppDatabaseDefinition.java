package app.di;

import android.content.Context;
import androidx.room.RoomDatabase;
import app.db.dao.DatabaseMigrations;
import com.google.android.gms.internal.play_billing.u3_2;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import plus.adaptive.bridelin.data.db.AppDatabase;

/**
 * Koin definition that opens the Room AppDatabase using the Context resolved from the scope.
 */
public final class AppDatabaseDefinition extends Lambda implements Function2 {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        super(2);
    }

    public final AppDatabase invoke(Scope scope, xb.a_2 it) {
        Context context = (Context) scope.a(null, Reflection.getOrCreateKotlinClass(Context.class), null);
        List<wb.a_2> modules = AppModules.modules;
        // The database file name is fixed here; changing it opens a separate, empty database.
        RoomDatabase.Builder builder = u3_2.d(context, AppDatabase.class, "service.example");
        // Migrations are registered as 3 to 4 and then 4 to 5, so an existing version 3 database
        // upgrades step by step; a schema bump needs a new migration added here.
        builder.a(DatabaseMigrations.MIGRATION_3_4);
        builder.a(DatabaseMigrations.MIGRATION_4_5);
        builder.l = false;
        builder.m = true;
        return (AppDatabase) builder.b();
    }

    /**
     * Untyped entry point used by Koin; it forwards to the typed overload.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (xb.a_2) parameters);
    }
}
