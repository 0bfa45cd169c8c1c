/*
 * Runs AppDatabase's DAOs against an in-memory Room database, built fresh for each test instance
 * and closed afterwards. The user test inserts one row, reads it back equal, updates two fields
 * and deletes all rows. The goat test builds a UserGoat from JSON with Gson, so every nested list
 * column is filled, then checks that it reads back equal after Room stores it. The bookmark test
 * looks rows up by url and by parse id. It shows that clearing a parse id by update removes the
 * row from that lookup while the row stays stored.
 */
package app.db.dao

import androidx.room.Room
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.bridelin.data.db.AppDatabase
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.WebPageType
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.goatchat.data.model.User

/** The DAOs' queries against the Room schema that AppDatabase_Impl creates. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseDaoTest {
    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread; Room otherwise
     * rejects queries on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    /** One user row: its JSON columns and three-state flags read back as written; update replaces it. */
    @Test
    fun userRowRoundTripsAndUpdates() {
        // The positional arguments mix nulls, booleans, a nested Promo and a two-element interest
        // list, so the equality below covers each kind of column.
        val user = User("u1", "2024-01-01", "2024-01-02", "ext-1", false, 3, 10, null, true,
            User.Promo("GOAT1"), null, false, listOf(User.Interest("c1"), User.Interest("c2")))
        db.userDao().insert(user)
        // Equality compares every field, so any column that fails to round-trip fails here.
        assertEquals(user, db.userDao().getUser())

        // The copy keeps every other field, so the next check shows that only the two changed
        // fields differ.
        db.userDao().update(user.copy(email = "a@b.example", sentMessagesCount = 4))
        assertEquals(user.copy(email = "a@b.example", sentMessagesCount = 4), db.userDao().getUser())
        db.userDao().deleteAll()
        // With the table emptied, getUser gives null rather than throwing.
        assertNull(db.userDao().getUser())
    }

    /** A goat with every list column filled reads back equal, enums included. */
    @Test
    fun userGoatListColumnsRoundTrip() {
        // Gson fills the nested lists, nulls and enum names straight from JSON, without spelling
        // out every constructor.
        val goat = Gson().fromJson("""
            {"id":"g1","authorId":"u1","createdAt":"a","updatedAt":"b","name":"Baker","nickname":"baker",
             "description":"Bakes","avatarUrl":"https://a/1.png","isPremium":false,"isPublic":true,"isConfirmed":null,
             "status":"ACTIVE","type":"ORIGINAL","botFunctionType":"TEXT","aiQuote":"Hi","info":null,"tutorialInfo":null,
             "coverImageUrl":null,"backgroundColor":"#FFFFFF","backgroundImageUrl":null,
             "botCharacters":[{"id":"t1","character":{"id":"c1","title":"Calm","tunes":[{"index":0,"title":"Soft"}]},"index":0}],
             "popularMessages":[{"id":"p1","popularMessageType":"BROWSER","message":"Soup?","metaData":{"icon":"i.png"}}],
             "botTags":[{"id":"x1","tag":{"id":"t1","title":"Food"}}],
             "botSocials":[{"id":"s1","social":"INSTAGRAM","link":"https://i/b"}],
             "botFileSources":[{"id":"f1","fileSource":{"id":"fs1","sourceUrl":"https://f/1.pdf","name":"1.pdf","isError":false}}],
             "usersCount":3,"messagesCount":null}
        """, UserGoat::class.java)
        db.userGoatDao().insertAll(listOf(goat))
        // With one row stored, getGoat returns that row, nested lists and enums included.
        assertEquals(goat, db.userGoatDao().getGoat())
    }

    /** Bookmarks are found by url and by parse id; update rewrites the row matched by url. */
    @Test
    fun bookmarksByUrlAndParseId() {
        val dao = db.bookmarkDao()
        dao.insert(AIBrowserBookmark("https://a.example/1", "2024-01-01", WebPageType.URL, "One", "p1"))
        // This bookmark is built without the fifth argument, so only the first one can match the
        // parse id lookup.
        dao.insert(AIBrowserBookmark("https://a.example/2", "2024-01-02", WebPageType.FILE, "Two"))

        assertEquals("Two", dao.getBookmarkByUrl("https://a.example/2")!!.name)
        assertEquals(listOf("https://a.example/1"), dao.getBookmarksByParseId("p1").map { it.url })

        // The row is read back first and copied, so the update carries every stored field except
        // the cleared parse id.
        dao.update(dao.getBookmarkByUrl("https://a.example/1")!!.copy(parseId = null))
        assertEquals(emptyList<AIBrowserBookmark>(), dao.getBookmarksByParseId("p1"))
        // Both rows still exist: the update changed the first row rather than deleting it.
        assertEquals(2, dao.getAllBookmarks().size)
    }
}
