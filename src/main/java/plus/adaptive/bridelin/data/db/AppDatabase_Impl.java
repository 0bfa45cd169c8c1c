/*
 * Implements AppDatabase on Room for three tables (AIBrowserBookmark, User and UserGoat) at schema
 * version 5. createOpenHelper builds a delegate that Room's open helper calls back into. The
 * delegate creates or drops the tables, passes create, open and destructive-migration events to
 * the registered callbacks, and checks on open that each table's live layout matches the expected
 * one. The invalidation tracker watches the same three tables, so writes made through the DAOs can
 * notify observers. Each DAO is built lazily, once per database, from this object. clearAllTables
 * empties all three tables in one transaction and then compacts the file.
 */
package plus.adaptive.bridelin.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.AIBrowserBookmarkDao;
import app.db.dao.BookmarkDaoImpl;
import app.db.dao.GoatDaoImpl;
import app.db.dao.UserDao;
import app.db.dao.UserDaoImpl;
import app.db.dao.UserGoatDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Lazily built DAO holders, each null until its getter first runs. They are volatile so that a
     * DAO assigned under the lock is seen fully constructed by threads reading it on the unlocked
     * fast path.
     */
    public volatile BookmarkDaoImpl bookmarkDao;
    public volatile UserDaoImpl userDao;
    public volatile GoatDaoImpl userGoatDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views. The three names are every
        // table whose changes the tracker reports, so a new entity table must be listed here as
        // well.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AIBrowserBookmark", "User", "UserGoat");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 5 is the schema version the open helper compares with the file's stored version to
        // decide whether to create the database, migrate it or open it as is.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The columns, nullability and primary key of each table must stay identical to
                // the expected layouts in onValidateSchema(). Any difference makes validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AIBrowserBookmark` (`url` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `parseId` TEXT, PRIMARY KEY(`url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `externalId` TEXT NOT NULL, `free25Received` INTEGER NOT NULL, `sentMessagesCount` INTEGER NOT NULL, `freeMessagesMaxCount` INTEGER NOT NULL, `allowFreeMessages` INTEGER, `hasUsedAnyPromo` INTEGER, `promo` TEXT, `email` TEXT, `isVerified` INTEGER, `interests` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserGoat` (`id` TEXT NOT NULL, `authorId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `isPublic` INTEGER, `isConfirmed` INTEGER, `status` TEXT, `type` TEXT, `functionType` TEXT, `headerText` TEXT, `info` TEXT, `tutorialInfo` TEXT, `coverImageUrl` TEXT, `coverBgColor` TEXT, `chatBgImageUrl` TEXT, `toneOfVoiceSettings` TEXT, `popularMessages` TEXT, `tagWrappers` TEXT, `socialMediaLinks` TEXT, `docFileWrappers` TEXT, `userCount` INTEGER, `messageCount` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table holds the identity hash. It must equal the first
                // hash string passed to RoomOpenHelper, or the helper rejects the file when it is
                // next opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11c2fa1184c80c0a456c4ff47d9e1706')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Called on a destructive migration: the tables are dropped, then the callbacks
                // are told, and the open helper then calls createAllTables to rebuild them empty.
                db.execSQL("DROP TABLE IF EXISTS `AIBrowserBookmark`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `UserGoat`");
                AppDatabase_Impl database = AppDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                // The null check covers a database built with no callback list, in which case
                // nothing is notified.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                // The open helper calls this after createAllTables on a new file, so each callback
                // already sees the tables in place.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before internalInitInvalidationTracker(db) and before the listeners run, so they all see
                // the opened database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers Room created, before migration steps
                // run; all three tables here are ordinary tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each expected table layout with the one found in the database.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 5 matches the five bookmark columns. The map is keyed by column name,
                // so entry order does not affect the comparison.
                HashMap map = new HashMap(5);
                // Column arguments are name, declared type, not-null flag, position in the primary
                // key (0 means not part of it) and default value. url is the only key column at
                // position 1, matching PRIMARY KEY(`url`) in createAllTables.
                map.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                map.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                map.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map.put("parseId", new TableInfo.Column("parseId", "TEXT", false, 0, null, 1));
                // The two empty sets declare no foreign keys and no indices. An index present on
                // the live table but absent here makes the comparison fail.
                TableInfo bookmarkExpected = new TableInfo("AIBrowserBookmark", map, new HashSet(0), new HashSet(0));
                TableInfo bookmarkFound = TableInfo.read(db, "AIBrowserBookmark");
                if (!bookmarkExpected.equals(bookmarkFound)) {
                    // The message names the entity class and prints both layouts, so a failure
                    // shows which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "AIBrowserBookmark(plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark).\n Expected:\n" + bookmarkExpected + "\n Found:\n" + bookmarkFound);
                }
                HashMap map2 = new HashMap(13);
                map2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                map2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                map2.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, 1));
                // Flags and counts are stored as INTEGER. Each not-null flag must mirror the
                // CREATE statement: free25Received is true here because it is NOT NULL, while
                // allowFreeMessages is false because it is nullable.
                map2.put("free25Received", new TableInfo.Column("free25Received", "INTEGER", true, 0, null, 1));
                map2.put("sentMessagesCount", new TableInfo.Column("sentMessagesCount", "INTEGER", true, 0, null, 1));
                map2.put("freeMessagesMaxCount", new TableInfo.Column("freeMessagesMaxCount", "INTEGER", true, 0, null, 1));
                map2.put("allowFreeMessages", new TableInfo.Column("allowFreeMessages", "INTEGER", false, 0, null, 1));
                map2.put("hasUsedAnyPromo", new TableInfo.Column("hasUsedAnyPromo", "INTEGER", false, 0, null, 1));
                map2.put("promo", new TableInfo.Column("promo", "TEXT", false, 0, null, 1));
                map2.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                map2.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", false, 0, null, 1));
                map2.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, 1));
                TableInfo userExpected = new TableInfo("User", map2, new HashSet(0), new HashSet(0));
                TableInfo userFound = TableInfo.read(db, "User");
                if (!userExpected.equals(userFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(plus.adaptive.bridelin.data.model.User).\n Expected:\n" + userExpected + "\n Found:\n" + userFound);
                }
                // Holds 27 entries, one per UserGoat column; id is the only key column.
                HashMap map3 = new HashMap(27);
                map3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map3.put("authorId", new TableInfo.Column("authorId", "TEXT", true, 0, null, 1));
                map3.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                map3.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                map3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map3.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                map3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                map3.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
                map3.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                map3.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, 1));
                map3.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", false, 0, null, 1));
                map3.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                map3.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                map3.put("functionType", new TableInfo.Column("functionType", "TEXT", false, 0, null, 1));
                map3.put("headerText", new TableInfo.Column("headerText", "TEXT", false, 0, null, 1));
                map3.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
                map3.put("tutorialInfo", new TableInfo.Column("tutorialInfo", "TEXT", false, 0, null, 1));
                map3.put("coverImageUrl", new TableInfo.Column("coverImageUrl", "TEXT", false, 0, null, 1));
                map3.put("coverBgColor", new TableInfo.Column("coverBgColor", "TEXT", false, 0, null, 1));
                map3.put("chatBgImageUrl", new TableInfo.Column("chatBgImageUrl", "TEXT", false, 0, null, 1));
                map3.put("toneOfVoiceSettings", new TableInfo.Column("toneOfVoiceSettings", "TEXT", false, 0, null, 1));
                map3.put("popularMessages", new TableInfo.Column("popularMessages", "TEXT", false, 0, null, 1));
                map3.put("tagWrappers", new TableInfo.Column("tagWrappers", "TEXT", false, 0, null, 1));
                map3.put("socialMediaLinks", new TableInfo.Column("socialMediaLinks", "TEXT", false, 0, null, 1));
                map3.put("docFileWrappers", new TableInfo.Column("docFileWrappers", "TEXT", false, 0, null, 1));
                map3.put("userCount", new TableInfo.Column("userCount", "INTEGER", false, 0, null, 1));
                map3.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", false, 0, null, 1));
                TableInfo goatExpected = new TableInfo("UserGoat", map3, new HashSet(0), new HashSet(0));
                TableInfo goatFound = TableInfo.read(db, "UserGoat");
                if (!goatExpected.equals(goatFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserGoat(plus.adaptive.bridelin.data.model.goat.UserGoat).\n Expected:\n" + goatExpected + "\n Found:\n" + goatFound);
                }
                // true with a null message is returned only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "11c2fa1184c80c0a456c4ff47d9e1706", "6408471d66920d7700b0dae2991694b7");
        Context context = configuration.context;
        // Throws if the configuration carries no context, before the factory is used.
        Intrinsics.checkNotNullParameter(context, "context");
        // The RoomOpenHelper becomes the SQLite helper's callback, so create, upgrade and open all
        // pass through the delegate above. The two false flags leave the no-backup directory and
        // data-loss-on-recovery options off.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false));
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so moving to a new version needs a migration supplied
        // to the builder or a destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them needs a type converter supplied at build
        // time.
        HashMap hashMap = new HashMap();
        hashMap.put(AIBrowserBookmarkDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(UserGoatDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * RoomDatabase declares it abstract; this is the body Room generates for the three tables.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `AIBrowserBookmark`");
            db.execSQL("DELETE FROM `User`");
            db.execSQL("DELETE FROM `UserGoat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed delete. A full WAL checkpoint moves the write-ahead
            // log into the main file before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller holds an
            // outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // plus.adaptive.bridelin.data.db.AppDatabase
    public final AIBrowserBookmarkDao bookmarkDao() {
        BookmarkDaoImpl bookmarkDaoImpl;
        // The fast path returns without locking once the DAO exists. The second check inside
        // synchronized(this) stops two racing threads from each building one, so every caller gets
        // the same instance.
        if (this.bookmarkDao != null) {
            return this.bookmarkDao;
        }
        synchronized (this) {
            if (this.bookmarkDao == null) {
                this.bookmarkDao = new BookmarkDaoImpl(this);
            }
            bookmarkDaoImpl = this.bookmarkDao;
        }
        return bookmarkDaoImpl;
    }

    @Override // plus.adaptive.bridelin.data.db.AppDatabase
    public final UserDao userDao() {
        UserDaoImpl userDaoImpl;
        // Uses the same double-checked creation as bookmarkDao(): one UserDaoImpl per database,
        // built on the first call.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDaoImpl = this.userDao;
        }
        return userDaoImpl;
    }

    @Override // plus.adaptive.bridelin.data.db.AppDatabase
    public final UserGoatDao userGoatDao() {
        GoatDaoImpl goatDaoImpl;
        // Uses the same double-checked creation: one GoatDaoImpl per database, shared by all later
        // callers.
        if (this.userGoatDao != null) {
            return this.userGoatDao;
        }
        synchronized (this) {
            if (this.userGoatDao == null) {
                this.userGoatDao = new GoatDaoImpl(this);
            }
            goatDaoImpl = this.userGoatDao;
        }
        return goatDaoImpl;
    }
}
