package app.di;

import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;

/**
 * Factory returning the user-goat DAO from the resolved database instance.
 */
public final class DatabaseSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final DatabaseSingleDefinition INSTANCE = new DatabaseSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        AppDatabase database = (AppDatabase) single.a(null, ha.s_2.a(AppDatabase.class), null);
        // This value is read but not used in building the result.
        List<wb.a_2> modules = AppModules.modules;
        return database.userGoatDao();
    }

    public DatabaseSingleDefinition() {
        // Arity 2: the scope receiver and the parameters holder.
        super(2);
    }
}
