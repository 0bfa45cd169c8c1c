/*
 * Implements Room access to the user table. Writes go through the insertion adapter, the update
 * adapter or the shared delete statement, each inside a database transaction. Reads map the single
 * row of SELECT * FROM user LIMIT 1 into a User. getUser reads synchronously on the calling
 * thread, while observeUser hands the same query to UserQueryCallable, which Room re-runs when the
 * user table changes. That callable reads the database and the converters through this object's
 * fields.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.goatchat.data.model.User;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final UserInsertionAdapter insertAdapter;
    public final UserUpdateAdapter updateAdapter;
    public final UserDeleteAllQuery deleteAllQuery;
    public final Converters converters = new Converters();

    public UserDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new UserInsertionAdapter(this, database);
        this.updateAdapter = new UserUpdateAdapter(this, database);
        this.deleteAllQuery = new UserDeleteAllQuery(database);
    }

    @Override
    public void insert(User user) {
        // This Room check rejects the blocking call when it is made from within a suspending Room
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            // The transaction commits only if success is marked before endTransaction. If the
            // adapter throws, endTransaction in finally rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the adapter's UPDATE for this user and returns the affected row count,
            // which is ignored here.
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after it ends,
        // in finally. This returns the shared compiled statement even when the delete fails.
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public User getUser() {
        // The query takes zero bind arguments. The pooled query object goes back through release
        // in finally, after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory and gets no cancellation
        // signal, so it must stay open while the row is read.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            int free25ReceivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free25Received");
            int sentMessagesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentMessagesCount");
            int freeMessagesMaxCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "freeMessagesMaxCount");
            int allowFreeMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowFreeMessages");
            int hasUsedAnyPromoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasUsedAnyPromo");
            int promoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
            int interestsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
            User user = null;
            // When the table is empty, moveToFirst is false and user stays null, which getUser
            // returns.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                // Booleans are stored as integers: 0 reads as false and any other value, such as
                // 2, reads as true. This column is read without a null check.
                int free25ReceivedValue = cursor.getInt(free25ReceivedIndex);
                boolean free25Received = free25ReceivedValue != 0;
                int sentMessagesCount = cursor.getInt(sentMessagesCountIndex);
                int freeMessagesMaxCount = cursor.getInt(freeMessagesMaxCountIndex);
                // Nullable flags keep three states: NULL gives null, 0 gives false and 1 gives
                // true.
                Integer allowFreeMessagesValue = cursor.isNull(allowFreeMessagesIndex) ? null : Integer.valueOf(cursor.getInt(allowFreeMessagesIndex));
                Boolean allowFreeMessages = allowFreeMessagesValue == null ? null : Boolean.valueOf(allowFreeMessagesValue.intValue() != 0);
                Integer hasUsedAnyPromoValue = cursor.isNull(hasUsedAnyPromoIndex) ? null : Integer.valueOf(cursor.getInt(hasUsedAnyPromoIndex));
                Boolean hasUsedAnyPromo = hasUsedAnyPromoValue == null ? null : Boolean.valueOf(hasUsedAnyPromoValue.intValue() != 0);
                String promoJson = cursor.isNull(promoIndex) ? null : cursor.getString(promoIndex);
                Converters converters = this.converters;
                converters.getClass();
                // runBlocking holds this thread until the suspend parser finishes, so the column
                // text becomes a Promo before the row is built. A null column is handed to the
                // parser as null.
                User.Promo promo = (User.Promo) BuildersKt.<User.Promo>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UserPromoParser(promoJson).parse(continuation));
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                Integer isVerifiedValue = cursor.isNull(isVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(isVerifiedIndex));
                // The interests lambda reads the cursor inside runBlocking, which completes before
                // finally closes the cursor.
                user = new User(id, createdAt, updatedAt, externalId, free25Received, sentMessagesCount, freeMessagesMaxCount, allowFreeMessages, hasUsedAnyPromo, promo, email, isVerifiedValue == null ? null : Boolean.valueOf(isVerifiedValue.intValue() != 0), (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UserInterestsParser(cursor.isNull(interestsIndex) ? null : cursor.getString(interestsIndex)).parse(continuation)));
            }
            return user;
        } catch (Throwable thrown) {
            // The blocking parser calls declare InterruptedException; it is rethrown unchanged,
            // as in GoatDaoImpl.
            throw sneakyThrow(thrown);
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<User> observeUser() {
        // Room's invalidation tracker re-runs the callable whenever the user table changes while
        // the LiveData has active observers. The query is acquired once here and kept by the
        // callable rather than released per call.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"user"}, new UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0)));
    }

    // Rethrows checked exceptions from the blocking coroutine calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so no throws clause is needed. The
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
