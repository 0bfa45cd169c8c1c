package app.db.dao;

import android.database.Cursor;

import java.util.List;

import j1.o_2;
import j1.q_2;
import j1.s_2;
import kotlinx.coroutines.g_2;
import n1.f_2;
import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.User;

/**
 * Room-style DAO for the single user row; every write runs inside its own transaction.
 */
public final class UserDaoImpl implements UserDao {
    public final o_2 database;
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
        // b() runs a check before any access, and it comes before opening the transaction.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.g(user);
            // n() marks the transaction successful; without it, j() in the finally block ends the
            // transaction without keeping the write.
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void update(User user) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.f(user);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The shared delete statement is acquired before the transaction and handed back in
        // finally, so it is released even if the delete fails.
        f_2 statement = this.deleteAllQuery.a();
        this.database.c();
        try {
            statement.E();
            this.database.n();
        } finally {
            this.database.j();
            this.deleteAllQuery.d(statement);
        }
    }

    @Override
    public User getUser() {
        // The query takes no bind arguments, hence the count of 0.
        q_2 query = q_2.c(0, "SELECT * FROM user LIMIT 1");
        this.database.b();
        Cursor cursor = a3.o_2.d(this.database, query);
        try {
            int idIndex = androidx.activity.o_2.n(cursor, "id");
            int createdAtIndex = androidx.activity.o_2.n(cursor, "createdAt");
            int updatedAtIndex = androidx.activity.o_2.n(cursor, "updatedAt");
            int externalIdIndex = androidx.activity.o_2.n(cursor, "externalId");
            int free25ReceivedIndex = androidx.activity.o_2.n(cursor, "free25Received");
            int sentMessagesCountIndex = androidx.activity.o_2.n(cursor, "sentMessagesCount");
            int freeMessagesMaxCountIndex = androidx.activity.o_2.n(cursor, "freeMessagesMaxCount");
            int allowFreeMessagesIndex = androidx.activity.o_2.n(cursor, "allowFreeMessages");
            int hasUsedAnyPromoIndex = androidx.activity.o_2.n(cursor, "hasUsedAnyPromo");
            int promoIndex = androidx.activity.o_2.n(cursor, "promo");
            int emailIndex = androidx.activity.o_2.n(cursor, "email");
            int isVerifiedIndex = androidx.activity.o_2.n(cursor, "isVerified");
            int interestsIndex = androidx.activity.o_2.n(cursor, "interests");
            User user = null;
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
                // Non-null int columns default to 0 or false when the stored value is NULL;
                // nullable flags stay null for NULL.
                int free25ReceivedValue = cursor.getInt(free25ReceivedIndex);
                boolean free25Received = free25ReceivedValue != 0;
                int sentMessagesCount = cursor.getInt(sentMessagesCountIndex);
                int freeMessagesMaxCount = cursor.getInt(freeMessagesMaxCountIndex);
                Integer allowFreeMessagesValue = cursor.isNull(allowFreeMessagesIndex) ? null : Integer.valueOf(cursor.getInt(allowFreeMessagesIndex));
                Boolean allowFreeMessages = allowFreeMessagesValue == null ? null : Boolean.valueOf(allowFreeMessagesValue.intValue() != 0);
                Integer hasUsedAnyPromoValue = cursor.isNull(hasUsedAnyPromoIndex) ? null : Integer.valueOf(cursor.getInt(hasUsedAnyPromoIndex));
                Boolean hasUsedAnyPromo = hasUsedAnyPromoValue == null ? null : Boolean.valueOf(hasUsedAnyPromoValue.intValue() != 0);
                String promoJson = cursor.isNull(promoIndex) ? null : cursor.getString(promoIndex);
                Converters converters = this.converters;
                converters.getClass();
                User.Promo promo = (User.Promo) g_2.e(new UserPromoParser(promoJson, null));
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                Integer isVerifiedValue = cursor.isNull(isVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(isVerifiedIndex));
                // isVerified and interests are converted inline: NULL gives null, 0 gives false
                // and non-zero gives true; interests text is parsed into a List.
                user = new User(id, createdAt, updatedAt, externalId, free25Received, sentMessagesCount, freeMessagesMaxCount, allowFreeMessages, hasUsedAnyPromo, promo, email, isVerifiedValue == null ? null : Boolean.valueOf(isVerifiedValue.intValue() != 0), (List) g_2.e(new UserInterestsParser(cursor.isNull(interestsIndex) ? null : cursor.getString(interestsIndex), null)));
            }
            return user;
        } finally {
            cursor.close();
            // The one-shot query is released after the cursor closes, unlike the observed query,
            // which keeps its statement for reuse.
            query.e();
        }
    }

    @Override
    public s_2 observeUser() {
        // Observation is tied to the user table, so any write to that table re-runs the callable
        // and emits the new User or null.
        return this.database.e.b(new String[]{"user"}, new UserQueryCallable(this, q_2.c(0, "SELECT * FROM user LIMIT 1")));
    }
}
