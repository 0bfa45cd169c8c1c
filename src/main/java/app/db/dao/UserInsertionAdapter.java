/*
 * Supplies the SQL and parameter binding that Room's EntityInsertionAdapter uses to write a User
 * row: createQuery gives the statement, and bind fills its 13 placeholders from one User. Nullable
 * text and booleans become SQL NULL and booleans are stored as 1 or 0. The promo and interests
 * values are turned into text by helper calls run under runBlocking.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.goatchat.data.model.User;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserInsertionAdapter extends EntityInsertionAdapter {
    public final UserDaoImpl dao;

    public UserInsertionAdapter(UserDaoImpl userDaoImpl, AppDatabase database) {
        super(database);
        this.dao = userDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite remove a row that conflicts on a unique or primary key before
        // inserting, so saving a User whose key already exists overwrites it. The column order
        // matches bind indexes 1 to 13.
        return "INSERT OR REPLACE INTO `User` (`id`,`createdAt`,`updatedAt`,`externalId`,`free25Received`,`sentMessagesCount`,`freeMessagesMaxCount`,`allowFreeMessages`,`hasUsedAnyPromo`,`promo`,`email`,`isVerified`,`interests`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        try {
            // Throws ClassCastException if the entity passed in is not a User.
            User user = (User) o;
            if (user.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, user.getId());
            }
            if (user.getCreatedAt() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, user.getCreatedAt());
            }
            if (user.getUpdatedAt() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, user.getUpdatedAt());
            }
            if (user.getExternalId() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, user.getExternalId());
            }
            // free25Received is a primitive boolean, stored as 1 for true and 0 for false.
            statement.bindLong(5, (long) (user.getFree25Received() ? 1 : 0));
            // Both counts are widened to long for bindLong.
            statement.bindLong(6, (long) user.getSentMessagesCount());
            statement.bindLong(7, (long) user.getFreeMessagesMaxCount());
            Integer num;
            // allowFreeMessages keeps three states: null binds NULL, true binds 1, and false binds
            // 0.
            if (user.getAllowFreeMessages() == null) {
                num = null;
            } else {
                num = user.getAllowFreeMessages() ? 1 : 0;
            }
            if (num == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, (long) num.intValue());
            }
            Boolean hasUsedAnyPromo = user.getHasUsedAnyPromo();
            if (hasUsedAnyPromo == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, hasUsedAnyPromo.booleanValue() ? 1 : 0);
            }
            // runBlocking blocks the binding thread until PromoToJson produces the text; a null
            // result is stored as NULL in column 10.
            String b = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PromoToJson.fromUserPromo(user.getPromo(), continuation));
            if (b == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, b);
            }
            if (user.getEmail() == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, user.getEmail());
            }
            Boolean isVerified = user.isVerified();
            if (isVerified == null) {
                statement.bindNull(12);
            } else {
                statement.bindLong(12, isVerified.booleanValue() ? 1 : 0);
            }
            // Interests are converted the same way, and a null result becomes NULL in column 13.
            String a = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> InterestsToJson.fromUserInterests(user.getInterests(), continuation));
            if (a == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, a);
            }
        } catch (Throwable thrown) {
            // Exceptions from the helpers, checked ones included, leave bind unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking coroutine calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable is what gets thrown.
        throw (T) thrown;
    }
}
