/*
 * Provides the reusable Room statement that deletes every row of the user table.
 * UserDaoImpl.deleteAll acquires it, runs it inside a transaction and releases it.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteAllQuery extends SharedSQLiteStatement {
    public UserDeleteAllQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM user";
    }
}
