package plus.adaptive.bridelin.data.db;

import android.content.Context;

import wearable.data.w2_2;

import ha.j_2;

import j1.h_2;
import j1.p_2;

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
     * Each field starts null and is filled lazily by its accessor. The fields are volatile so the
     * unlocked first check sees a fully built object.
     */
    public volatile BookmarkDaoImpl bookmarkDao;
    public volatile UserDaoImpl userDao;
    public volatile GoatDaoImpl userGoatDao;

    @Override // j1.o_2
    public final h_2 d() {
        // The three table names must match the CREATE statements in the open helper below.
        return new h_2(this, new HashMap(0), new HashMap(0), "AIBrowserBookmark", "User", "UserGoat");
    }

    @Override // j1.o_2
    public final n1.c e(j1.b_2 configuration) {
        // The callbacks below create, drop, open and validate the schema for the helper built
        // here.
        p_2 openHelper = new p_2(configuration, new p_2.a_2(5) {
            @Override // j1.p_2.a_2
            public final void a(o1.c db) {
                // The columns, nullability and primary key of each table must stay identical to
                // the expected layouts in g(). Any difference makes validation fail.
                db.w("CREATE TABLE IF NOT EXISTS `AIBrowserBookmark` (`url` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `parseId` TEXT, PRIMARY KEY(`url`))");
                db.w("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `externalId` TEXT NOT NULL, `free25Received` INTEGER NOT NULL, `sentMessagesCount` INTEGER NOT NULL, `freeMessagesMaxCount` INTEGER NOT NULL, `allowFreeMessages` INTEGER, `hasUsedAnyPromo` INTEGER, `promo` TEXT, `email` TEXT, `isVerified` INTEGER, `interests` TEXT, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS `UserGoat` (`id` TEXT NOT NULL, `authorId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `isPublic` INTEGER, `isConfirmed` INTEGER, `status` TEXT, `type` TEXT, `functionType` TEXT, `headerText` TEXT, `info` TEXT, `tutorialInfo` TEXT, `coverImageUrl` TEXT, `coverBgColor` TEXT, `chatBgImageUrl` TEXT, `toneOfVoiceSettings` TEXT, `popularMessages` TEXT, `tagWrappers` TEXT, `socialMediaLinks` TEXT, `docFileWrappers` TEXT, `userCount` INTEGER, `messageCount` INTEGER, PRIMARY KEY(`id`))");
                // Row 42 holds the schema hash. The value written here must equal the first hash
                // passed to the helper below, or the stored schema is treated as a mismatch.
                db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11c2fa1184c80c0a456c4ff47d9e1706')");
            }

            @Override // j1.p_2.a_2
            public final void b(o1.c db) {
                // Drops only the three app tables. room_master_table is left in place.
                db.w("DROP TABLE IF EXISTS `AIBrowserBookmark`");
                db.w("DROP TABLE IF EXISTS `User`");
                db.w("DROP TABLE IF EXISTS `UserGoat`");
                AppDatabase_Impl database = AppDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override // j1.p_2.a_2
            public final void c(o1.c db) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override // j1.p_2.a_2
            public final void d(o1.c db) {
                // The handle is stored before k(db) and before the listeners run, so they all see
                // the opened database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // j1.p_2.a_2
            public final void e() {
            }

            @Override // j1.p_2.a_2
            public final void f(o1.c db) {
                // f(db) delegates its work to a3.o_2.b.
                a3.o_2.b(db);
            }

            // Compares each expected table layout with the one found in the database.
            @Override // j1.p_2.a_2
            public final p_2.b_2 g(o1.c db) {
                // Each initial capacity equals the table's column count: 5 here, 13 for User and
                // 27 for UserGoat.
                HashMap map = new HashMap(5);
                // The arguments mirror the CREATE statement: the true flag matches NOT NULL, and
                // the 1 marks url as the first primary-key column. Every other column uses 0.
                map.put("url", new l1.a_2.a_3("url", "TEXT", true, 1, null, 1));
                map.put("createdAt", new l1.a_2.a_3("createdAt", "TEXT", true, 0, null, 1));
                map.put("type", new l1.a_2.a_3("type", "TEXT", false, 0, null, 1));
                map.put("name", new l1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                map.put("parseId", new l1.a_2.a_3("parseId", "TEXT", false, 0, null, 1));
                l1.a_2 bookmarkExpected = new l1.a_2("AIBrowserBookmark", map, new HashSet(0), new HashSet(0));
                l1.a_2 bookmarkFound = l1.a_2.a(db, "AIBrowserBookmark");
                // The checks run in table order, and the first mismatch returns right away. Later
                // tables are never compared once one fails, and the message holds both layouts for
                // diagnosis.
                if (!bookmarkExpected.equals(bookmarkFound)) {
                    return new p_2.b_2("AIBrowserBookmark(plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark).\n Expected:\n" + bookmarkExpected + "\n Found:\n" + bookmarkFound, false);
                }
                HashMap map2 = new HashMap(13);
                map2.put("id", new l1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                map2.put("createdAt", new l1.a_2.a_3("createdAt", "TEXT", true, 0, null, 1));
                map2.put("updatedAt", new l1.a_2.a_3("updatedAt", "TEXT", true, 0, null, 1));
                map2.put("externalId", new l1.a_2.a_3("externalId", "TEXT", true, 0, null, 1));
                map2.put("free25Received", new l1.a_2.a_3("free25Received", "INTEGER", true, 0, null, 1));
                map2.put("sentMessagesCount", new l1.a_2.a_3("sentMessagesCount", "INTEGER", true, 0, null, 1));
                map2.put("freeMessagesMaxCount", new l1.a_2.a_3("freeMessagesMaxCount", "INTEGER", true, 0, null, 1));
                map2.put("allowFreeMessages", new l1.a_2.a_3("allowFreeMessages", "INTEGER", false, 0, null, 1));
                map2.put("hasUsedAnyPromo", new l1.a_2.a_3("hasUsedAnyPromo", "INTEGER", false, 0, null, 1));
                map2.put("promo", new l1.a_2.a_3("promo", "TEXT", false, 0, null, 1));
                map2.put("email", new l1.a_2.a_3("email", "TEXT", false, 0, null, 1));
                map2.put("isVerified", new l1.a_2.a_3("isVerified", "INTEGER", false, 0, null, 1));
                map2.put("interests", new l1.a_2.a_3("interests", "TEXT", false, 0, null, 1));
                l1.a_2 userExpected = new l1.a_2("User", map2, new HashSet(0), new HashSet(0));
                l1.a_2 userFound = l1.a_2.a(db, "User");
                if (!userExpected.equals(userFound)) {
                    return new p_2.b_2("User(plus.adaptive.bridelin.data.model.User).\n Expected:\n" + userExpected + "\n Found:\n" + userFound, false);
                }
                // The nullable flags here must track the CREATE statement exactly. For example,
                // isPremium is NOT NULL, while isPublic and isConfirmed are not.
                HashMap map3 = new HashMap(27);
                map3.put("id", new l1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                map3.put("authorId", new l1.a_2.a_3("authorId", "TEXT", true, 0, null, 1));
                map3.put("createdAt", new l1.a_2.a_3("createdAt", "TEXT", true, 0, null, 1));
                map3.put("updatedAt", new l1.a_2.a_3("updatedAt", "TEXT", true, 0, null, 1));
                map3.put("name", new l1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                map3.put("nickname", new l1.a_2.a_3("nickname", "TEXT", true, 0, null, 1));
                map3.put("description", new l1.a_2.a_3("description", "TEXT", true, 0, null, 1));
                map3.put("avatarUrl", new l1.a_2.a_3("avatarUrl", "TEXT", true, 0, null, 1));
                map3.put("isPremium", new l1.a_2.a_3("isPremium", "INTEGER", true, 0, null, 1));
                map3.put("isPublic", new l1.a_2.a_3("isPublic", "INTEGER", false, 0, null, 1));
                map3.put("isConfirmed", new l1.a_2.a_3("isConfirmed", "INTEGER", false, 0, null, 1));
                map3.put("status", new l1.a_2.a_3("status", "TEXT", false, 0, null, 1));
                map3.put("type", new l1.a_2.a_3("type", "TEXT", false, 0, null, 1));
                map3.put("functionType", new l1.a_2.a_3("functionType", "TEXT", false, 0, null, 1));
                map3.put("headerText", new l1.a_2.a_3("headerText", "TEXT", false, 0, null, 1));
                map3.put("info", new l1.a_2.a_3("info", "TEXT", false, 0, null, 1));
                map3.put("tutorialInfo", new l1.a_2.a_3("tutorialInfo", "TEXT", false, 0, null, 1));
                map3.put("coverImageUrl", new l1.a_2.a_3("coverImageUrl", "TEXT", false, 0, null, 1));
                map3.put("coverBgColor", new l1.a_2.a_3("coverBgColor", "TEXT", false, 0, null, 1));
                map3.put("chatBgImageUrl", new l1.a_2.a_3("chatBgImageUrl", "TEXT", false, 0, null, 1));
                map3.put("toneOfVoiceSettings", new l1.a_2.a_3("toneOfVoiceSettings", "TEXT", false, 0, null, 1));
                map3.put("popularMessages", new l1.a_2.a_3("popularMessages", "TEXT", false, 0, null, 1));
                map3.put("tagWrappers", new l1.a_2.a_3("tagWrappers", "TEXT", false, 0, null, 1));
                map3.put("socialMediaLinks", new l1.a_2.a_3("socialMediaLinks", "TEXT", false, 0, null, 1));
                map3.put("docFileWrappers", new l1.a_2.a_3("docFileWrappers", "TEXT", false, 0, null, 1));
                map3.put("userCount", new l1.a_2.a_3("userCount", "INTEGER", false, 0, null, 1));
                map3.put("messageCount", new l1.a_2.a_3("messageCount", "INTEGER", false, 0, null, 1));
                l1.a_2 goatExpected = new l1.a_2("UserGoat", map3, new HashSet(0), new HashSet(0));
                l1.a_2 goatFound = l1.a_2.a(db, "UserGoat");
                if (!goatExpected.equals(goatFound)) {
                    return new p_2.b_2("UserGoat(plus.adaptive.bridelin.data.model.goat.UserGoat).\n Expected:\n" + goatExpected + "\n Found:\n" + goatFound, false);
                }
                // A null message with true is returned only when all three tables match.
                return new p_2.b_2(null, true);
            }
        }, "11c2fa1184c80c0a456c4ff47d9e1706", "6408471d66920d7700b0dae2991694b7");
        Context context = configuration.a;
        j_2.f(context, "context");
        // The context is checked before the helper is built from the configuration's factory.
        return configuration.c.b(new n1.c.b_2(context, configuration.b, openHelper, false, false));
    }

    @Override // j1.o_2
    public final List f(LinkedHashMap linkedHashMap) {
        // Returns an empty list, so no automatic migrations are supplied.
        return Arrays.asList(new k1.a_2[0]);
    }

    @Override // j1.o_2
    public final Set<Class<? extends w2_2>> h() {
        return new HashSet();
    }

    @Override // j1.o_2
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each DAO interface maps to an empty list, so none of them declares extra type
        // converters.
        HashMap hashMap = new HashMap();
        hashMap.put(AIBrowserBookmarkDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(UserGoatDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // plus.adaptive.bridelin.data.db.AppDatabase
    public final AIBrowserBookmarkDao bookmarkDao() {
        BookmarkDaoImpl bookmarkDaoImpl;
        // The fast path takes no lock once the DAO exists.
        if (this.bookmarkDao != null) {
            return this.bookmarkDao;
        }
        // A second null check runs under the lock, so threads that race past the fast path still
        // share a single instance.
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
