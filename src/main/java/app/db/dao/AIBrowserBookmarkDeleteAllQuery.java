package app.db.dao;

import j1.u_2;
import plus.adaptive.bridelin.data.db.AppDatabase;

/**
 * Removes every bookmark row, since there is no WHERE clause.
 */
public final class AIBrowserBookmarkDeleteAllQuery extends u_2 {
    public AIBrowserBookmarkDeleteAllQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // j1.u_2
    public final String c() {
        return "DELETE FROM `AIBrowserBookmark`";
    }
}
