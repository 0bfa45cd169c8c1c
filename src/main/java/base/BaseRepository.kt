/*
 * Gives repositories one way to run a Retrofit call as a suspend function and get back a Result.
 * safeApiCall hands the call block the current continuation, sorts the response into data or an
 * ApiException, and turns any thrown exception into a failure. safeCall and request simply forward
 * to it.
 */
package base

import app.feed.post.GsonProvider
import app.network.ApiException
import app.reflect2.TypeToken
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.core.data.response.BaseResponse
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Base of the repositories: runs one API call and turns its answer into a Result, so network and
 * server failures come back as values instead of being thrown to the caller.
 *
 * The Retrofit interfaces are Java and take their Continuation as the last argument, so each call
 * block is handed the continuation (`safeCall { api.getUser(it) }`).
 */
abstract class BaseRepository {

    /**
     * A 2xx answer gives its data (null when the server sent none); any other status gives an
     * ApiException with the body's code and message and the HTTP status as subCode; an exception
     * (no connection, bad JSON) is returned as the failure.
     */
    suspend fun <T> safeApiCall(
        apiCall: (Continuation<Response<BaseResponse<T>>>) -> Any?
    ): Result<T> {
        return try {
            // The block returns either the finished Response or the suspended marker, and in the
            // latter case the coroutine resumes when Retrofit completes the continuation.
            val response = suspendCoroutineUninterceptedOrReturn { continuation -> apiCall(continuation) }
            val body = response.body()
            // A 2xx answer with no body also falls to the failure branch.
            if (response.isSuccessful && body != null) {
                Result.success(body.data)
            } else {
                // The error JSON is parsed on Dispatchers.Default. A body that is not valid JSON
                // gives null, so the ApiException then carries only the HTTP status.
                val errorBody = response.errorBody()?.string()?.let { errorStr ->
                    withContext(Dispatchers.Default) {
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
                // For example, a 404 whose body parses with a code and a message gives
                // ApiException(code, message, 404).
                Result.failure(ApiException(errorBody?.code, errorBody?.message, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun <T> safeCall(apiCall: (Continuation<Response<BaseResponse<T>>>) -> Any?): Result<T> =
        safeApiCall(apiCall)

    suspend fun <T> request(apiCall: (Continuation<Response<BaseResponse<T>>>) -> Any?): Result<T> =
        safeApiCall(apiCall)
}
