/*
 * Reads every row that a prepared bookmark query returns and turns each one into an
 * AIBrowserBookmark, giving back a list. BookmarkDaoImpl.observeAllBookmarks passes it to the
 * invalidation tracker's LiveData, which runs call again whenever the AIBrowserBookmark table
 * changes. For that reason call keeps the statement open and only closes its cursor. The statement
 * is released in finalize instead.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class AIBrowserBookmarkListCallable implements Callable {
    public final BookmarkDaoImpl bookmarkDao;
    public final RoomSQLiteQuery statement;

    public AIBrowserBookmarkListCallable(BookmarkDaoImpl bookmarkDaoImpl, RoomSQLiteQuery query) {
        this.bookmarkDao = bookmarkDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.bookmarkDao.database, this.statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop, so every row is read
            // by position. A missing column throws here, before any row is read.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int parseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parseId");
            // The list is sized to the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The type column is read without a null check. stringToWebPageType maps null to
                // null and throws for any other unknown text, and that exception leaves call only
                // after the finally block closes the cursor.
                arrayList.add(new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), BookmarkDaoImpl.stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The pooled query is given back only when this callable is collected, because call reuses
        // it on every run.
        this.statement.release();
    }
}
