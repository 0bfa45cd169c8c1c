/*
 * Stores and reads UserGoat rows through Room, implementing UserGoatDao. Each write (insert,
 * insertAll, update, deleteAll) runs in its own database transaction and commits only when every
 * step succeeds. Writes use the two adapters and the delete query built once in the constructor.
 * getGoat selects at most one row and copies each column into a new UserGoat: status, type and
 * function type text becomes IGoat enums through the static to* converters, and list columns' text
 * goes to parser helpers run under runBlocking. observeGoats returns LiveData over the same query,
 * which Room's invalidation tracker recomputes when the UserGoat table changes.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.Iterator;
import java.util.List;

import plus.adaptive.bridelin.data.db.AppDatabase;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GoatDaoImpl implements UserGoatDao {
    /**
     * Used by every method for transactions, queries and the invalidation tracker; it is the same
     * AppDatabase handed to the adapters and the delete query.
     */
    public final RoomDatabase database;

    public final Converters converters = new Converters();

    public final UserGoatInsertAdapter insertAdapter;

    public final UserGoatUpdateAdapter updateAdapter;

    public final UserGoatDeleteAllQuery deleteAllStatement;

    public GoatDaoImpl(AppDatabase database) {
        this.database = database;
        // The adapters and the delete query are created once here and reused by every later write;
        // both adapters also receive a reference to this DAO.
        this.insertAdapter = new UserGoatInsertAdapter(this, database);
        this.updateAdapter = new UserGoatUpdateAdapter(this, database);
        this.deleteAllStatement = new UserGoatDeleteAllQuery(database);
    }

    /**
     * Maps stored text back to IGoat.Type by exact, case-sensitive match: "DEFAULT" gives DEFAULT
     * and null gives null, while any other text, such as "default", throws
     * IllegalArgumentException, which getGoat lets propagate.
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
     * Static access to the private __Type_enumToString for callers holding a DAO; for example
     * ORIGINAL becomes "ORIGINAL", which toType turns back into ORIGINAL, so the two directions
     * round-trip.
     */
    public static String typeToString(GoatDaoImpl goatDaoImpl, IGoat.Type value) {
        return goatDaoImpl.__Type_enumToString(value);
    }

    /**
     * Same rules as toType: only "IMAGE" and "TEXT" map to constants, null stays null, and any
     * other text throws IllegalArgumentException.
     */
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

    /**
     * Same rules for status: "ACTIVE" and "UPCOMING" are accepted, so a stored "PAUSED" would make
     * the read throw IllegalArgumentException.
     */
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

    /**
     * Static access to the private status converter; ACTIVE becomes "ACTIVE", the text toStatus
     * accepts.
     */
    public static String statusToString(GoatDaoImpl goatDaoImpl, IGoat.Status value) {
        return goatDaoImpl.__Status_enumToString(value);
    }

    /**
     * Static access to the private function type converter, the inverse of toFunctionType.
     */
    public static String functionTypeToString(GoatDaoImpl goatDaoImpl, IGoat.FunctionType value) {
        return goatDaoImpl.__FunctionType_enumToString(value);
    }

    @Override
    public final void update(final UserGoat goat) {
        // Room's guard against running this blocking call inside a suspending transaction; every
        // write here starts with it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(goat);
            // Reached only if handle returns normally; if it throws, endTransaction in the finally
            // block ends the transaction without this mark, so the update is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(final List<UserGoat> goats) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All goats are bound and inserted through one acquired statement.
            final SupportSQLiteStatement _stmt = this.insertAdapter.acquire();
            try {
                // The same statement is rebound for each goat before executing. An empty list
                // commits an empty transaction, and a failure on the third goat also rolls back
                // the first two, because success is marked only after the loop.
                Iterator<UserGoat> iterator = goats.iterator();
                while (iterator.hasNext()) {
                    this.insertAdapter.bind(_stmt, iterator.next());
                    _stmt.executeInsert();
                }
            } finally {
                // Released in finally even when binding or inserting throws, and before the
                // commit, so the adapter can hand the statement out again.
                this.insertAdapter.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final LiveData<UserGoat> observeGoats() {
        // A query with zero bind arguments; with LIMIT 1 and no ORDER BY, the LiveData carries at
        // most one goat, whichever row SQLite returns first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `UserGoat` LIMIT 1", 0);
        // The tracker watches the UserGoat table and reruns UserGoatCallable, built with this DAO
        // and the query, when that table is invalidated while the LiveData is observed.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"UserGoat"}, new UserGoatCallable(this, _statement));
    }

    @Override
    public final void insert(final UserGoat goat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts one goat through the insert adapter; commit and rollback follow the same
            // pattern as update.
            this.insertAdapter.insert(goat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in finally only after endTransaction,
        // so the statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The affected-row count returned here is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public final UserGoat getGoat() {
        // Any throwable from the query, the column lookups or the parsers is rethrown unchanged by
        // sneakyThrow.
        try {
            // A fresh query per call; the inner finally block releases it.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `UserGoat` LIMIT 1", 0);
            this.database.assertNotSuspendingTransaction();
            // Runs on the calling thread with no cancellation signal; false tells DBUtil not to
            // copy the cursor.
            final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                // Column positions are looked up by name once per call. A missing column throws
                // IllegalArgumentException before any row is read, so these 27 names must match
                // the table.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
                final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfFunctionType = CursorUtil.getColumnIndexOrThrow(_cursor, "functionType");
                final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
                final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                final int _cursorIndexOfTutorialInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialInfo");
                final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
                final int _cursorIndexOfCoverBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "coverBgColor");
                final int _cursorIndexOfChatBgImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBgImageUrl");
                final int _cursorIndexOfToneOfVoiceSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "toneOfVoiceSettings");
                final int _cursorIndexOfPopularMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "popularMessages");
                final int _cursorIndexOfTagWrappers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagWrappers");
                final int _cursorIndexOfSocialMediaLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMediaLinks");
                final int _cursorIndexOfDocFileWrappers = CursorUtil.getColumnIndexOrThrow(_cursor, "docFileWrappers");
                final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
                final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
                final UserGoat _result;
                // False for an empty table, which makes getGoat return null instead of a UserGoat.
                if (_cursor.moveToFirst()) {
                    final String _tmpId;
                    // Each nullable text column is checked with isNull first, so SQL NULL becomes
                    // Java null rather than a read from an empty value.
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
                    // isPremium is read without a null check into a primitive: stored 1 gives
                    // true, 0 gives false, and any other nonzero value such as 2 also gives true.
                    _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                    _tmpIsPremium = _tmp != 0;
                    final Boolean _tmpIsPublic;
                    final Integer _tmp_1;
                    // Nullable booleans keep three states: NULL stays null, 0 gives false, and 1
                    // gives true.
                    if (_cursor.isNull(_cursorIndexOfIsPublic)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
                    }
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
                    // Status text is read with no isNull check and passed to toStatus, so text
                    // outside the known names makes the whole getGoat call throw.
                    _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = GoatDaoImpl.toStatus(_tmp_3);
                    final IGoat.Type _tmpType;
                    final String _tmp_4;
                    // Type follows the same path through toType.
                    _tmp_4 = _cursor.getString(_cursorIndexOfType);
                    _tmpType = GoatDaoImpl.toType(_tmp_4);
                    final IGoat.FunctionType _tmpFunctionType;
                    final String _tmp_5;
                    // Function type follows the same path through toFunctionType.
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
                    // runBlocking blocks this thread until the parser's suspending parse finishes.
                    // The possibly null text is handed over as is, and the result is cast to a raw
                    // List.
                    _tmpToneOfVoiceSettings = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new ToneOfVoiceSettingsParser(_tmp_6).parse(continuation));
                    final List _tmpPopularMessages;
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfPopularMessages)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfPopularMessages);
                    }
                    // Same blocking pattern, this time through a static helper that takes the text
                    // and the continuation.
                    _tmpPopularMessages = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PopularMessagesFromJson.toPopularMessages(_tmp_7, continuation));
                    final List _tmpTagWrappers;
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfTagWrappers)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfTagWrappers);
                    }
                    // Tag wrappers are decoded the same way through GoatXTagsFromJson.
                    _tmpTagWrappers = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GoatXTagsFromJson.toGoatXTags(_tmp_8, continuation));
                    final List _tmpSocialMediaLinks;
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfSocialMediaLinks)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfSocialMediaLinks);
                    }
                    // Social media links use a parser object, like the tone of voice settings.
                    _tmpSocialMediaLinks = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SocialMediaLinksParser(_tmp_9).parse(continuation));
                    final List _tmpDocFileWrappers;
                    final String _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfDocFileWrappers)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfDocFileWrappers);
                    }
                    // Document file wrappers are decoded through FileWrappersFromJson, again
                    // blocking until done.
                    _tmpDocFileWrappers = (List) BuildersKt.<List>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FileWrappersFromJson.toUserGoatFileWrappers(_tmp_10, continuation));
                    final Integer _tmpUserCount;
                    // Counts stay nullable Integers, so NULL is kept distinct from 0.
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
                    // The 27 values are passed by position, so their order must match the UserGoat
                    // constructor's parameters. Swapping two String fields would still compile but
                    // put data in the wrong fields.
                    _result = new UserGoat(_tmpId,_tmpAuthorId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpNickname,_tmpDescription,_tmpAvatarUrl,_tmpIsPremium,_tmpIsPublic,_tmpIsConfirmed,_tmpStatus,_tmpType,_tmpFunctionType,_tmpHeaderText,_tmpInfo,_tmpTutorialInfo,_tmpCoverImageUrl,_tmpCoverBgColor,_tmpChatBgImageUrl,_tmpToneOfVoiceSettings,_tmpPopularMessages,_tmpTagWrappers,_tmpSocialMediaLinks,_tmpDocFileWrappers,_tmpUserCount,_tmpMessageCount);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Runs on the found, empty and exception paths, closing the cursor before
                // returning the query to Room's pool.
                _cursor.close();
                _statement.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inverse of toType: each constant becomes its exact name, null stays null, and any constant
     * not listed throws IllegalArgumentException.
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
     * Inverse of toStatus with the same null and unknown-constant rules.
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
     * Inverse of toFunctionType with the same null and unknown-constant rules.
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
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(...),
        // and no value is ever returned.
        throw (T) thrown;
    }
}
