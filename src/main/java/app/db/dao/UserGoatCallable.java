/*
 * Loads at most one UserGoat from a query it holds across calls, much as the bookmark callable
 * does. It finds all 27 column indexes by name and reads only the first row. Nullable integers
 * become three-state Booleans, and enum text goes through GoatDaoImpl's converters. JSON text
 * columns are parsed into lists by coroutine parsers that runBlocking runs on the calling thread.
 * If there is no row, the result is null. The statement is released only in finalize.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserGoatCallable implements Callable {
    public final GoatDaoImpl goatDao;
    public final RoomSQLiteQuery statement;

    public UserGoatCallable(GoatDaoImpl goatDaoImpl, RoomSQLiteQuery query) {
        this.goatDao = goatDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        GoatDaoImpl goatDaoImpl = this.goatDao;
        RoomDatabase database = goatDaoImpl.database;
        // The converters are only checked for null, by the getClass call inside the row branch.
        Converters converters = goatDaoImpl.converters;
        Cursor cursor = DBUtil.query(database, this.statement, false, null);
        UserGoat userGoat;
        try {
            // A missing column makes the lookup throw before any row is read. The cursor is still
            // closed by the finally block.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
            int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            int isPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            int isConfirmedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isConfirmed");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int functionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "functionType");
            int headerTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headerText");
            int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
            int tutorialInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tutorialInfo");
            int coverImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverImageUrl");
            int coverBgColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverBgColor");
            int chatBgImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatBgImageUrl");
            int toneOfVoiceSettingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toneOfVoiceSettings");
            int popularMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "popularMessages");
            int tagWrappersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagWrappers");
            int socialMediaLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "socialMediaLinks");
            int docFileWrappersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "docFileWrappers");
            int userCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userCount");
            int messageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageCount");
            // This starts as null so that an empty result returns null.
            userGoat = null;
            // Only the first row is used. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                // isPremium is a NOT NULL column, so it is read as a plain int. Any nonzero value
                // counts as true, so 1 and 2 both give true.
                boolean isPremium = cursor.getInt(isPremiumIndex) != 0;
                // These columns are nullable, so they have three states: NULL gives null, 0 gives
                // false, and any other value gives true.
                Integer isPublicValue = cursor.isNull(isPublicIndex) ? null : Integer.valueOf(cursor.getInt(isPublicIndex));
                Boolean isPublic = isPublicValue == null ? null : Boolean.valueOf(isPublicValue.intValue() != 0);
                Integer isConfirmedValue = cursor.isNull(isConfirmedIndex) ? null : Integer.valueOf(cursor.getInt(isConfirmedIndex));
                Boolean isConfirmed = isConfirmedValue == null ? null : Boolean.valueOf(isConfirmedValue.intValue() != 0);
                // The enum text is passed on without a null check, and GoatDaoImpl's converters
                // decide what a null or unknown value becomes.
                IGoat.Status status = GoatDaoImpl.toStatus(cursor.getString(statusIndex));
                IGoat.Type type = GoatDaoImpl.toType(cursor.getString(typeIndex));
                IGoat.FunctionType functionType = GoatDaoImpl.toFunctionType(cursor.getString(functionTypeIndex));
                String headerText = cursor.isNull(headerTextIndex) ? null : cursor.getString(headerTextIndex);
                String info = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
                String tutorialInfo = cursor.isNull(tutorialInfoIndex) ? null : cursor.getString(tutorialInfoIndex);
                String coverImageUrl = cursor.isNull(coverImageUrlIndex) ? null : cursor.getString(coverImageUrlIndex);
                String coverBgColor = cursor.isNull(coverBgColorIndex) ? null : cursor.getString(coverBgColorIndex);
                String chatBgImageUrl = cursor.isNull(chatBgImageUrlIndex) ? null : cursor.getString(chatBgImageUrlIndex);
                String toneOfVoiceJson = cursor.isNull(toneOfVoiceSettingsIndex) ? null : cursor.getString(toneOfVoiceSettingsIndex);
                converters.getClass();
                // runBlocking blocks this thread until the parser coroutine finishes. The JSON
                // text, which may be null, goes to the parser as it is. The four JSON columns that
                // follow are decoded the same way, one after another.
                List toneOfVoiceSettings = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new ToneOfVoiceSettingsParser(toneOfVoiceJson).parse(continuation));
                String popularMessagesJson = cursor.isNull(popularMessagesIndex) ? null : cursor.getString(popularMessagesIndex);
                List popularMessages = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PopularMessagesFromJson.toPopularMessages(popularMessagesJson, continuation));
                String tagWrappersJson = cursor.isNull(tagWrappersIndex) ? null : cursor.getString(tagWrappersIndex);
                List tagWrappers = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GoatXTagsFromJson.toGoatXTags(tagWrappersJson, continuation));
                String socialMediaLinksJson = cursor.isNull(socialMediaLinksIndex) ? null : cursor.getString(socialMediaLinksIndex);
                List socialMediaLinks = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SocialMediaLinksParser(socialMediaLinksJson).parse(continuation));
                String docFileWrappersJson = cursor.isNull(docFileWrappersIndex) ? null : cursor.getString(docFileWrappersIndex);
                List docFileWrappers = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FileWrappersFromJson.toUserGoatFileWrappers(docFileWrappersJson, continuation));
                // The count columns are nullable, so a NULL stays null instead of becoming 0.
                Integer userCount = cursor.isNull(userCountIndex) ? null : Integer.valueOf(cursor.getInt(userCountIndex));
                Integer messageCount = cursor.isNull(messageCountIndex) ? null : Integer.valueOf(cursor.getInt(messageCountIndex));
                // The constructor arguments follow the same order as the columns were read.
                // Swapping two arguments of the same type, such as name and nickname, would
                // compile and silently mix up the fields.
                userGoat = new UserGoat(id, authorId, createdAt, updatedAt, name, nickname, description, avatarUrl, isPremium, isPublic, isConfirmed, status, type, functionType, headerText, info, tutorialInfo, coverImageUrl, coverBgColor, chatBgImageUrl, toneOfVoiceSettings, popularMessages, tagWrappers, socialMediaLinks, docFileWrappers, userCount, messageCount);
            }
        } finally {
            // The cursor closes before the method returns, even if a parser or converter throws.
            cursor.close();
        }
        return userGoat;
    }

    @Override
    public final void finalize() {
        // The pooled query is given back only when the callable is collected, because call reuses
        // it on every run.
        this.statement.release();
    }
}
