/*
 * Pages the active goats of one tag from GoatApi for the Paging library. load asks for the page
 * given by its key, or page 1 when there is none, through safeApiCall. safeApiCall turns the HTTP
 * response into a Page, or into an Error with the server's code, message and HTTP status. Pages
 * have no previous key, so paging only moves forward. getRefreshKey chooses the page to reload
 * around the user's position.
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
import com.google.gson.JsonParseException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.IGoat
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

/**
 * Keys are 1-based page numbers.
 */
class GoatsByTagPagingSource(private val api: GoatApi, private val tagId: String) :
    PagingSource<Int, Goat>() {
    /**
     * The refresh key is rebuilt from a neighbour of the page at the anchor, for example prevKey 1
     * gives page 2.
     */
    override fun getRefreshKey(state: PagingState<Int, Goat>): Int? {
        // Null before any item has been shown, which makes load start the refresh at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Since every page's prevKey is null here, the nextKey branch is the one taken. For
            // example, nextKey 3 gives page 2.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Goat> {
        val currentPage = params.key ?: 1
        return safeApiCall(pageIndex = currentPage) {
            // Each page is requested for the fixed tagId, so a new tag needs a new source.
            suspendCoroutineUninterceptedOrReturn { api.getFilteredBots(tagId, currentPage, it) }
        }
    }

    private suspend fun safeApiCall(
        pageIndex: Int,
        call: suspend () -> Response<BaseResponse<List<Goat>>>,
    ): LoadResult<Int, Goat> {
        return try {
            val response = call.invoke()
            // Filtering to ACTIVE can empty a page, but nextKey is based on the unfiltered list,
            // so paging goes on until the server itself sends an empty page.
            if (response.isSuccessful) {
                // For example, page 2 with 20 goats of which 5 are inactive gives 15 items and
                // nextKey 3. Page 4 with no goats gives nextKey null.
                val data = response.body()?.data
                // A successful response with no data is reported as an error rather than an empty
                // page.
                if (data != null) {
                    // An empty page ends the paging
                    LoadResult.Page(
                        data = data.filter { it.status == IGoat.Status.ACTIVE },
                        prevKey = null,
                        nextKey = if (data.isEmpty()) null else pageIndex + 1,
                    )
                } else
                    LoadResult.Error(
                        ApiException(
                            response.body()?.code,
                            response.body()?.message,
                            response.raw().code
                        )
                    )
            } else {
                // The error body is parsed as a BaseResponse, and unparsable JSON leaves code and
                // message null while the HTTP status is kept.
                val errorResponse: BaseResponse<Any>? = response.errorBody()?.string()?.let { error ->
                    withContext(Dispatchers.IO) {
                        try {
                            // The anonymous subclass captures BaseResponse<Any> as the type Gson
                            // parses the error body into.
                            val type = object : TypeToken<BaseResponse<Any>?>() {}.type
                            GsonProvider.getGson().fromJson(error, type)
                        } catch (ex: JsonParseException) {
                            // Only parse failures are caught here. Any other exception reaches the
                            // outer catch.
                            ex.printStackTrace()
                            null
                        }
                    }
                }
                // An error body that is not valid JSON still yields an ApiException with null code
                // and message and the HTTP status. For example, a 500 with an HTML page gives
                // nulls and 500.
                LoadResult.Error(
                    ApiException(
                        errorResponse?.code,
                        errorResponse?.message,
                        response.raw().code
                    )
                )
            }
        } catch (exception: Exception) {
            // Any exception thrown by the call or the parsing ends this load as an error, and the
            // pager can retry it.
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }
}
