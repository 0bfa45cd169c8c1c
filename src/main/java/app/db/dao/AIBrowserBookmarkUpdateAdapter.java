package app.db.dao;

import j1.d_2;
import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

/**
 * Updates an existing bookmark matched by url; UPDATE OR ABORT rolls back the statement on a
 * constraint conflict.
 */
public final class AIBrowserBookmarkUpdateAdapter extends d_2 {
    public final BookmarkDaoImpl bookmarkDao;

    public AIBrowserBookmarkUpdateAdapter(BookmarkDaoImpl bookmarkDaoImpl, AppDatabase appDatabase) {
        super(appDatabase, 0);
        this.bookmarkDao = bookmarkDaoImpl;
    }

    @Override // j1.d_2
    public final void e(n1.f_2 statement, Object obj) {
        AIBrowserBookmark entity = (AIBrowserBookmark) obj;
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
        // Slot 6 is the WHERE url, bound from the same entity url, so the url column itself cannot
        // be changed through this adapter.
        if (entity.getUrl() == null) {
            statement.L(6);
        } else {
            statement.x(6, entity.getUrl());
        }
    }

    @Override // j1.u_2
    public final String c() {
        return "UPDATE OR ABORT `AIBrowserBookmark` SET `url` = ?,`createdAt` = ?,`type` = ?,`name` = ?,`parseId` = ? WHERE `url` = ?";
    }
}
