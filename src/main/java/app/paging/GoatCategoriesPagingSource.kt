/*
 * Loads goat categories as numbered pages for Paging 3 from GoatApi and passes every category
 * through unfiltered. load supplies the page number and a fetch lambda to safeApiCall. A
 * successful body becomes a Page, while a missing body, null data, an HTTP error or a thrown
 * exception becomes LoadResult.Error. prevKey is never set, so the list only grows forward.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.GoatApi
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.GoatCategory
import retrofit2.Response

import plus.adaptive.goatchat.core.data.response.BaseResponse
import com.google.gson.JsonSyntaxException
class GoatCategoriesPagingSource(
    private val api: GoatApi
) : PagingSource<Int, GoatCategory>() {

    /**
     * With prevKey always null here, this returns the anchor page's nextKey minus one, so nextKey
     * 5 gives 4. A null nextKey from the empty final page gives null, and the refresh then starts
     * again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GoatCategory>): Int? {
        // Try to find the page key of the closest page
        // to anchorPosition, from either the prevKey or nextKey
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoatCategory> {
        val currentPage = params.key ?: 1 // Start at page 1 if undefined
        // The fetch lambda runs inside safeApiCall's try block, so a network failure becomes
        // LoadResult.Error rather than an exception.
        return safeApiCall(currentPage) { suspendCoroutineUninterceptedOrReturn { api.getCategories(currentPage, it) } }
    }

    suspend fun safeApiCall(
        currentPage: Int,
        call: suspend () -> Response<BaseResponse<List<GoatCategory>>>
    ): LoadResult<Int, GoatCategory> {
        return try {
            val response = call.invoke()
            if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    responseBody.data?.let {
                        // An empty list from the server is the only end-of-data signal. A short
                        // but non-empty page still asks for the next page, which then comes back
                        // empty.
                        val nextPage = if (it.isNotEmpty()) {
                            currentPage + 1 // Increment page number if there is more data
                        } else {
                            null // If no more data, end of the list
                        }
                        LoadResult.Page(
                            data = it,
                            prevKey = null, // No previous pages
                            nextKey = nextPage // Next page key
                        )
                    } ?: LoadResult.Error(
                        ApiException(
                            responseBody.code,
                            responseBody.message,
                            response.raw().code
                        )
                    )
                } ?: LoadResult.Error(
                    ApiException(null, null as String?, response.raw().code)
                )
            } else {
                // string() reads the whole error body. The text is parsed only to pick up the
                // server's code and message, and the HTTP status from raw() is kept in every case.
                val errorBody = response.errorBody()?.string()
                val entity = errorBody?.let {
                    withContext(Dispatchers.Default) {
                        try {
                            // Parsing runs off the caller's dispatcher; an JsonSyntaxException failure yields null
                            // rather than failing the load.
                            GsonProvider.getGson().fromJson<BaseResponse<Any>>(
                                it,
                                object : TypeToken<BaseResponse<Any>?>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                // entity is null when there was no error body or parsing failed, so the
                // ApiException then carries only the HTTP status.
                LoadResult.Error(
                    ApiException(
                        entity?.code,
                        entity?.message,
                        response.raw().code
                    )
                )
            }
        } catch (e: Exception) {
            // Any other exception from the call or from reading the body becomes the load's error
            // instead of being thrown to Paging.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
