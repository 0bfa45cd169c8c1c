/*
 * Rewrites a stored AIBrowserBookmark in place. bind fills the five SET placeholders from the
 * entity and then binds the url again for the WHERE clause, so the row whose url equals the
 * entity's url is the one rewritten. Room's handle method acquires this statement, binds it, runs
 * it and releases it.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AIBrowserBookmarkUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BookmarkDaoImpl bookmarkDao;

    public AIBrowserBookmarkUpdateAdapter(BookmarkDaoImpl bookmarkDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.bookmarkDao = bookmarkDaoImpl;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AIBrowserBookmark entity = (AIBrowserBookmark) obj;
        if (entity.getUrl() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUrl());
        }
        if (entity.getCreatedAt() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCreatedAt());
        }
        if (entity.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, BookmarkDaoImpl.webPageTypeToString(this.bookmarkDao, entity.getType()));
        }
        if (entity.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getName());
        }
        if (entity.getParseId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getParseId());
        }
        // Parameter 6 feeds the WHERE url = ? test. Because it reuses the same url, an update
        // never changes a bookmark's url. A null url matches no row, so nothing is updated.
        if (entity.getUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getUrl());
        }
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT stops this statement and backs out its own changes if a constraint is violated.
        return "UPDATE OR ABORT `AIBrowserBookmark` SET `url` = ?,`createdAt` = ?,`type` = ?,`name` = ?,`parseId` = ? WHERE `url` = ?";
    }
}
