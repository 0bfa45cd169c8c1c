/*
 * Loads pages of goats for one goatId from GoatApi.searchBots for the Paging library and keeps
 * only those whose status is ACTIVE. load picks the page number and hands a call thunk to
 * safeApiCall, which turns the Retrofit response into a Page or an Error. Pages only point
 * forward: prevKey is always null, and nextKey is the page number plus one until the server
 * returns an empty list. No failure escapes load, because HTTP errors, missing data and thrown
 * exceptions all become LoadResult.Error.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.GoatApi
import com.google.gson.JsonSyntaxException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.IGoat
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class GoatsPagingSource(
    private val api: GoatApi,
    private val goatId: String
): PagingSource<Int, Goat>() {
    /**
     * Because load always sets prevKey to null, the key comes from nextKey minus one. A page
     * loaded as page 3 has nextKey 4, so a refresh restarts at 3. An empty last page has nextKey
     * null, which gives null and a restart at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Goat>): Int? {
        // Find the page key of the closest page to anchorPosition from either the prevKey or the
        // nextKey, but you need to handle nullability here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Goat> {
        // A null key means the initial load, which starts at page 1.
        val currentPage = params.key ?: 1

        return safeApiCall (currentPage) {
            // The raw continuation is passed as the last argument of searchBots, so the call
            // either returns its response at once or suspends until that continuation is resumed.
            suspendCoroutineUninterceptedOrReturn { api.searchBots(goatId, currentPage, it) }
        }
    }

    private suspend fun safeApiCall(
        pageNumber: Int,
        apiCall: suspend () -> Response<BaseResponse<List<Goat>>>
    ): LoadResult<Int, Goat> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                val body = response.body()
                val result = body?.data
                if (result != null) {
                    // nextKey is judged on the unfiltered list, so a page whose goats are all
                    // inactive still advances. For example, page 2 with 20 inactive goats gives
                    // empty data and nextKey 3.
                    LoadResult.Page(
                        data = result.filter { it.status == IGoat.Status.ACTIVE },
                        prevKey = null,
                        nextKey = if (result.isNotEmpty()) pageNumber + 1 else null
                    )
                } else {
                    // A success status with a missing body or null data still yields an error,
                    // carrying the body's code and message when present plus the HTTP status.
                    LoadResult.Error(ApiException(body?.code, body?.message, response.code()))
                }
            } else {
                val errorBody = response.errorBody()?.string()?.let { errorStr ->
                    withContext(Dispatchers.Default) {
                        // An error body that isn't valid JSON is logged and replaced by null, so
                        // the error then carries only the HTTP status.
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
            e.printStackTrace()
            // Any other exception, including one raised while reading the error body, is returned
            // as the error itself.
            LoadResult.Error(e)
        }
    }

}
