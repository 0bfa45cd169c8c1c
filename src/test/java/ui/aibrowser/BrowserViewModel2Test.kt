/*
 * Tests BrowserViewModel2 against StubBackend, with a real AIBrowserRepository over the backend's
 * bookmark table. Each test seeds bookmarks straight into the DAO, acts on the view model, and
 * then runs the main looper until its LiveData settles. JUnit builds a new instance for each test,
 * so each test gets its own backend and view model from the fields.
 */
package ui.aibrowser

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.WebPageType
import repository.AIBrowserRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class BrowserViewModel2Test {
    private val backend = StubBackend()
    private val viewModel = BrowserViewModel2(AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao()))

    /** Analysing the current page parses it and delivers its file chat, then frees the busy flag. */
    @Test
    fun analysingCurrentPageDeliversItsChat() {
        val url = "https://example.org/bread"
        backend.db.bookmarkDao().insert(AIBrowserBookmark(url, "2024-01-01", WebPageType.URL, "Bread"))
        // The page id is the bookmark's URL. The lookup by that URL after the job sees the parse
        // id the job stored.
        viewModel.currentPageId = url

        // viewModelScope dispatches on the main thread, so the job only moves forward while
        // runUntil runs the looper.
        viewModel.viewModelScope.launch { AnalyzeWebPageJob(viewModel).invoke() }
        // The chat alone is not enough: the wait also needs bookmarked back at false before the
        // result is read.
        MainLooper.runUntil { viewModel.fileEvent.value != null && viewModel.bookmarked.value == false }

        val chat = viewModel.fileEvent.value!!.content.getOrThrow()
        assertTrue(chat.messages.isNotEmpty())
        // The chat's parse id must be the one now saved on the bookmark.
        assertEquals(chat.webPageParseId, backend.db.bookmarkDao().getBookmarkByUrl(url)!!.parseId)
        backend.close()
    }

    /** The bookmark list follows the query, matching url or name without regard to case. */
    @Test
    fun bookmarksAreFilteredByQuery() {
        backend.db.bookmarkDao().insert(AIBrowserBookmark("https://example.org/bread", "2024-01-01", WebPageType.URL, "Bread"))
        backend.db.bookmarkDao().insert(AIBrowserBookmark("https://example.org/cheese", "2024-01-01", WebPageType.URL, "Cheese"))
        // filteredBookmarks only updates while observed, so an empty observer keeps it active.
        viewModel.filteredBookmarks.observeForever { }

        // The uppercase query must still match "Bread", which shows the match ignores case.
        viewModel.query.value = "BREAD"
        MainLooper.runUntil { viewModel.filteredBookmarks.value?.size == 1 }

        assertEquals("Bread", viewModel.filteredBookmarks.value!!.single().name)
        backend.close()
    }
}
