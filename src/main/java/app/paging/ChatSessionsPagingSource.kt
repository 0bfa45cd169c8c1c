/*
 * Loads chat sessions page by page from the chat API and returns them to Paging, where each key is
 * a page number starting at 1. Before a page is returned, URL and file sessions get the stored
 * bookmark whose URL matches their source URL. `load` passes the API call to `safeApiCall`, which
 * builds a page from a successful body. It turns a missing body, an HTTP error or any thrown
 * exception into `LoadResult.Error`.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.db.dao.AIBrowserBookmarkDao
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.ChatApi
import com.google.gson.JsonParseException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.chat.ChatSession
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class ChatSessionsPagingSource(
    private val api: ChatApi,
    private val bookmarkDao: AIBrowserBookmarkDao,
) : PagingSource<Int, ChatSession>() {

    /**
     * Every page from this source has a null `prevKey`, so the refresh key in practice comes from
     * `nextKey - 1`. For example, a closest page with `nextKey` 3 gives 2. A last page, with a
     * null `nextKey`, gives null, and the refresh then starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatSession>): Int? {
        return state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position)

            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatSession> {
        // The initial load has no key, so it requests page 1.
        val page = params.key ?: 1

        return safeApiCall(page) {
            suspendCoroutineUninterceptedOrReturn { api.getSessions(page, it) }
        }
    }

    /**
     * A successful response whose body or `data` is null becomes an error whose code and message
     * come from the body, and both are null when the body is null.
     */
    suspend fun safeApiCall(
        page: Int,
        block: suspend () -> Response<BaseResponse<List<ChatSession>>>,
    ): LoadResult<Int, ChatSession> = try {
        val response = block()
        if (response.isSuccessful) {
            response.body()?.data?.let { list ->

                val sessions = withContext(Dispatchers.IO) {
                    // Attach the stored bookmark to URL and file sessions by source URL
                    val types = setOf(ChatSession.Type.URL, ChatSession.Type.FILE)
                    // All bookmarks are read once per page and searched in memory, rather than
                    // queried for each session.
                    val allBookmarks = bookmarkDao.getAllBookmarks()
                    list.map { session ->
                        if (session.type in types) {

                            // When no bookmark matches, `copy` sets the session's bookmark to
                            // null, even if it had one before.
                            val bookmark = allBookmarks.firstOrNull { it.url == session.sourceUrl }
                            session.copy(bookmark = bookmark)
                        } else {
                            session
                        }
                    }
                }

                // An empty list sets `nextKey` to null, and Paging then stops requesting further
                // pages.
                LoadResult.Page(
                    data = sessions,
                    prevKey = null,
                    nextKey = if (list.isEmpty()) null else page + 1,
                )
            } ?: LoadResult.Error(
                ApiException(
                    response.body()?.code,
                    response.body()?.message,
                    response.code()
                )
            )
        } else {
            // The error body is parsed as a generic `BaseResponse` to get the server's code and
            // message. A body that is not valid JSON yields null, so only the HTTP status code
            // remains.
            val base = response.errorBody()?.string()?.let { json ->
                withContext(Dispatchers.Default) {
                    try {
                        GsonProvider.getGson()
                            .fromJson<BaseResponse<Any>>(
                                json,
                                object : TypeToken<BaseResponse<Any>>() {}.type
                            )
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            LoadResult.Error(
                ApiException(
                    base?.code,
                    base?.message,
                    response.code()
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        LoadResult.Error(e)
    }
}
