/*
 * Implements the bookmark DAO on a Room database. Each synchronous read takes a query from Room's
 * pool and binds its argument. It then maps each cursor row to an AIBrowserBookmark and releases
 * the cursor and the query in a finally block. Writes go through the insert and update adapters
 * inside a transaction. observeAllBookmarks instead hands a long-lived query to
 * AIBrowserBookmarkListCallable, which reads the same database field. The two static converters
 * move the type column between its stored text and WebPageType.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.WebPageType;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import java.util.List;

public final class BookmarkDaoImpl implements AIBrowserBookmarkDao {
    /**
     * This is shared with AIBrowserBookmarkListCallable, which queries it directly.
     */
    public final RoomDatabase database;
    public final AIBrowserBookmarkInsertAdapter insertAdapter;
    public final AIBrowserBookmarkUpdateAdapter updateAdapter;

    public BookmarkDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new AIBrowserBookmarkInsertAdapter(this, database);
        this.updateAdapter = new AIBrowserBookmarkUpdateAdapter(this, database);
        new AIBrowserBookmarkDeleteQuery(database);
        new AIBrowserBookmarkDeleteAllQuery(database);
    }

    /**
     * The match is exact and case-sensitive. For example "URL" gives WebPageType.URL, while "url"
     * or "" throws IllegalArgumentException. Null passes through as null.
     */
    public static WebPageType stringToWebPageType(String str) {
        if (str == null) {
            return null;
        }
        if (str.equals("URL")) {
            return WebPageType.URL;
        }
        if (str.equals("FILE")) {
            return WebPageType.FILE;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    /**
     * This is the inverse of stringToWebPageType. The DAO argument is only checked for null:
     * getClass throws NullPointerException if it is null.
     */
    public static String webPageTypeToString(BookmarkDaoImpl bookmarkDaoImpl, WebPageType webPageType) {
        bookmarkDaoImpl.getClass();
        if (webPageType == null) {
            return null;
        }
        switch (webPageType) {
            case URL:
                return "URL";
            case FILE:
                return "FILE";
            default:
                // Any constant other than URL or FILE is rejected instead of being stored as
                // arbitrary text.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + webPageType);
        }
    }

    @Override
    public final void update(AIBrowserBookmark aIBrowserBookmark) {
        // Runs the adapter inside a transaction: setTransactionSuccessful marks success, and
        // endTransaction in finally ends it, rolling back if the adapter threw.
        RoomDatabase database = this.database;
        // This Room check runs before blocking work starts on the current thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(aIBrowserBookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAllBookmarks() {
        // The query takes no arguments. It is returned to the pool in the finally block, after the
        // cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `AIBrowserBookmark`", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int parseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parseId");
            // An empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final AIBrowserBookmark getBookmarkByUrl(String str) {
        // LIMIT 1 means at most the first matching row is read. When nothing matches,
        // aIBrowserBookmark stays null and null is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `AIBrowserBookmark` WHERE url = ? LIMIT 1", 1);
        // A null url is bound as SQL NULL. Because "url = NULL" is never true in SQL, a null
        // argument always returns null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int parseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parseId");
            AIBrowserBookmark aIBrowserBookmark = null;
            if (cursor.moveToFirst()) {
                aIBrowserBookmark = new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex));
            }
            return aIBrowserBookmark;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getBookmarksByParseId(String str) {
        // A null argument matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `AIBrowserBookmark` WHERE parseId = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int parseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parseId");
            // The result holds one bookmark per row with the given parseId, or is empty when no
            // row matches.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(AIBrowserBookmark aIBrowserBookmark) {
        // Same transaction pattern as update: setTransactionSuccessful commits the work, and
        // endTransaction in finally ends it either way.
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(aIBrowserBookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<List<AIBrowserBookmark>> observeAllBookmarks() {
        // The table name array tells the tracker which table to watch. The query is not released
        // here: the callable owns it and releases it in finalize, so each re-run can reuse it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AIBrowserBookmark"}, new AIBrowserBookmarkListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM `AIBrowserBookmark`", 0)));
    }
}
