/*
 * Loads pages of goats similar to one goat id for Paging, numbering pages from 1 and keeping only
 * active goats. load turns the page key into an API call and hands it to safeApiCall, which maps a
 * successful body to a page and any failure to LoadResult.Error. Paging runs forward only, because
 * prevKey is always null.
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
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.IGoat
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class SimilarGoatsPagingSource(private val api: GoatApi, private val goatId: String) :
    PagingSource<Int, Goat>() {

    /**
     * Since loaded pages carry a null prevKey, this falls back to nextKey minus 1, e.g. an anchor
     * page with nextKey 4 refreshes from page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Goat>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Goat> {
        val page = params.key ?: 1
        // The current continuation is passed straight to the API method, so its suspension or
        // returned Response becomes this call's result.
        return safeApiCall(page) { suspendCoroutineUninterceptedOrReturn { api.getBotsByFilterAndId("EXPLORE", goatId, page, it) } }
    }

    suspend fun safeApiCall(
        page: Int,
        call: suspend () -> Response<BaseResponse<List<Goat>>>
    ): LoadResult<Int, Goat> {
        try {
            val response = call()
            return if (response.isSuccessful) {
                val data = response.body()
                val body = data?.data
                // Filtering happens after the emptiness check, so a page of only inactive goats
                // still yields an empty page with a next key, e.g. page 2 gives nextKey 3.
                if (body != null) {
                    // A next page is offered only for a non-empty result
                    LoadResult.Page(body.filter { it.status == IGoat.Status.ACTIVE }, null, if (body.isEmpty()) null else page + 1)
                } else {
                    LoadResult.Error(ApiException(data?.code, data?.message, response.raw().code))
                }
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = errorBody?.let {
                    // If the error body fails to parse, the result is null and only the HTTP
                    // status reaches ApiException.
                    withContext(Dispatchers.Default) {
                        try {
                            GsonProvider.getGson().fromJson<BaseResponse<Any>>(
                                it,
                                object : TypeToken<BaseResponse<Any>>() {}.type
                            )
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                LoadResult.Error(ApiException(errorResponse?.code, errorResponse?.message, response.raw().code))
            }
        } catch (e: Exception) {
            // Network and any other exceptions become an error result instead of propagating.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}
