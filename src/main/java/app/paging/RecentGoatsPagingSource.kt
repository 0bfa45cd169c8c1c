/*
 * Loads pages of recently used goats from getRecentBots for Paging 3, starting at page 1. load
 * passes each page number to safeApiCall. safeApiCall wraps a successful non-null list unchanged
 * in a Page, or builds an Error holding an ApiException from the body, the decoded error body or
 * the HTTP status. Every Page has a null prevKey, so items are only appended.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.GoatApi
import com.google.gson.JsonParseException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.RecentGoat
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class RecentGoatsPagingSource(private val api: GoatApi) : PagingSource<Int, RecentGoat>() {

    /**
     * Derives the refresh page from the nearest page's keys, e.g. nextKey 5 gives 4. On the last
     * page, nextKey is null, so this returns null and load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RecentGoat>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)

        return anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecentGoat> {
        // With no key, loading starts from page 1.
        val page = params.key ?: 1
        return safeApiCall(page) {
            suspendCoroutineUninterceptedOrReturn { api.getRecentBots(page, it) }
        }
    }

    /**
     * Executes an API call safely, parsing error responses if necessary.
     */
    private suspend fun safeApiCall(
        page: Int,
        apiCall: suspend () -> Response<BaseResponse<List<RecentGoat>>>
    ): LoadResult<Int, RecentGoat> {
        return try {
            val response = apiCall()

            if (response.isSuccessful) {
                // Here the key comes from the raw list with nothing filtered out. Page 2 with
                // items gives nextKey 3, and an empty list yields null, which stops further
                // appends.
                val nextPage = response.body()?.data?.let { if (it.isNotEmpty()) page + 1 else null }
                val goats = response.body()?.data

                if (goats != null) {
                    LoadResult.Page(
                        data = goats,
                        prevKey = null,
                        nextKey = nextPage
                    )
                } else {
                    // A missing body or missing data is treated as a failure rather than an empty
                    // page.
                    LoadResult.Error(
                        ApiException(
                            response.body()?.code,
                            response.body()?.message,
                            response.code()
                        )
                    )
                }
            } else {
                val errorBody = response.errorBody()?.string()
                // Decoding runs only when an error body exists. Otherwise, the exception carries
                // just the HTTP status.
                val parsedError = errorBody?.let { parseRecentGoatsResponse(it) }

                LoadResult.Error(
                    ApiException(
                        parsedError?.code,
                        parsedError?.message,
                        response.code()
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the request or the handling becomes an Error result, so it does
            // not escape load.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * Only JsonParseException is caught here, which maps malformed JSON to null.
     */
    private suspend fun parseRecentGoatsResponse(json: String): BaseResponse<Any>? {
        return withContext(Dispatchers.Default) {
            try {
                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseResponse<Any>>() {}.type
                val response: BaseResponse<Any>? = gson.fromJson(json, type)
                response
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            }
        }
    }

}
