/*
 * Loads pages of goat set tags from GoatApi for Android Paging, numbering pages from 1 and paging
 * only forward. load hands the page number to safeApiCall, which runs the suspending request,
 * keeps only ACTIVE goats in each set and drops sets left empty. Failed or bodiless responses, and
 * thrown exceptions, become LoadResult.Error. getRefreshKey picks the page to reload near the
 * anchor position.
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
import plus.adaptive.bridelin.data.model.goat.GoatSetTag
import plus.adaptive.bridelin.data.model.goat.IGoat
import retrofit2.Response
import plus.adaptive.goatchat.core.data.response.BaseResponse

class GoatSetTagsPagingSource(
    private val api: GoatApi
) : PagingSource<Int, GoatSetTag>() {
    override fun getRefreshKey(state: PagingState<Int, GoatSetTag>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // The key is rebuilt from a neighbour: prevKey 3 gives 4, or with no prevKey (first
            // page) nextKey 2 gives 1.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoatSetTag> {
        // A null key on the initial load means page 1.
        val currentPage = params.key ?: 1
        return safeApiCall(pageIndex = currentPage) {
            // Passes this coroutine's continuation as getBotTags' second argument and returns
            // whatever that call returns.
            suspendCoroutineUninterceptedOrReturn { api.getBotTags(currentPage, it) }
        }
    }

    private suspend fun safeApiCall(
        pageIndex: Int,
        call: suspend () -> Response<BaseResponse<List<GoatSetTag>>>,
    ): LoadResult<Int, GoatSetTag> {
        return try {
            val response = call.invoke()
            if (response.isSuccessful) {
                val data = response.body()?.data
                // A successful response with null data still yields an error, built from the
                // body's code and message plus the HTTP status.
                if (data != null) {
                    // The end check uses the unfiltered list, so a page whose sets are all
                    // filtered away still gives nextKey pageIndex + 1.
                    val tempData = data.map { set ->
                        set.copy(goats = set.goats.filter { it.status == IGoat.Status.ACTIVE })
                    }.filter { it.goats.isNotEmpty() }
                    // An empty page ends the paging
                    LoadResult.Page(
                        data = tempData,
                        prevKey = null,
                        nextKey = if (data.isEmpty()) null else pageIndex + 1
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
                // If the error body won't parse, code and message stay null and only the HTTP
                // status is kept.
                val errorResponse: BaseResponse<Any>? = response.errorBody()?.string()?.let { error ->
                    withContext(Dispatchers.IO) {
                        try {
                            val type = object : TypeToken<BaseResponse<Any>?>() {}.type
                            GsonProvider.getGson().fromJson(error, type)
                        } catch (ex: JsonParseException) {
                            ex.printStackTrace()
                            null
                        }
                    }
                }
                LoadResult.Error(
                    ApiException(
                        errorResponse?.code,
                        errorResponse?.message,
                        response.raw().code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Any exception from the call or mapping is passed to Paging unchanged.
            LoadResult.Error(exception)
        }
    }

}
