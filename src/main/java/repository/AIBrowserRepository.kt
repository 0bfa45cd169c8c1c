/*
 * Sends page-parse, chat, source-delete and search requests through safeCall, and keeps the
 * locally stored bookmarks in step with parse results. A successful parse writes the new parse id
 * onto the bookmark stored for that url. A successful cancel clears that id from every bookmark
 * holding it. The bookmark table is also exposed as observable LiveData.
 */
package repository

import androidx.lifecycle.LiveData
import app.network.api.BrowserApi
import base.BaseRepository
import app.db.dao.AIBrowserBookmarkDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.AIBrowserSearchQuery
import plus.adaptive.bridelin.data.model.browser.WebPageChat
import plus.adaptive.bridelin.data.model.browser.WebPageMeta
import plus.adaptive.bridelin.data.model.browser.WebPageParseResponse
import plus.adaptive.bridelin.data.model.browser.WebPageType
import plus.adaptive.bridelin.data.model.search.AISearchResult

class AIBrowserRepository(
    val api: BrowserApi,
    @JvmField val bookmarkDao: AIBrowserBookmarkDao
) : BaseRepository() {

    val bookmarks: LiveData<List<AIBrowserBookmark>> = bookmarkDao.observeAllBookmarks()

    suspend fun parseWebPage(url: String, type: WebPageType): Result<WebPageParseResponse> = withContext(Dispatchers.IO) {
        val data = WebPageMeta(url, type)
        val response = safeCall { api.parseWebPage(data, it) }
        // The table is touched only when the request succeeded and a bookmark for this exact url
        // is already stored; otherwise nothing is written.
        response.onSuccess { result ->
            bookmarkDao.getBookmarkByUrl(url)
                ?.apply {
                    bookmarkDao.update(copy(parseId = result.id))
                }
        }
        // The network result is returned as is, whether or not a bookmark was updated.
        response
    }

    suspend fun fetchWebPageChatByParseId(parseId: String): Result<WebPageChat> =
        safeCall { api.getFileChats(parseId, it) }

    suspend fun cancelWebPageParsing(parseId: String): Result<Any> = withContext(Dispatchers.IO) {
        val deleteResult = safeCall { api.deleteWebPageSource(parseId, it) }
        // A failed delete leaves bookmarks pointing at the parse id, so they stay consistent with
        // the server.
        deleteResult.onSuccess {
            // Detach the cancelled parse from every bookmark that referenced it
            val bookmarks : List<AIBrowserBookmark> = bookmarkDao.getBookmarksByParseId(parseId)
            for (bookmark in bookmarks) {
                bookmarkDao.update(bookmark.copy(parseId = null))
            }
        }
        deleteResult
    }

    /** The stored bookmark of a url, read on the IO dispatcher (null when none is stored). */
    suspend fun getBookmarkByUrl(url: String): AIBrowserBookmark? = withContext(Dispatchers.IO) { bookmarkDao.getBookmarkByUrl(url) }

    suspend fun search(query: String): Result<AISearchResult> =
        safeCall { api.searchWeb(AIBrowserSearchQuery(query), it) }
}
