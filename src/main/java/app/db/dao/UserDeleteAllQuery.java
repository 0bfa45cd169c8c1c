package app.db.dao;

import j1.u_2;
import plus.adaptive.bridelin.data.db.AppDatabase;

/**
 * Shared statement that empties the whole user table; there is no WHERE clause, so every row goes.
 */
public final class UserDeleteAllQuery extends u_2 {
    public UserDeleteAllQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // j1.u_2
    public final String c() {
        return "DELETE FROM user";
    }
}
