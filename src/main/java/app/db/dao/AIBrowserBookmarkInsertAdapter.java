/*
 * Writes one AIBrowserBookmark into its table. Room calls createQuery to compile the insert, then
 * calls bind to fill its five placeholders from the entity's getters for each row inserted. The
 * type value is turned into text through a static helper on the BookmarkDaoImpl held in the field,
 * and the other four columns are strings copied as they are.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AIBrowserBookmarkInsertAdapter extends EntityInsertionAdapter {
    public final BookmarkDaoImpl bookmarkDao;

    public AIBrowserBookmarkInsertAdapter(BookmarkDaoImpl bookmarkDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.bookmarkDao = bookmarkDaoImpl;
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AIBrowserBookmark entity = (AIBrowserBookmark) obj;
        // Each null getter becomes SQL NULL rather than a string. Parameter indexes 1 to 5 must
        // follow the column order written in createQuery.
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
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a unique constraint
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `AIBrowserBookmark` (`url`,`createdAt`,`type`,`name`,`parseId`) VALUES (?,?,?,?,?)";
    }
}
