/*
 * Writes a UserGoat back to its row. createQuery sets all 27 columns and matches the row by id.
 * bind fills the 28 placeholders in that order: nulls become SQL NULL, Booleans become 1 or 0, and
 * enums become text through GoatDaoImpl. The list fields are encoded as JSON by coroutine encoders
 * that runBlocking runs on the binding thread. Any Throwable raised while binding is rethrown as
 * it is through sneakyThrow.
 */
package app.db.dao;

import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserGoatUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * The DAO supplies the enum-to-text converters and the converters object.
     */
    public final GoatDaoImpl goatDao;

    public UserGoatUpdateAdapter(GoatDaoImpl goatDaoImpl, AppDatabase database) {
        super(database);
        this.goatDao = goatDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The placeholder order must match the bind indexes: 1 to 27 for SET, then 28 for the
        // WHERE id. OR ABORT stops the statement with an error if a constraint conflict happens.
        return "UPDATE OR ABORT `UserGoat` SET `id` = ?,`authorId` = ?,`createdAt` = ?,`updatedAt` = ?,`name` = ?,`nickname` = ?,`description` = ?,`avatarUrl` = ?,`isPremium` = ?,`isPublic` = ?,`isConfirmed` = ?,`status` = ?,`type` = ?,`functionType` = ?,`headerText` = ?,`info` = ?,`tutorialInfo` = ?,`coverImageUrl` = ?,`coverBgColor` = ?,`chatBgImageUrl` = ?,`toneOfVoiceSettings` = ?,`popularMessages` = ?,`tagWrappers` = ?,`socialMediaLinks` = ?,`docFileWrappers` = ?,`userCount` = ?,`messageCount` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        try {
            UserGoat userGoat = (UserGoat) obj;
            // A null id is bound as NULL both here and at 28. Since "id = NULL" is never true,
            // such a goat updates no row.
            if (userGoat.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, userGoat.getId());
            }
            if (userGoat.getAuthorId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, userGoat.getAuthorId());
            }
            if (userGoat.getCreatedAt() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, userGoat.getCreatedAt());
            }
            if (userGoat.getUpdatedAt() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, userGoat.getUpdatedAt());
            }
            if (userGoat.getName() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, userGoat.getName());
            }
            if (userGoat.getNickname() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, userGoat.getNickname());
            }
            if (userGoat.getDescription() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, userGoat.getDescription());
            }
            if (userGoat.getAvatarUrl() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, userGoat.getAvatarUrl());
            }
            Boolean bool = userGoat.isPremium();
            // true binds 1, false binds 0, and null binds NULL. The same mapping is used for
            // isPublic and isConfirmed below.
            Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
            if (valueOf == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, valueOf.intValue());
            }
            Boolean bool2 = userGoat.isPublic();
            Integer valueOf2 = bool2 == null ? null : Integer.valueOf(bool2.booleanValue() ? 1 : 0);
            if (valueOf2 == null) {
                statement.bindNull(10);
            } else {
                statement.bindLong(10, valueOf2.intValue());
            }
            Boolean bool3 = userGoat.isConfirmed();
            Integer valueOf3 = bool3 == null ? null : Integer.valueOf(bool3.booleanValue() ? 1 : 0);
            if (valueOf3 == null) {
                statement.bindNull(11);
            } else {
                statement.bindLong(11, valueOf3.intValue());
            }
            IGoat.Status status = userGoat.getStatus();
            GoatDaoImpl goatDaoImpl = this.goatDao;
            if (status == null) {
                statement.bindNull(12);
            } else {
                // The converter is reached only for a non-null status. The type and functionType
                // fields below follow the same null check.
                statement.bindString(12, GoatDaoImpl.statusToString(goatDaoImpl, userGoat.getStatus()));
            }
            if (userGoat.getType() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, GoatDaoImpl.typeToString(goatDaoImpl, userGoat.getType()));
            }
            if (userGoat.getFunctionType() == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, GoatDaoImpl.functionTypeToString(goatDaoImpl, userGoat.getFunctionType()));
            }
            if (userGoat.getHeaderText() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, userGoat.getHeaderText());
            }
            if (userGoat.getInfo() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, userGoat.getInfo());
            }
            if (userGoat.getTutorialInfo() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, userGoat.getTutorialInfo());
            }
            if (userGoat.getCoverImageUrl() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, userGoat.getCoverImageUrl());
            }
            if (userGoat.getCoverBgColor() == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, userGoat.getCoverBgColor());
            }
            if (userGoat.getChatBgImageUrl() == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, userGoat.getChatBgImageUrl());
            }
            Converters converters = goatDaoImpl.converters;
            List toneOfVoiceSettings = userGoat.getToneOfVoiceSettings();
            // This only checks that the DAO's converters object is not null before the encoders
            // run.
            converters.getClass();
            // This blocks until the encoder returns. A null result is stored as NULL. The other
            // list columns are encoded the same way.
            String str = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ToneOfVoiceToJson.fromUserGoatToneOfVoiceSettings(toneOfVoiceSettings, continuation));
            if (str == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, str);
            }
            List popularMessages = userGoat.getPopularMessages();
            goatDaoImpl.converters.getClass();
            String str2 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PopularMessagesToJson.fromPopularMessages(popularMessages, continuation));
            if (str2 == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, str2);
            }
            List tagWrappers = userGoat.getTagWrappers();
            String str3 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GoatXTagsToJson.fromGoatXTags(tagWrappers, continuation));
            if (str3 == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, str3);
            }
            List socialMediaLinks = userGoat.getSocialMediaLinks();
            String str4 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SocialMediaLinksToJson.fromUserGoatSocialMediaLinks(socialMediaLinks, continuation));
            if (str4 == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, str4);
            }
            List docFileWrappers = userGoat.getDocFileWrappers();
            String str5 = (String) BuildersKt.<String>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FileWrappersToJson.fromUserGoatFileWrappers(docFileWrappers, continuation));
            if (str5 == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, str5);
            }
            if (userGoat.getUserCount() == null) {
                statement.bindNull(26);
            } else {
                // The counts are bound as longs, taken from their int values.
                statement.bindLong(26, userGoat.getUserCount().intValue());
            }
            if (userGoat.getMessageCount() == null) {
                statement.bindNull(27);
            } else {
                statement.bindLong(27, userGoat.getMessageCount().intValue());
            }
            // The key repeats the id bound at 1. Since SET writes the same id, the row's key never
            // changes.
            if (userGoat.getId() == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, userGoat.getId());
            }
        } catch (Throwable thrown) {
            // The original throwable comes out unwrapped, so an exception from a runBlocking
            // encoder reaches the caller with its own type, even though bind does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the converters without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime. This line itself throws, so the
        // throw at the call site never runs.
        throw (T) thrown;
    }
}
