package app.db.dao;

import j1.d_2;
import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

/**
 * Writes bookmarks with INSERT OR REPLACE, so inserting a bookmark whose url already exists
 * replaces that row.
 */
public final class AIBrowserBookmarkInsertAdapter extends d_2 {
    public final BookmarkDaoImpl bookmarkDao;

    public AIBrowserBookmarkInsertAdapter(BookmarkDaoImpl bookmarkDaoImpl, AppDatabase appDatabase) {
        // The second argument selects the insert form of the adapter; the update adapter passes 0.
        super(appDatabase, 1);
        this.bookmarkDao = bookmarkDaoImpl;
    }

    @Override // j1.d_2
    public final void e(n1.f_2 statement, Object obj) {
        AIBrowserBookmark entity = (AIBrowserBookmark) obj;
        // Bind indexes 1 to 5 must follow the column order in the SQL from c(); null fields are
        // bound as SQL NULL.
        if (entity.getUrl() == null) {
            statement.L(1);
        } else {
            statement.x(1, entity.getUrl());
        }
        if (entity.getCreatedAt() == null) {
            statement.L(2);
        } else {
            statement.x(2, entity.getCreatedAt());
        }
        if (entity.getType() == null) {
            statement.L(3);
        } else {
            // The type is stored as its string form, so reading it back needs the matching
            // string-to-type conversion.
            statement.x(3, BookmarkDaoImpl.webPageTypeToString(this.bookmarkDao, entity.getType()));
        }
        if (entity.getName() == null) {
            statement.L(4);
        } else {
            statement.x(4, entity.getName());
        }
        if (entity.getParseId() == null) {
            statement.L(5);
        } else {
            statement.x(5, entity.getParseId());
        }
    }

    @Override // j1.u_2
    public final String c() {
        return "INSERT OR REPLACE INTO `AIBrowserBookmark` (`url`,`createdAt`,`type`,`name`,`parseId`) VALUES (?,?,?,?,?)";
    }
}
