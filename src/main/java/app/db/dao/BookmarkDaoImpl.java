package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.WebPageType;

public final class BookmarkDaoImpl implements AIBrowserBookmarkDao {
    public final j1.o_2 database;
    public final AIBrowserBookmarkInsertAdapter insertAdapter;
    public final AIBrowserBookmarkUpdateAdapter updateAdapter;

    public BookmarkDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new AIBrowserBookmarkInsertAdapter(this, database);
        this.updateAdapter = new AIBrowserBookmarkUpdateAdapter(this, database);
        // These two are built but not kept, so their statements are never run from this class.
        new AIBrowserBookmarkDeleteQuery(database);
        new AIBrowserBookmarkDeleteAllQuery(database);
    }

    /**
     * Exact, case-sensitive match; an unknown string throws rather than mapping to null, so stored
     * values must stay "URL" or "FILE".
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
     * Inverse of stringToWebPageType; the strings must match it, or rows written here will fail to
     * read back.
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + webPageType);
        }
    }

    @Override
    public final void delete(AIBrowserBookmark aIBrowserBookmark) {
        // Runs the adapter inside a transaction: n marks success, and j in finally ends it,
        // rolling back if the adapter threw.
        j1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            this.updateAdapter.f(aIBrowserBookmark);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public final ArrayList getAllBookmarks() {
        j1.q_2 query = j1.q_2.c(0, "SELECT * FROM `AIBrowserBookmark`");
        j1.o_2 database = this.database;
        database.b();
        Cursor cursor = a3.o_2.d(database, query);
        try {
            int urlIndex = androidx.activity.o_2.n(cursor, "url");
            int createdAtIndex = androidx.activity.o_2.n(cursor, "createdAt");
            int typeIndex = androidx.activity.o_2.n(cursor, "type");
            int nameIndex = androidx.activity.o_2.n(cursor, "name");
            int parseIdIndex = androidx.activity.o_2.n(cursor, "parseId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // This query is built per call, so it is released right here, unlike the observed
            // query held by the callable.
            query.e();
        }
    }

    @Override
    public final AIBrowserBookmark getBookmarkByUrl(String str) {
        // LIMIT 1 with moveToFirst gives null when nothing matches; a null url binds NULL, and url
        // = NULL matches no row.
        j1.q_2 query = j1.q_2.c(1, "SELECT * FROM `AIBrowserBookmark` WHERE url = ? LIMIT 1");
        if (str == null) {
            query.L(1);
        } else {
            query.x(1, str);
        }
        j1.o_2 database = this.database;
        database.b();
        Cursor cursor = a3.o_2.d(database, query);
        try {
            int urlIndex = androidx.activity.o_2.n(cursor, "url");
            int createdAtIndex = androidx.activity.o_2.n(cursor, "createdAt");
            int typeIndex = androidx.activity.o_2.n(cursor, "type");
            int nameIndex = androidx.activity.o_2.n(cursor, "name");
            int parseIdIndex = androidx.activity.o_2.n(cursor, "parseId");
            AIBrowserBookmark aIBrowserBookmark = null;
            if (cursor.moveToFirst()) {
                aIBrowserBookmark = new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex));
            }
            return aIBrowserBookmark;
        } finally {
            cursor.close();
            query.e();
        }
    }

    @Override
    public final ArrayList getBookmarksByType(String str) {
        // Despite the method name, this filters on parseId, not type; a null argument matches no
        // row.
        j1.q_2 query = j1.q_2.c(1, "SELECT * FROM `AIBrowserBookmark` WHERE parseId = ?");
        if (str == null) {
            query.L(1);
        } else {
            query.x(1, str);
        }
        j1.o_2 database = this.database;
        database.b();
        Cursor cursor = a3.o_2.d(database, query);
        try {
            int urlIndex = androidx.activity.o_2.n(cursor, "url");
            int createdAtIndex = androidx.activity.o_2.n(cursor, "createdAt");
            int typeIndex = androidx.activity.o_2.n(cursor, "type");
            int nameIndex = androidx.activity.o_2.n(cursor, "name");
            int parseIdIndex = androidx.activity.o_2.n(cursor, "parseId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new AIBrowserBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), stringToWebPageType(cursor.getString(typeIndex)), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parseIdIndex) ? null : cursor.getString(parseIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.e();
        }
    }

    @Override
    public final void insert(AIBrowserBookmark aIBrowserBookmark) {
        // Same transaction pattern as delete: n commits the work, and j in finally ends it either
        // way.
        j1.o_2 database = this.database;
        database.b();
        database.c();
        try {
            this.insertAdapter.g(aIBrowserBookmark);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public final j1.s_2 observeAllBookmarks() {
        // The observer is tied to the AIBrowserBookmark table, so writes to it cause the callable
        // to run again.
        return this.database.e.b(new String[]{"AIBrowserBookmark"}, new AIBrowserBookmarkListCallable(this, j1.q_2.c(0, "SELECT * FROM `AIBrowserBookmark`")));
    }
}
