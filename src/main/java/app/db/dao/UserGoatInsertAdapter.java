/*
 * Writes one UserGoat into its table by binding the 27 placeholders of the OR REPLACE insert in
 * createQuery, in exactly the column order listed there. Plain text fields are bound as strings
 * and nullable Boolean flags as 1, 0 or NULL. Status, type and function type go through static
 * helpers on GoatDaoImpl. The five list-valued fields are bound as text produced by suspend
 * serializers run with runBlocking. The GoatDaoImpl passed in supplies those helpers and its
 * converters field, and each bind call blocks the calling thread while it serializes.
 */
package app.db.dao;

import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserGoatInsertAdapter extends EntityInsertionAdapter {
    /**
     * This is the owning DAO, whose static helpers and converters field feed the converted
     * columns.
     */
    public final GoatDaoImpl goatDao;

    public UserGoatInsertAdapter(GoatDaoImpl goatDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.goatDao = goatDaoImpl;
    }

    /**
     * Room's insert calls this once per entity after acquiring the compiled statement. No
     * transaction is started here, so any transaction comes from the caller.
     */
    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        try {
            Integer isPremiumValue;
            Integer isPublicValue;
            Integer isConfirmedValue;
            UserGoat entity = (UserGoat) obj;
            // Every null field maps to SQL NULL instead of a value. The index passed to each bind
            // call is the column's position in createQuery, counting from 1.
            if (entity.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.getId());
            }
            if (entity.getAuthorId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getAuthorId());
            }
            if (entity.getCreatedAt() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.getCreatedAt());
            }
            if (entity.getUpdatedAt() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.getUpdatedAt());
            }
            if (entity.getName() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.getName());
            }
            if (entity.getNickname() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.getNickname());
            }
            if (entity.getDescription() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.getDescription());
            }
            if (entity.getAvatarUrl() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.getAvatarUrl());
            }
            // Flags pass through an Integer: true becomes 1 and false becomes 0, so a true
            // isPremium binds 1 at index 9. A null Boolean stays null and binds as NULL instead of
            // defaulting to false.
            if (entity.isPremium() == null) {
                isPremiumValue = null;
            } else {
                isPremiumValue = Integer.valueOf(entity.isPremium().booleanValue() ? 1 : 0);
            }
            if (isPremiumValue == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, isPremiumValue.intValue());
            }
            if (entity.isPublic() == null) {
                isPublicValue = null;
            } else {
                isPublicValue = Integer.valueOf(entity.isPublic().booleanValue() ? 1 : 0);
            }
            if (isPublicValue == null) {
                statement.bindNull(10);
            } else {
                statement.bindLong(10, isPublicValue.intValue());
            }
            if (entity.isConfirmed() == null) {
                isConfirmedValue = null;
            } else {
                isConfirmedValue = Integer.valueOf(entity.isConfirmed().booleanValue() ? 1 : 0);
            }
            if (isConfirmedValue == null) {
                statement.bindNull(11);
            } else {
                statement.bindLong(11, isConfirmedValue.intValue());
            }
            if (entity.getStatus() == null) {
                statement.bindNull(12);
            } else {
                // Status, type and function type are bound as text from GoatDaoImpl's static
                // helpers, each given the owning DAO. A null value skips the helper entirely.
                statement.bindString(12, GoatDaoImpl.statusToString(this.goatDao, entity.getStatus()));
            }
            if (entity.getType() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, GoatDaoImpl.typeToString(this.goatDao, entity.getType()));
            }
            if (entity.getFunctionType() == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, GoatDaoImpl.functionTypeToString(this.goatDao, entity.getFunctionType()));
            }
            if (entity.getHeaderText() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, entity.getHeaderText());
            }
            if (entity.getInfo() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, entity.getInfo());
            }
            if (entity.getTutorialInfo() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, entity.getTutorialInfo());
            }
            if (entity.getCoverImageUrl() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, entity.getCoverImageUrl());
            }
            if (entity.getCoverBgColor() == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, entity.getCoverBgColor());
            }
            if (entity.getChatBgImageUrl() == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, entity.getChatBgImageUrl());
            }
            // The getClass call throws NullPointerException if the DAO's converters field is null.
            // Its result is discarded.
            Converters converters = this.goatDao.converters;
            List toneOfVoiceSettings = entity.getToneOfVoiceSettings();
            converters.getClass();
            // runBlocking blocks this thread until the suspend serializer returns text for the
            // list. If that text is null, column 21 gets NULL.
            String str = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ToneOfVoiceToJson.fromUserGoatToneOfVoiceSettings(toneOfVoiceSettings, continuation));
            if (str == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, str);
            }
            // The list is read before the lambda, so the lambda captures only the list and not the
            // entity.
            List popularMessages = entity.getPopularMessages();
            this.goatDao.converters.getClass();
            String str2 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PopularMessagesToJson.fromPopularMessages(popularMessages, continuation));
            if (str2 == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, str2);
            }
            // The tag, social link and document file lists are read from the entity inside each
            // lambda. They are serialized the same way into columns 23 to 25.
            String str3 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GoatXTagsToJson.fromGoatXTags(entity.getTagWrappers(), continuation));
            if (str3 == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, str3);
            }
            String str4 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SocialMediaLinksToJson.fromUserGoatSocialMediaLinks(entity.getSocialMediaLinks(), continuation));
            if (str4 == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, str4);
            }
            String str5 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FileWrappersToJson.fromUserGoatFileWrappers(entity.getDocFileWrappers(), continuation));
            if (str5 == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, str5);
            }
            // Counts are Integer values widened to long by bindLong. A null count binds as NULL
            // rather than 0.
            if (entity.getUserCount() == null) {
                statement.bindNull(26);
            } else {
                statement.bindLong(26, entity.getUserCount().intValue());
            }
            if (entity.getMessageCount() == null) {
                statement.bindNull(27);
            } else {
                statement.bindLong(27, entity.getMessageCount().intValue());
            }
        } catch (Throwable thrown) {
            // The blocking serializer calls declare InterruptedException; rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique constraint and inserts
        // this one, so an entity with a conflicting key overwrites that row instead of failing.
        // The 27 listed columns match the 27 placeholders.
        return "INSERT OR REPLACE INTO `UserGoat` (`id`,`authorId`,`createdAt`,`updatedAt`,`name`,`nickname`,`description`,`avatarUrl`,`isPremium`,`isPublic`,`isConfirmed`,`status`,`type`,`functionType`,`headerText`,`info`,`tutorialInfo`,`coverImageUrl`,`coverBgColor`,`chatBgImageUrl`,`toneOfVoiceSettings`,`popularMessages`,`tagWrappers`,`socialMediaLinks`,`docFileWrappers`,`userCount`,`messageCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Rethrows checked exceptions from the blocking coroutine calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave bind without a throws clause. The
        // return type only lets the call site use throw.
        throw (T) thrown;
    }
}
