/*
 * Supplies a reusable Room shared statement that deletes every AIBrowserBookmark row. Callers
 * acquire it, execute it and release it, so the compiled statement is reused.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AIBrowserBookmarkDeleteAllQuery extends SharedSQLiteStatement {
    public AIBrowserBookmarkDeleteAllQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `AIBrowserBookmark`";
    }
}
