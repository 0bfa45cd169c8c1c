package app.db.dao;

import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

/**
 * Binds a UserGoat into a single UPDATE of every column, matched by id; the binding order in e
 * must track the placeholder order in c exactly.
 */
public final class UserGoatUpdateAdapter extends j1.d_2 {
    public final GoatDaoImpl goatDao;

    public UserGoatUpdateAdapter(GoatDaoImpl goatDaoImpl, AppDatabase database) {
        super(database, 0);
        this.goatDao = goatDaoImpl;
    }

    @Override
    public final String c() {
        // 28 placeholders: 27 SET columns in table order, then the id again for WHERE; adding a
        // column means shifting every later index, including the final id.
        return "UPDATE OR ABORT `UserGoat` SET `id` = ?,`authorId` = ?,`createdAt` = ?,`updatedAt` = ?,`name` = ?,`nickname` = ?,`description` = ?,`avatarUrl` = ?,`isPremium` = ?,`isPublic` = ?,`isConfirmed` = ?,`status` = ?,`type` = ?,`functionType` = ?,`headerText` = ?,`info` = ?,`tutorialInfo` = ?,`coverImageUrl` = ?,`coverBgColor` = ?,`chatBgImageUrl` = ?,`toneOfVoiceSettings` = ?,`popularMessages` = ?,`tagWrappers` = ?,`socialMediaLinks` = ?,`docFileWrappers` = ?,`userCount` = ?,`messageCount` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(n1.f_2 statement, Object obj) {
        try {
            UserGoat userGoat = (UserGoat) obj;
            if (userGoat.getId() == null) {
                // A null id binds NULL here and again at 28, so WHERE `id` = NULL matches no row
                // and the update changes nothing.
                statement.L(1);
            } else {
                statement.x(1, userGoat.getId());
            }
            if (userGoat.getAuthorId() == null) {
                statement.L(2);
            } else {
                statement.x(2, userGoat.getAuthorId());
            }
            if (userGoat.getCreatedAt() == null) {
                statement.L(3);
            } else {
                statement.x(3, userGoat.getCreatedAt());
            }
            if (userGoat.getUpdatedAt() == null) {
                statement.L(4);
            } else {
                statement.x(4, userGoat.getUpdatedAt());
            }
            if (userGoat.getName() == null) {
                statement.L(5);
            } else {
                statement.x(5, userGoat.getName());
            }
            if (userGoat.getNickname() == null) {
                statement.L(6);
            } else {
                statement.x(6, userGoat.getNickname());
            }
            if (userGoat.getDescription() == null) {
                statement.L(7);
            } else {
                statement.x(7, userGoat.getDescription());
            }
            if (userGoat.getAvatarUrl() == null) {
                statement.L(8);
            } else {
                statement.x(8, userGoat.getAvatarUrl());
            }
            // Booleans are stored as INTEGER 1 or 0; a null Boolean stays NULL rather than
            // becoming 0.
            Boolean bool = userGoat.isPremium();
            Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
            if (valueOf == null) {
                statement.L(9);
            } else {
                statement.f0(9, valueOf.intValue());
            }
            Boolean bool2 = userGoat.isPublic();
            Integer valueOf2 = bool2 == null ? null : Integer.valueOf(bool2.booleanValue() ? 1 : 0);
            if (valueOf2 == null) {
                statement.L(10);
            } else {
                statement.f0(10, valueOf2.intValue());
            }
            Boolean bool3 = userGoat.isConfirmed();
            Integer valueOf3 = bool3 == null ? null : Integer.valueOf(bool3.booleanValue() ? 1 : 0);
            if (valueOf3 == null) {
                statement.L(11);
            } else {
                statement.f0(11, valueOf3.intValue());
            }
            IGoat.Status status = userGoat.getStatus();
            GoatDaoImpl goatDaoImpl = this.goatDao;
            if (status == null) {
                statement.L(12);
            } else {
                // Enums are written through the DAO's string mapping, so the read side must parse
                // the same strings back.
                statement.x(12, GoatDaoImpl.statusToString(goatDaoImpl, userGoat.getStatus()));
            }
            if (userGoat.getType() == null) {
                statement.L(13);
            } else {
                statement.x(13, GoatDaoImpl.typeToString(goatDaoImpl, userGoat.getType()));
            }
            if (userGoat.getFunctionType() == null) {
                statement.L(14);
            } else {
                statement.x(14, GoatDaoImpl.functionTypeToString(goatDaoImpl, userGoat.getFunctionType()));
            }
            if (userGoat.getHeaderText() == null) {
                statement.L(15);
            } else {
                statement.x(15, userGoat.getHeaderText());
            }
            if (userGoat.getInfo() == null) {
                statement.L(16);
            } else {
                statement.x(16, userGoat.getInfo());
            }
            if (userGoat.getTutorialInfo() == null) {
                statement.L(17);
            } else {
                statement.x(17, userGoat.getTutorialInfo());
            }
            if (userGoat.getCoverImageUrl() == null) {
                statement.L(18);
            } else {
                statement.x(18, userGoat.getCoverImageUrl());
            }
            if (userGoat.getCoverBgColor() == null) {
                statement.L(19);
            } else {
                statement.x(19, userGoat.getCoverBgColor());
            }
            if (userGoat.getChatBgImageUrl() == null) {
                statement.L(20);
            } else {
                statement.x(20, userGoat.getChatBgImageUrl());
            }
            // The converters are only null-checked through getClass; the JSON work runs blocking
            // through g_2.e and returns null for a column that should be NULL.
            Converters converters = goatDaoImpl.converters;
            List toneOfVoiceSettings = userGoat.getToneOfVoiceSettings();
            converters.getClass();
            String str = (String) kotlinx.coroutines.g_2.e(new ToneOfVoiceToJson(toneOfVoiceSettings, null));
            if (str == null) {
                statement.L(21);
            } else {
                statement.x(21, str);
            }
            List popularMessages = userGoat.getPopularMessages();
            goatDaoImpl.converters.getClass();
            String str2 = (String) kotlinx.coroutines.g_2.e(new PopularMessagesToJson(popularMessages, null));
            if (str2 == null) {
                statement.L(22);
            } else {
                statement.x(22, str2);
            }
            List tagWrappers = userGoat.getTagWrappers();
            // Same JSON pattern as above; a null result binds NULL in column 23.
            String str3 = (String) kotlinx.coroutines.g_2.e(new GoatXTagsToJson(tagWrappers, null));
            if (str3 == null) {
                statement.L(23);
            } else {
                statement.x(23, str3);
            }
            List socialMediaLinks = userGoat.getSocialMediaLinks();
            String str4 = (String) kotlinx.coroutines.g_2.e(new SocialMediaLinksToJson(socialMediaLinks, null));
            if (str4 == null) {
                statement.L(24);
            } else {
                statement.x(24, str4);
            }
            List docFileWrappers = userGoat.getDocFileWrappers();
            String str5 = (String) kotlinx.coroutines.g_2.e(new FileWrappersToJson(docFileWrappers, null));
            if (str5 == null) {
                statement.L(25);
            } else {
                statement.x(25, str5);
            }
            if (userGoat.getUserCount() == null) {
                statement.L(26);
            } else {
                statement.f0(26, userGoat.getUserCount().intValue());
            }
            if (userGoat.getMessageCount() == null) {
                statement.L(27);
            } else {
                statement.f0(27, userGoat.getMessageCount().intValue());
            }
            // Slot 28 is the WHERE key; it repeats the id from slot 1 so the row is found by its
            // current id.
            if (userGoat.getId() == null) {
                statement.L(28);
            } else {
                statement.x(28, userGoat.getId());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the converters without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
