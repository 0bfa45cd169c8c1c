package app.db.dao;

import java.util.List;

import j1.d_2;
import kotlinx.coroutines.g_2;
import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

/**
 * Writes goats with INSERT OR REPLACE keyed on the table's primary key, so a repeated insert
 * overwrites the stored row.
 */
public final class UserGoatInsertAdapter extends d_2 {
    public final GoatDaoImpl goatDao;

    public UserGoatInsertAdapter(GoatDaoImpl goatDaoImpl, AppDatabase appDatabase) {
        super(appDatabase, 1);
        this.goatDao = goatDaoImpl;
    }

    @Override // j1.d_2
    public final void e(n1.f_2 statement, Object obj) {
        Integer isPremiumValue;
        Integer isPublicValue;
        Integer isConfirmedValue;
        UserGoat entity = (UserGoat) obj;
        // Bind indexes 1 to 27 must stay in the same order as the column list in c(); adding a
        // column means shifting every later index.
        if (entity.getId() == null) {
            statement.L(1);
        } else {
            statement.x(1, entity.getId());
        }
        if (entity.getAuthorId() == null) {
            statement.L(2);
        } else {
            statement.x(2, entity.getAuthorId());
        }
        if (entity.getCreatedAt() == null) {
            statement.L(3);
        } else {
            statement.x(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
            statement.L(4);
        } else {
            statement.x(4, entity.getUpdatedAt());
        }
        if (entity.getName() == null) {
            statement.L(5);
        } else {
            statement.x(5, entity.getName());
        }
        if (entity.getNickname() == null) {
            statement.L(6);
        } else {
            statement.x(6, entity.getNickname());
        }
        if (entity.getDescription() == null) {
            statement.L(7);
        } else {
            statement.x(7, entity.getDescription());
        }
        if (entity.getAvatarUrl() == null) {
            statement.L(8);
        } else {
            statement.x(8, entity.getAvatarUrl());
        }
        // Nullable Booleans are stored as 1, 0 or NULL so a missing value stays separate from
        // false; for example TRUE binds 1 and null binds NULL.
        if (entity.isPremium() == null) {
            isPremiumValue = null;
        } else {
            isPremiumValue = Integer.valueOf(entity.isPremium().booleanValue() ? 1 : 0);
        }
        if (isPremiumValue == null) {
            statement.L(9);
        } else {
            statement.f0(9, isPremiumValue.intValue());
        }
        if (entity.isPublic() == null) {
            isPublicValue = null;
        } else {
            isPublicValue = Integer.valueOf(entity.isPublic().booleanValue() ? 1 : 0);
        }
        if (isPublicValue == null) {
            statement.L(10);
        } else {
            statement.f0(10, isPublicValue.intValue());
        }
        if (entity.isConfirmed() == null) {
            isConfirmedValue = null;
        } else {
            isConfirmedValue = Integer.valueOf(entity.isConfirmed().booleanValue() ? 1 : 0);
        }
        if (isConfirmedValue == null) {
            statement.L(11);
        } else {
            statement.f0(11, isConfirmedValue.intValue());
        }
        // Enum fields are stored as strings through the DAO's converters; renaming an enum
        // constant changes the stored text.
        if (entity.getStatus() == null) {
            statement.L(12);
        } else {
            statement.x(12, GoatDaoImpl.statusToString(this.goatDao, entity.getStatus()));
        }
        if (entity.getType() == null) {
            statement.L(13);
        } else {
            statement.x(13, GoatDaoImpl.typeToString(this.goatDao, entity.getType()));
        }
        if (entity.getFunctionType() == null) {
            statement.L(14);
        } else {
            statement.x(14, GoatDaoImpl.functionTypeToString(this.goatDao, entity.getFunctionType()));
        }
        if (entity.getHeaderText() == null) {
            statement.L(15);
        } else {
            statement.x(15, entity.getHeaderText());
        }
        if (entity.getInfo() == null) {
            statement.L(16);
        } else {
            statement.x(16, entity.getInfo());
        }
        if (entity.getTutorialInfo() == null) {
            statement.L(17);
        } else {
            statement.x(17, entity.getTutorialInfo());
        }
        if (entity.getCoverImageUrl() == null) {
            statement.L(18);
        } else {
            statement.x(18, entity.getCoverImageUrl());
        }
        if (entity.getCoverBgColor() == null) {
            statement.L(19);
        } else {
            statement.x(19, entity.getCoverBgColor());
        }
        if (entity.getChatBgImageUrl() == null) {
            statement.L(20);
        } else {
            statement.x(20, entity.getChatBgImageUrl());
        }
        // List fields are serialized to JSON text through the converter coroutines; a null result
        // is bound as SQL NULL.
        Converters converters = this.goatDao.converters;
        List toneOfVoiceSettings = entity.getToneOfVoiceSettings();
        converters.getClass();
        String str = (String) g_2.e(new ToneOfVoiceToJson(toneOfVoiceSettings, null));
        if (str == null) {
            statement.L(21);
        } else {
            statement.x(21, str);
        }
        List popularMessages = entity.getPopularMessages();
        this.goatDao.converters.getClass();
        String str2 = (String) g_2.e(new PopularMessagesToJson(popularMessages, null));
        if (str2 == null) {
            statement.L(22);
        } else {
            statement.x(22, str2);
        }
        String str3 = (String) g_2.e(new GoatXTagsToJson(entity.getTagWrappers(), null));
        if (str3 == null) {
            statement.L(23);
        } else {
            statement.x(23, str3);
        }
        String str4 = (String) g_2.e(new SocialMediaLinksToJson(entity.getSocialMediaLinks(), null));
        if (str4 == null) {
            statement.L(24);
        } else {
            statement.x(24, str4);
        }
        String str5 = (String) g_2.e(new FileWrappersToJson(entity.getDocFileWrappers(), null));
        if (str5 == null) {
            statement.L(25);
        } else {
            statement.x(25, str5);
        }
        // Counts are bound as integers, and a null count becomes NULL rather than 0.
        if (entity.getUserCount() == null) {
            statement.L(26);
        } else {
            statement.f0(26, entity.getUserCount().intValue());
        }
        if (entity.getMessageCount() == null) {
            statement.L(27);
        } else {
            statement.f0(27, entity.getMessageCount().intValue());
        }
    }

    @Override // j1.u_2
    public final String c() {
        return "INSERT OR REPLACE INTO `UserGoat` (`id`,`authorId`,`createdAt`,`updatedAt`,`name`,`nickname`,`description`,`avatarUrl`,`isPremium`,`isPublic`,`isConfirmed`,`status`,`type`,`functionType`,`headerText`,`info`,`tutorialInfo`,`coverImageUrl`,`coverBgColor`,`chatBgImageUrl`,`toneOfVoiceSettings`,`popularMessages`,`tagWrappers`,`socialMediaLinks`,`docFileWrappers`,`userCount`,`messageCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
