/*
 * Checks that AIBrowserRepository keeps a stored bookmark's parse id in step with the server. A
 * parse writes the id and a cancel clears it; both are read back through the in-memory database's
 * bookmark DAO.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.WebPageType

@RunWith(RobolectricTestRunner::class)
class AIBrowserRepositoryTest {
    private val backend = StubBackend()
    private val repository = AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao())

    /** Parsing a bookmarked page stores its parse id on the bookmark; cancelling takes it off again. */
    @Test
    fun parseIdFollowsParseAndCancel() {
        runBlocking {
            val url = "https://example.org/bread"
            // The bookmark row is inserted first so there is a row for the parse id to land on;
            // both lookups below go through the same URL.
            backend.db.bookmarkDao().insert(AIBrowserBookmark(url, "2024-01-01", WebPageType.URL, "Bread"))

            val parseId = repository.parseWebPage(url, WebPageType.URL).getOrThrow().id
            // The id on the row must equal the id the server returned for the parse.
            assertEquals(parseId, backend.db.bookmarkDao().getBookmarkByUrl(url)!!.parseId)

            repository.cancelWebPageParsing(parseId).getOrThrow()
            assertNull(backend.db.bookmarkDao().getBookmarkByUrl(url)!!.parseId)
        }
        // Closes the in-memory database and clears the stored preferences once the calls have run.
        backend.close()
    }
}
