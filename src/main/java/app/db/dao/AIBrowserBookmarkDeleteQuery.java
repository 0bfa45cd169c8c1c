/*
 * Supplies a reusable Room shared statement that deletes the AIBrowserBookmark rows whose url
 * equals its one bound argument. A null argument matches no row under SQL equality.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AIBrowserBookmarkDeleteQuery extends SharedSQLiteStatement {
    public AIBrowserBookmarkDeleteQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `AIBrowserBookmark` WHERE url = ?";
    }
}
