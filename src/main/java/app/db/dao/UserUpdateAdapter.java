/*
 * Supplies the SQL and binding that Room's EntityDeletionOrUpdateAdapter uses to rewrite one
 * existing User row, matched by id. bind fills the same 13 column values as UserInsertionAdapter,
 * with the same NULL and 1/0 rules and the same blocking conversion of promo and interests. It
 * then binds the id a second time for the WHERE clause. The two adapters write the same columns,
 * so their binding must stay in step.
 */
package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.goatchat.data.model.User;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final UserDaoImpl dao;

    public UserUpdateAdapter(UserDaoImpl userDaoImpl, AppDatabase database) {
        super(database);
        this.dao = userDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes its own changes.
        // Because id = NULL is never true in SQL, a User with a null id updates no row.
        return "UPDATE OR ABORT `User` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`externalId` = ?,`free25Received` = ?,`sentMessagesCount` = ?,`freeMessagesMaxCount` = ?,`allowFreeMessages` = ?,`hasUsedAnyPromo` = ?,`promo` = ?,`email` = ?,`isVerified` = ?,`interests` = ? WHERE `id` = ?";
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
            // Primitive boolean, stored as 1 or 0; the counts below are widened to long.
            statement.bindLong(5, (long) (user.getFree25Received() ? 1 : 0));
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
            // result stores NULL in column 10.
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
            // Interests are converted the same blocking way, and a null result stores NULL in
            // column 13.
            String a = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> InterestsToJson.fromUserInterests(user.getInterests(), continuation));
            if (a == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, a);
            }
            // The id is bound again for the WHERE clause.
            if (user.getId() == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, user.getId());
            }
        } catch (Throwable thrown) {
            // Any throwable from the helpers, checked or not, propagates unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking coroutine calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
