package app.db.dao;

import j1.u_2;
import plus.adaptive.bridelin.data.db.AppDatabase;

/**
 * The url is bound as parameter 1 when the statement is executed.
 */
public final class AIBrowserBookmarkDeleteQuery extends u_2 {
    public AIBrowserBookmarkDeleteQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // j1.u_2
    public final String c() {
        return "DELETE FROM `AIBrowserBookmark` WHERE url = ?";
    }
}
