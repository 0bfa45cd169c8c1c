package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;

/**
 * Clears every UserGoat row in one statement.
 */
public final class UserGoatDeleteAllQuery extends j1.u_2 {
    public UserGoatDeleteAllQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `UserGoat`";
    }
}
