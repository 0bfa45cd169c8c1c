/*
 * Loads the feed as numbered pages for Paging 3 and keeps only posts whose goat status is ACTIVE.
 * load picks the page number and hands safeApiCall a lambda that fetches that page from FeedApi.
 * safeApiCall turns the Retrofit response into either a Page or an Error. Each Page built here has
 * a null prevKey, so paging only moves forward.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.FeedApi
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.feed.GCFeedPost
import plus.adaptive.bridelin.data.model.goat.IGoat
import retrofit2.Response

import plus.adaptive.goatchat.core.data.response.BaseResponse
import com.google.gson.JsonSyntaxException
class GCFeedPostsPagingSource(
    private val api: FeedApi
) : PagingSource<Int, GCFeedPost>() {

    /**
     * Each Page from load has a null prevKey, so the result is nextKey minus one. For example, an
     * anchor on page 2 has nextKey 3, which gives 2. If the anchor is on the empty last page,
     * nextKey is null, this returns null, and load restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GCFeedPost>): Int? {
        // Try to find the page key of the closest page
        // to anchorPosition, from either the prevKey or nextKey
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GCFeedPost> {
        val currentPage = params.key ?: 1 // Start at page 1 if undefined
        // The lambda calls api.getFeedPosts for currentPage and passes its continuation directly.
        // The call runs inside safeApiCall's try, so its exceptions become LoadResult.Error.
        return safeApiCall(currentPage) { suspendCoroutineUninterceptedOrReturn { api.getFeedPosts(currentPage, it) } }
    }

    suspend fun safeApiCall(
        currentPage: Int,
        call: suspend () -> Response<BaseResponse<List<GCFeedPost>>>
    ): LoadResult<Int, GCFeedPost> {
        return try {
            val response = call.invoke()
            if (response.isSuccessful) {
                // A missing body gives an ApiException with only the HTTP status. A body with null
                // data keeps the server's code and message as well.
                response.body()?.let { responseBody ->
                    responseBody.data?.let {
                        // The next key comes from the unfiltered list. A page whose posts are all
                        // inactive still yields an empty Page with a following key, and only an
                        // empty server list ends paging.
                        val nextPage = if (it.isNotEmpty()) {
                            currentPage + 1 // Increment page number if there is more data
                        } else {
                            null // If no more data, end of the list
                        }
                        LoadResult.Page(
                            data = it.filter { gcFeedPost ->
                                gcFeedPost.goat.status == IGoat.Status.ACTIVE
                            },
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
                // On a non-success status, the error body text is read so its code and message can
                // travel in the ApiException next to the HTTP status.
                val errorBody = response.errorBody()?.string()
                val entity = errorBody?.let {
                    withContext(Dispatchers.Default) {
                        try {
                            // Parsing runs on Dispatchers.Default; if it fails with JsonSyntaxException the error
                            // still falls back to the HTTP status alone.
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
