/*
 * Declares the Retrofit GET on me, which reads its body as AppLaunchData and resumes through a
 * Kotlin Continuation as a suspend call.
 */
package app.network.api;

import retrofit2.http.GET;

import plus.adaptive.goatchat.core.data.response.BaseResponse;
import plus.adaptive.goatchat.data.model.AppLaunchData;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface AppLaunchApi {
    @GET("me")
    Object getAppLaunchData(Continuation<? super Response<BaseResponse<AppLaunchData>>> continuation);
}
