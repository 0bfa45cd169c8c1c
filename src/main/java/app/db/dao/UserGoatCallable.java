package app.db.dao;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

/**
 * Loads at most one UserGoat from the query it holds and decodes the enum and JSON columns,
 * returning null when the cursor is empty.
 */
public final class UserGoatCallable implements Callable {
    public final GoatDaoImpl goatDao;
    public final j1.q_2 statement;

    public UserGoatCallable(GoatDaoImpl goatDaoImpl, j1.q_2 query) {
        this.goatDao = goatDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        GoatDaoImpl goatDaoImpl = this.goatDao;
        j1.o_2 database = goatDaoImpl.database;
        Converters converters = goatDaoImpl.converters;
        Cursor cursor = a3.o_2.d(database, this.statement);
        UserGoat userGoat;
        try {
            // Looks up column positions by name so the mapping does not depend on SELECT column
            // order.
            int idIndex = androidx.activity.o_2.n(cursor, "id");
            int authorIdIndex = androidx.activity.o_2.n(cursor, "authorId");
            int createdAtIndex = androidx.activity.o_2.n(cursor, "createdAt");
            int updatedAtIndex = androidx.activity.o_2.n(cursor, "updatedAt");
            int nameIndex = androidx.activity.o_2.n(cursor, "name");
            int nicknameIndex = androidx.activity.o_2.n(cursor, "nickname");
            int descriptionIndex = androidx.activity.o_2.n(cursor, "description");
            int avatarUrlIndex = androidx.activity.o_2.n(cursor, "avatarUrl");
            int isPremiumIndex = androidx.activity.o_2.n(cursor, "isPremium");
            int isPublicIndex = androidx.activity.o_2.n(cursor, "isPublic");
            int isConfirmedIndex = androidx.activity.o_2.n(cursor, "isConfirmed");
            int statusIndex = androidx.activity.o_2.n(cursor, "status");
            int typeIndex = androidx.activity.o_2.n(cursor, "type");
            int functionTypeIndex = androidx.activity.o_2.n(cursor, "functionType");
            int headerTextIndex = androidx.activity.o_2.n(cursor, "headerText");
            int infoIndex = androidx.activity.o_2.n(cursor, "info");
            int tutorialInfoIndex = androidx.activity.o_2.n(cursor, "tutorialInfo");
            int coverImageUrlIndex = androidx.activity.o_2.n(cursor, "coverImageUrl");
            int coverBgColorIndex = androidx.activity.o_2.n(cursor, "coverBgColor");
            int chatBgImageUrlIndex = androidx.activity.o_2.n(cursor, "chatBgImageUrl");
            int toneOfVoiceSettingsIndex = androidx.activity.o_2.n(cursor, "toneOfVoiceSettings");
            int popularMessagesIndex = androidx.activity.o_2.n(cursor, "popularMessages");
            int tagWrappersIndex = androidx.activity.o_2.n(cursor, "tagWrappers");
            int socialMediaLinksIndex = androidx.activity.o_2.n(cursor, "socialMediaLinks");
            int docFileWrappersIndex = androidx.activity.o_2.n(cursor, "docFileWrappers");
            int userCountIndex = androidx.activity.o_2.n(cursor, "userCount");
            int messageCountIndex = androidx.activity.o_2.n(cursor, "messageCount");
            userGoat = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                // isPremium is NOT NULL in the schema, so it is read as a plain boolean, with 0 as
                // false and anything else true.
                boolean isPremium = cursor.getInt(isPremiumIndex) != 0;
                // isPublic and isConfirmed are nullable: NULL stays null and is not read as false.
                Integer isPublicValue = cursor.isNull(isPublicIndex) ? null : Integer.valueOf(cursor.getInt(isPublicIndex));
                Boolean isPublic = isPublicValue == null ? null : Boolean.valueOf(isPublicValue.intValue() != 0);
                Integer isConfirmedValue = cursor.isNull(isConfirmedIndex) ? null : Integer.valueOf(cursor.getInt(isConfirmedIndex));
                Boolean isConfirmed = isConfirmedValue == null ? null : Boolean.valueOf(isConfirmedValue.intValue() != 0);
                // Enum columns go through the DAO's parsers without an isNull check, so those
                // parsers receive NULL for an empty column.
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
                // The JSON columns are decoded by blocking on each parser through g_2.e, with null
                // passed on for a NULL column.
                converters.getClass();
                List toneOfVoiceSettings = (List) kotlinx.coroutines.g_2.e(new ToneOfVoiceSettingsParser(toneOfVoiceJson, null));
                String popularMessagesJson = cursor.isNull(popularMessagesIndex) ? null : cursor.getString(popularMessagesIndex);
                List popularMessages = (List) kotlinx.coroutines.g_2.e(new PopularMessagesFromJson(popularMessagesJson, null));
                String tagWrappersJson = cursor.isNull(tagWrappersIndex) ? null : cursor.getString(tagWrappersIndex);
                List tagWrappers = (List) kotlinx.coroutines.g_2.e(new GoatXTagsFromJson(tagWrappersJson, null));
                String socialMediaLinksJson = cursor.isNull(socialMediaLinksIndex) ? null : cursor.getString(socialMediaLinksIndex);
                List socialMediaLinks = (List) kotlinx.coroutines.g_2.e(new SocialMediaLinksParser(socialMediaLinksJson, null));
                String docFileWrappersJson = cursor.isNull(docFileWrappersIndex) ? null : cursor.getString(docFileWrappersIndex);
                List docFileWrappers = (List) kotlinx.coroutines.g_2.e(new FileWrappersFromJson(docFileWrappersJson, null));
                Integer userCount = cursor.isNull(userCountIndex) ? null : Integer.valueOf(cursor.getInt(userCountIndex));
                Integer messageCount = cursor.isNull(messageCountIndex) ? null : Integer.valueOf(cursor.getInt(messageCountIndex));
                // Argument order must match the UserGoat constructor; it follows the table's
                // column order.
                userGoat = new UserGoat(id, authorId, createdAt, updatedAt, name, nickname, description, avatarUrl, isPremium, isPublic, isConfirmed, status, type, functionType, headerText, info, tutorialInfo, coverImageUrl, coverBgColor, chatBgImageUrl, toneOfVoiceSettings, popularMessages, tagWrappers, socialMediaLinks, docFileWrappers, userCount, messageCount);
            }
        } finally {
            cursor.close();
        }
        return userGoat;
    }

    @Override
    public final void finalize() {
        // The held query is released only when this callable is collected.
        this.statement.e();
    }
}
