/*
 * Builds a reusable Room statement that deletes every UserGoat row when executed.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserGoatDeleteAllQuery extends SharedSQLiteStatement {
    public UserGoatDeleteAllQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `UserGoat`";
    }
}
