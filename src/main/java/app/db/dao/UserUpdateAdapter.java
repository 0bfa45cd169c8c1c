package app.db.dao;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.User;

public final class UserUpdateAdapter extends j1.d_2 {
    public final UserDaoImpl dao;

    public UserUpdateAdapter(UserDaoImpl userDaoImpl, AppDatabase database) {
        super(database, 0);
        this.dao = userDaoImpl;
    }

    @Override
    public final String c() {
        // ABORT fails the statement on a constraint conflict, and the WHERE clause matches on the
        // id bound at index 14.
        return "UPDATE OR ABORT `User` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`externalId` = ?,`free25Received` = ?,`sentMessagesCount` = ?,`freeMessagesMaxCount` = ?,`allowFreeMessages` = ?,`hasUsedAnyPromo` = ?,`promo` = ?,`email` = ?,`isVerified` = ?,`interests` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(n1.f_2 statement, Object o) {
        try {
            User user = (User) o;
            // Indexes 1 to 13 follow the SET order; changing the column list means renumbering
            // every bind, including the id at 14.
            if (user.getId() == null) {
                statement.L(1);
            } else {
                statement.x(1, user.getId());
            }
            if (user.getCreatedAt() == null) {
                statement.L(2);
            } else {
                statement.x(2, user.getCreatedAt());
            }
            if (user.getUpdatedAt() == null) {
                statement.L(3);
            } else {
                statement.x(3, user.getUpdatedAt());
            }
            if (user.getExternalId() == null) {
                statement.L(4);
            } else {
                statement.x(4, user.getExternalId());
            }
            // Booleans are stored as 1 or 0.
            statement.f0(5, (long) (user.getFree25Received() ? 1 : 0));
            statement.f0(6, (long) user.getSentMessagesCount());
            statement.f0(7, (long) user.getFreeMessagesMaxCount());
            Integer num;
            if (user.getAllowFreeMessages() == null) {
                num = null;
            } else {
                num = user.getAllowFreeMessages() ? 1 : 0;
            }
            // A null allowFreeMessages is bound as SQL NULL rather than 0.
            if (num == null) {
                statement.L(8);
            } else {
                statement.f0(8, (long) num.intValue());
            }
            Boolean hasUsedAnyPromo = user.getHasUsedAnyPromo();
            if (hasUsedAnyPromo == null) {
                statement.L(9);
            } else {
                statement.f0(9, hasUsedAnyPromo.booleanValue() ? 1 : 0);
            }
            // The promo is serialized through a blocking coroutine call; a null result is stored
            // as NULL.
            String b = (String) kotlinx.coroutines.g_2.e(new FromPromoBlock(user.getPromo(), null));
            if (b == null) {
                statement.L(10);
            } else {
                statement.x(10, b);
            }
            if (user.getEmail() == null) {
                statement.L(11);
            } else {
                statement.x(11, user.getEmail());
            }
            Boolean isVerified = user.isVerified();
            if (isVerified == null) {
                statement.L(12);
            } else {
                statement.f0(12, isVerified.booleanValue() ? 1 : 0);
            }
            String a = (String) kotlinx.coroutines.g_2.e(new FromInterestsBlock(user.getInterests(), null));
            if (a == null) {
                statement.L(13);
            } else {
                statement.x(13, a);
            }
            // The id is bound again for the WHERE clause.
            if (user.getId() == null) {
                statement.L(14);
            } else {
                statement.x(14, user.getId());
            }
        } catch (Throwable thrown) {
            // Throwables pass through unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking coroutine calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
