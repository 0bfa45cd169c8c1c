package app.db.dao;

import android.database.Cursor;

import java.util.Iterator;
import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

public final class GoatDaoImpl implements UserGoatDao {
    public final j1.o_2 database;

    public final Converters converters = new Converters();

    public final UserGoatInsertAdapter insertAdapter;

    public final UserGoatUpdateAdapter updateAdapter;

    public final UserGoatDeleteAllQuery deleteAllStatement;

    public GoatDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new UserGoatInsertAdapter(this, database);
        this.updateAdapter = new UserGoatUpdateAdapter(this, database);
        this.deleteAllStatement = new UserGoatDeleteAllQuery(database);
    }

    /**
     * Maps a stored string back to the enum; null stays null and any other unknown name throws.
     */
    public static IGoat.Type toType(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "DEFAULT":
                    return IGoat.Type.DEFAULT;
                case "ORIGINAL":
                    return IGoat.Type.ORIGINAL;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    /**
     * Static bridge to the private converter, so callers outside this class can reach it through
     * an instance.
     */
    public static String typeToString(GoatDaoImpl goatDaoImpl, IGoat.Type value) {
        return goatDaoImpl.__Type_enumToString(value);
    }

    public static IGoat.FunctionType toFunctionType(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "IMAGE":
                    return IGoat.FunctionType.IMAGE;
                case "TEXT":
                    return IGoat.FunctionType.TEXT;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    public static IGoat.Status toStatus(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "ACTIVE":
                    return IGoat.Status.ACTIVE;
                case "UPCOMING":
                    return IGoat.Status.UPCOMING;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    public static String statusToString(GoatDaoImpl goatDaoImpl, IGoat.Status value) {
        return goatDaoImpl.__Status_enumToString(value);
    }

    public static String functionTypeToString(GoatDaoImpl goatDaoImpl, IGoat.FunctionType value) {
        return goatDaoImpl.__FunctionType_enumToString(value);
    }

    @Override
    public final void update(final UserGoat goat) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.f(goat);
            this.database.n();
        } finally {
            // Closes the transaction; if the call above did not run, nothing is committed and the
            // update is rolled back.
            this.database.j();
        }
    }

    @Override
    public final void insertAll(final List<UserGoat> goats) {
        this.database.b();
        this.database.c();
        try {
            // All goats are bound and inserted through one acquired statement.
            final n1.f_2 _stmt = this.insertAdapter.a();
            try {
                Iterator<UserGoat> iterator = goats.iterator();
                while (iterator.hasNext()) {
                    this.insertAdapter.e(_stmt, iterator.next());
                    // Runs the insert once per goat; the statement is reused, so each goat's
                    // binding replaces the previous goat's values.
                    _stmt.x0();
                }
            } finally {
                // The shared statement is handed back even when binding or executing one goat
                // throws.
                this.insertAdapter.d(_stmt);
            }
            // Marked successful only after every goat is bound and executed; an exception on any
            // element leaves the whole batch uncommitted.
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public final j1.s_2 observeGoats() {
        // Only one row is ever read; the stored goat is treated as a single current record.
        final j1.q_2 _statement = j1.q_2.c(0, "SELECT * FROM `UserGoat` LIMIT 1");
        // Re-runs the query whenever the UserGoat table changes.
        return this.database.e.b(new String[]{"UserGoat"}, new UserGoatCallable(this, _statement));
    }

    @Override
    public final void insert(final UserGoat goat) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.g(goat);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.b();
        // The statement is acquired before the transaction opens and handed back in the finally
        // block after it ends, so it is returned even when the delete throws.
        final n1.f_2 _stmt = this.deleteAllStatement.a();
        this.database.c();
        try {
            _stmt.E();
            this.database.n();
        } finally {
            this.database.j();
            this.deleteAllStatement.d(_stmt);
        }
    }

    @Override
    public final UserGoat getGoat() {
        try {
            final j1.q_2 _statement = j1.q_2.c(0, "SELECT * FROM `UserGoat` LIMIT 1");
            this.database.b();
            final Cursor _cursor = a3.o_2.d(this.database, _statement);
            try {
                final int _cursorIndexOfId = androidx.activity.o_2.n(_cursor, "id");
                final int _cursorIndexOfAuthorId = androidx.activity.o_2.n(_cursor, "authorId");
                final int _cursorIndexOfCreatedAt = androidx.activity.o_2.n(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = androidx.activity.o_2.n(_cursor, "updatedAt");
                final int _cursorIndexOfName = androidx.activity.o_2.n(_cursor, "name");
                final int _cursorIndexOfNickname = androidx.activity.o_2.n(_cursor, "nickname");
                final int _cursorIndexOfDescription = androidx.activity.o_2.n(_cursor, "description");
                final int _cursorIndexOfAvatarUrl = androidx.activity.o_2.n(_cursor, "avatarUrl");
                final int _cursorIndexOfIsPremium = androidx.activity.o_2.n(_cursor, "isPremium");
                final int _cursorIndexOfIsPublic = androidx.activity.o_2.n(_cursor, "isPublic");
                final int _cursorIndexOfIsConfirmed = androidx.activity.o_2.n(_cursor, "isConfirmed");
                final int _cursorIndexOfStatus = androidx.activity.o_2.n(_cursor, "status");
                final int _cursorIndexOfType = androidx.activity.o_2.n(_cursor, "type");
                final int _cursorIndexOfFunctionType = androidx.activity.o_2.n(_cursor, "functionType");
                final int _cursorIndexOfHeaderText = androidx.activity.o_2.n(_cursor, "headerText");
                final int _cursorIndexOfInfo = androidx.activity.o_2.n(_cursor, "info");
                final int _cursorIndexOfTutorialInfo = androidx.activity.o_2.n(_cursor, "tutorialInfo");
                final int _cursorIndexOfCoverImageUrl = androidx.activity.o_2.n(_cursor, "coverImageUrl");
                final int _cursorIndexOfCoverBgColor = androidx.activity.o_2.n(_cursor, "coverBgColor");
                final int _cursorIndexOfChatBgImageUrl = androidx.activity.o_2.n(_cursor, "chatBgImageUrl");
                final int _cursorIndexOfToneOfVoiceSettings = androidx.activity.o_2.n(_cursor, "toneOfVoiceSettings");
                final int _cursorIndexOfPopularMessages = androidx.activity.o_2.n(_cursor, "popularMessages");
                final int _cursorIndexOfTagWrappers = androidx.activity.o_2.n(_cursor, "tagWrappers");
                final int _cursorIndexOfSocialMediaLinks = androidx.activity.o_2.n(_cursor, "socialMediaLinks");
                final int _cursorIndexOfDocFileWrappers = androidx.activity.o_2.n(_cursor, "docFileWrappers");
                final int _cursorIndexOfUserCount = androidx.activity.o_2.n(_cursor, "userCount");
                final int _cursorIndexOfMessageCount = androidx.activity.o_2.n(_cursor, "messageCount");
                final UserGoat _result;
                // An empty table gives null rather than an exception.
                if (_cursor.moveToFirst()) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpAuthorId;
                    if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                        _tmpAuthorId = null;
                    } else {
                        _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                    }
                    final String _tmpCreatedAt;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    final String _tmpUpdatedAt;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpNickname;
                    if (_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpAvatarUrl;
                    if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null;
                    } else {
                        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                    }
                    final boolean _tmpIsPremium;
                    final int _tmp;
                    // isPremium is read without a null check, so a NULL column reads as 0 and maps
                    // to false.
                    _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                    _tmpIsPremium = _tmp != 0;
                    final Boolean _tmpIsPublic;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
                    }
                    // Keeps SQL NULL as a null Boolean; any nonzero integer maps to true.
                    _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
                    final Boolean _tmpIsConfirmed;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfIsConfirmed)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
                    }
                    _tmpIsConfirmed = _tmp_2 == null ? null : _tmp_2 != 0;
                    final IGoat.Status _tmpStatus;
                    final String _tmp_3;
                    // status, type and functionType are read without a null check; a stored value
                    // outside the known names makes the converter throw IllegalArgumentException.
                    _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = GoatDaoImpl.toStatus(_tmp_3);
                    final IGoat.Type _tmpType;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfType);
                    _tmpType = GoatDaoImpl.toType(_tmp_4);
                    final IGoat.FunctionType _tmpFunctionType;
                    final String _tmp_5;
                    _tmp_5 = _cursor.getString(_cursorIndexOfFunctionType);
                    _tmpFunctionType = GoatDaoImpl.toFunctionType(_tmp_5);
                    final String _tmpHeaderText;
                    if (_cursor.isNull(_cursorIndexOfHeaderText)) {
                        _tmpHeaderText = null;
                    } else {
                        _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
                    }
                    final String _tmpInfo;
                    if (_cursor.isNull(_cursorIndexOfInfo)) {
                        _tmpInfo = null;
                    } else {
                        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                    }
                    final String _tmpTutorialInfo;
                    if (_cursor.isNull(_cursorIndexOfTutorialInfo)) {
                        _tmpTutorialInfo = null;
                    } else {
                        _tmpTutorialInfo = _cursor.getString(_cursorIndexOfTutorialInfo);
                    }
                    final String _tmpCoverImageUrl;
                    if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
                        _tmpCoverImageUrl = null;
                    } else {
                        _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
                    }
                    final String _tmpCoverBgColor;
                    if (_cursor.isNull(_cursorIndexOfCoverBgColor)) {
                        _tmpCoverBgColor = null;
                    } else {
                        _tmpCoverBgColor = _cursor.getString(_cursorIndexOfCoverBgColor);
                    }
                    final String _tmpChatBgImageUrl;
                    if (_cursor.isNull(_cursorIndexOfChatBgImageUrl)) {
                        _tmpChatBgImageUrl = null;
                    } else {
                        _tmpChatBgImageUrl = _cursor.getString(_cursorIndexOfChatBgImageUrl);
                    }
                    final List _tmpToneOfVoiceSettings;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfToneOfVoiceSettings)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfToneOfVoiceSettings);
                    }
                    // The conversion runs as a blocking coroutine call, so a checked exception
                    // from it reaches the outer catch.
                    _tmpToneOfVoiceSettings = (List) kotlinx.coroutines.g_2.e(new ToToneOfVoiceSettingsBlock(_tmp_6, null));
                    final List _tmpPopularMessages;
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfPopularMessages)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfPopularMessages);
                    }
                    _tmpPopularMessages = (List) kotlinx.coroutines.g_2.e(new ToPopularMessagesBlock(_tmp_7, null));
                    final List _tmpTagWrappers;
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfTagWrappers)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfTagWrappers);
                    }
                    _tmpTagWrappers = (List) kotlinx.coroutines.g_2.e(new ToTagWrappersBlock(_tmp_8, null));
                    final List _tmpSocialMediaLinks;
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfSocialMediaLinks)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfSocialMediaLinks);
                    }
                    _tmpSocialMediaLinks = (List) kotlinx.coroutines.g_2.e(new ToSocialMediaLinksBlock(_tmp_9, null));
                    final List _tmpDocFileWrappers;
                    final String _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfDocFileWrappers)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfDocFileWrappers);
                    }
                    _tmpDocFileWrappers = (List) kotlinx.coroutines.g_2.e(new ToDocFileWrappersBlock(_tmp_10, null));
                    final Integer _tmpUserCount;
                    if (_cursor.isNull(_cursorIndexOfUserCount)) {
                        _tmpUserCount = null;
                    } else {
                        _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
                    }
                    final Integer _tmpMessageCount;
                    if (_cursor.isNull(_cursorIndexOfMessageCount)) {
                        _tmpMessageCount = null;
                    } else {
                        _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
                    }
                    _result = new UserGoat(_tmpId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpNickname,_tmpDescription,_tmpAvatarUrl,_tmpIsPremium,_tmpIsPublic,_tmpIsConfirmed,_tmpStatus,_tmpType,_tmpFunctionType,_tmpHeaderText,_tmpInfo,_tmpTutorialInfo,_tmpCoverImageUrl,_tmpCoverBgColor,_tmpChatBgImageUrl,_tmpToneOfVoiceSettings,_tmpPopularMessages,_tmpTagWrappers,_tmpSocialMediaLinks,_tmpDocFileWrappers,_tmpUserCount,_tmpMessageCount);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.e();
            }
        } catch (Throwable thrown) {
            // Throwables pass through unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The stored strings must match those accepted by toType, or a saved goat cannot be read back.
     */
    private String __Type_enumToString(final IGoat.Type _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case ORIGINAL:
                    return "ORIGINAL";
                case DEFAULT:
                    return "DEFAULT";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Must stay in step with toStatus.
     */
    private String __Status_enumToString(final IGoat.Status _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case ACTIVE:
                    return "ACTIVE";
                case UPCOMING:
                    return "UPCOMING";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Must stay in step with toFunctionType.
     */
    private String __FunctionType_enumToString(final IGoat.FunctionType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case TEXT:
                    return "TEXT";
                case IMAGE:
                    return "IMAGE";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    // Rethrows checked exceptions from the blocking coroutine calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
