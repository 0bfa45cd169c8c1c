/*
 * Loads pages of posts from getFavouriteFeed for Paging 3, numbering pages from 1. load hands the
 * page number to safeApiCall, which turns the Retrofit response into a Page of posts whose goat is
 * ACTIVE, or into an Error carrying an ApiException. For failed responses, parseFeedResponse
 * decodes the error body. Paging only moves forward, since every Page has a null prevKey.
 */
package app.paging

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.feed.post.GsonProvider
import app.network.ApiException
import app.network.api.MyAiApi
import com.google.gson.JsonParseException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.IGoat
import plus.adaptive.bridelin.data.model.myai.MyAIFeed
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class MyAIFeedPostsPagingSource(private val api: MyAiApi) : PagingSource<Int, MyAIFeed.Item>() {

    /**
     * Reloads near the anchor, e.g. nextKey 3 gives page 2. prevKey is never set, so only the
     * nextKey branch applies. On the last page both keys are null, so load restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MyAIFeed.Item>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)

        return anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyAIFeed.Item> {
        // A null key means the first load, or a refresh with no anchor.
        val page = params.key ?: 1
        return safeApiCall(page) {
            suspendCoroutineUninterceptedOrReturn { api.getFavouriteFeed(page, it) }
        }
    }

    /**
     * Executes an API call safely, parsing error responses if necessary.
     */
    private suspend fun safeApiCall(
        page: Int,
        apiCall: suspend () -> Response<BaseResponse<List<MyAIFeed.Post>>>
    ): LoadResult<Int, MyAIFeed.Item> {
        return try {
            val response = apiCall()

            if (response.isSuccessful) {
                // A non-empty list advances the key, e.g. page 4 gives 5, and an empty one ends
                // paging. This runs before filtering, so a page whose posts are all inactive still
                // lets paging continue.
                val nextPage = response.body()?.data?.let { if (it.isNotEmpty()) page + 1 else null }
                val posts = response.body()?.data

                if (posts != null) {
                    val filteredPosts = posts.filter { it.goat.status == IGoat.Status.ACTIVE }
                    LoadResult.Page(
                        data = filteredPosts,
                        prevKey = null,
                        nextKey = nextPage
                    )
                } else {
                    // Reached when the body or its data is null. Code and message come from the
                    // body when it exists.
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
                // If the body is absent or is not valid JSON, parsedError is null and only the
                // HTTP status is reported.
                val parsedError = errorBody?.let { parseFeedResponse(it) }

                LoadResult.Error(
                    ApiException(
                        parsedError?.code,
                        parsedError?.message,
                        response.code()
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * Decodes on Dispatchers.Default and returns null for malformed JSON. Other exceptions
     * propagate to the catch in safeApiCall.
     */
    private suspend fun parseFeedResponse(json: String): BaseResponse<Any>? {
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
