package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

/**
 * Re-runs the shared bookmark query for each emission of observeAllBookmarks and maps every row to
 * an AIBrowserBookmark.
 */
public final class AIBrowserBookmarkListCallable implements Callable {
    public final BookmarkDaoImpl bookmarkDao;
    public final j1.q_2 statement;

    public AIBrowserBookmarkListCallable(BookmarkDaoImpl bookmarkDaoImpl, j1.q_2 query) {
        this.bookmarkDao = bookmarkDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = a3.o_2.d(this.bookmarkDao.database, this.statement);
        try {
            int urlIndex = androidx.activity.o_2.n(cursor, "url");
            int createdAtIndex = androidx.activity.o_2.n(cursor, "createdAt");
            int typeIndex = androidx.activity.o_2.n(cursor, "type");
            int nameIndex = androidx.activity.o_2.n(cursor, "name");
            int parseIdIndex = androidx.activity.o_2.n(cursor, "parseId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The type column is read without an isNull check; stringToWebPageType turns NULL
                // into null and throws on any text other than URL or FILE.
                arrayList.add(new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), BookmarkDaoImpl.stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.e();
    }
}
