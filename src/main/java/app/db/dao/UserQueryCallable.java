/*
 * Produces the current User for observeUser's LiveData. Each time Room's invalidation tracker runs
 * call, it executes the query given at construction against the owning DAO's database. It maps the
 * first row, if there is one, with the same column mapping as UserDaoImpl.getUser. The same
 * RoomSQLiteQuery object is reused on every call and released only in finalize. The database and
 * the converters are read from the owning UserDaoImpl's fields on each call.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import plus.adaptive.goatchat.data.model.User;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserQueryCallable implements Callable {
    /**
     * The query is held for the callable's lifetime. call never releases it, so each re-run
     * executes it again.
     */
    public final RoomSQLiteQuery _statement;
    public final UserDaoImpl owner;

    public UserQueryCallable(UserDaoImpl userDaoImpl, RoomSQLiteQuery statement) {
        this.owner = userDaoImpl;
        this._statement = statement;
    }

    /**
     * call is declared to throw Exception, so InterruptedException from the blocking parsers
     * propagates directly to Room without a rethrow helper.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        User user;
        Converters converters;
        RoomDatabase database;
        Integer allowFreeMessagesValue;
        Boolean allowFreeMessages;
        Integer hasUsedAnyPromoValue;
        Boolean hasUsedAnyPromo;
        Integer isVerifiedValue;
        Boolean isVerified;
        String interests;
        database = this.owner.database;
        converters = this.owner.converters;
        // Unlike getUser, this path has no assertNotSuspendingTransaction check. The cursor is not
        // copied and is closed in finally on every path, while the statement is not released.
        Cursor cursor = DBUtil.query(database, this._statement, false, null);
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
            // With no row, user stays null and the LiveData receives null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                // This flag is a non-null integer: 0 reads as false, and any other value, such as
                // 1 or 5, reads as true.
                int free25ReceivedValue = cursor.getInt(free25ReceivedIndex);
                boolean verified = false;
                boolean free25Received = free25ReceivedValue != 0;
                int sentMessagesCount = cursor.getInt(sentMessagesCountIndex);
                int freeMessagesMaxCount = cursor.getInt(freeMessagesMaxCountIndex);
                // Nullable flags keep three states through an Integer step: NULL stays null, 0
                // becomes false and any nonzero value becomes true.
                if (cursor.isNull(allowFreeMessagesIndex)) {
                    allowFreeMessagesValue = null;
                } else {
                    allowFreeMessagesValue = Integer.valueOf(cursor.getInt(allowFreeMessagesIndex));
                }
                if (allowFreeMessagesValue == null) {
                    allowFreeMessages = null;
                } else {
                    allowFreeMessages = Boolean.valueOf(allowFreeMessagesValue.intValue() != 0);
                }
                if (cursor.isNull(hasUsedAnyPromoIndex)) {
                    hasUsedAnyPromoValue = null;
                } else {
                    hasUsedAnyPromoValue = Integer.valueOf(cursor.getInt(hasUsedAnyPromoIndex));
                }
                if (hasUsedAnyPromoValue == null) {
                    hasUsedAnyPromo = null;
                } else {
                    hasUsedAnyPromo = Boolean.valueOf(hasUsedAnyPromoValue.intValue() != 0);
                }
                String promoJson = cursor.isNull(promoIndex) ? null : cursor.getString(promoIndex);
                converters.getClass();
                // The promo text, which may be null, goes to a suspend parser, and runBlocking
                // waits for it on this thread before the row is assembled.
                User.Promo promo = (User.Promo) BuildersKt.<User.Promo>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UserPromoParser(promoJson).parse(continuation));
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                if (cursor.isNull(isVerifiedIndex)) {
                    isVerifiedValue = null;
                } else {
                    isVerifiedValue = Integer.valueOf(cursor.getInt(isVerifiedIndex));
                }
                // verified starts false and flips only for a nonzero value: 0 gives false, 1 gives
                // true and NULL gives null.
                if (isVerifiedValue == null) {
                    isVerified = null;
                } else {
                    if (isVerifiedValue.intValue() != 0) {
                        verified = true;
                    }
                    isVerified = Boolean.valueOf(verified);
                }
                if (cursor.isNull(interestsIndex)) {
                    interests = null;
                } else {
                    interests = cursor.getString(interestsIndex);
                }
                // Interests are copied out of the cursor first and then parsed the same blocking
                // way. The resulting list is the User's last constructor argument.
                user = new User(id, createdAt, updatedAt, externalId, free25Received, sentMessagesCount, freeMessagesMaxCount, allowFreeMessages, hasUsedAnyPromo, promo, email, isVerified, (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UserInterestsParser(interests).parse(continuation)));
            } else {
                user = null;
            }
            return user;
        } finally {
            cursor.close();
        }
    }

    /**
     * The shared query returns to Room's pool only here, which happens only when the garbage
     * collector finalizes this callable.
     */
    @Override
    public final void finalize() {
        this._statement.release();
    }
}
