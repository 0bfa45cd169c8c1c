/*
 * Loads the current user's author feed page by page from MyAiApi.getAuthorFeed for the Paging
 * library. Each load first reads the stored goat from UserGoatDao on the IO dispatcher, and it
 * fails without a network call when that goat has no id. The request then goes through
 * safeApiCall, which maps the Retrofit response to a Page of chats or to an Error. Paging advances
 * one page at a time until an empty list arrives.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.MyAiApi
import app.db.dao.UserGoatDao
import com.google.gson.JsonSyntaxException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.myai.MyAIFeed
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class MyAIFeedChatsPagingSource(
    private val api: MyAiApi,
    private val userGoatDao: UserGoatDao
): PagingSource<Int, MyAIFeed.Item>() {

    /**
     * load never sets prevKey, so this returns the anchor page's nextKey minus one, or null after
     * an empty page, which restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MyAIFeed.Item>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyAIFeed.Item> {
        val currentPage = params.key ?: 1
        // The goat is read again on every load, so a change to the stored goat takes effect from
        // the next page requested.
        val goatId = withContext(Dispatchers.IO) {
            userGoatDao.getGoat()?.id
        }
        if (goatId.isNullOrEmpty()) {
            // A null or empty id gives an ApiException built with no arguments, and the API is
            // never called.
            return LoadResult.Error(ApiException())
        }
        return safeApiCall(currentPage) {
            // The raw continuation is passed as the last argument of getAuthorFeed, which either
            // returns the response directly or suspends until it resumes that continuation.
            suspendCoroutineUninterceptedOrReturn { api.getAuthorFeed(goatId, currentPage, it) }
        }
    }

    private suspend fun safeApiCall(
        pageNumber: Int,
        apiCall: suspend () -> Response<BaseResponse<List<MyAIFeed.Chat>>>
    ): LoadResult<Int, MyAIFeed.Item> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                val body = response.body()
                val result = body?.data
                if (result != null) {
                    // Chats pass through unfiltered as items, so Chat must be a subtype of
                    // MyAIFeed.Item; an empty list sets nextKey to null and ends paging.
                    LoadResult.Page(
                        data = result,
                        prevKey = null,
                        nextKey = if (result.isNotEmpty()) pageNumber + 1 else null
                    )
                } else {
                    LoadResult.Error(ApiException(body?.code, body?.message, response.code()))
                }
            } else {
                val errorBody = response.errorBody()?.string()?.let { errorStr ->
                    withContext(Dispatchers.Default) {
                        // Malformed JSON in the error body is logged and dropped, leaving only the
                        // HTTP status in the ApiException.
                        try {
                            GsonProvider.getGson().fromJson<BaseResponse<Any>>(
                                errorStr,
                                object : TypeToken<BaseResponse<Any>>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                LoadResult.Error(ApiException(errorBody?.code, errorBody?.message, response.code()))
            }
        } catch (e: Exception) {
            // Exceptions from the call or from reading the error body are logged and returned
            // unchanged as the load error.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

}
