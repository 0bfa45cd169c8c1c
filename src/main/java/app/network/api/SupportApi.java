/*
 * Declares Retrofit suspend calls that send a SupportCase, fetch what's-new items and get a
 * generated AppReviewExample.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import plus.adaptive.bridelin.data.model.SupportCase;
import plus.adaptive.bridelin.data.model.WhatsNewItem;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import plus.adaptive.goatchat.data.model.AppReviewExample;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface SupportApi {
    @POST("contact-us")
    Object contactUs(@Body SupportCase supportCase, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @GET("app/whats-new")
    Object getWhatsNew(@Query("prevBuildNumber") int prevBuildNumber, Continuation<? super Response<BaseResponse<List<WhatsNewItem>>>> continuation);

    @GET("generate-review")
    Object generateReview(Continuation<? super Response<BaseResponse<AppReviewExample>>> continuation);
}
