/*
 * Declares the database contract as three abstract accessors, one per DAO, which AppDatabase_Impl
 * implements.
 */
package plus.adaptive.bridelin.data.db;

import androidx.room.RoomDatabase;

import app.db.dao.AIBrowserBookmarkDao;
import app.db.dao.UserDao;
import app.db.dao.UserGoatDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AIBrowserBookmarkDao bookmarkDao();

    public abstract UserDao userDao();

    public abstract UserGoatDao userGoatDao();
}
