/*
 * Declares Retrofit suspend calls for the signed-in user: reading and updating the profile,
 * requesting email verification, claiming free messages and applying a promo code. The GET and the
 * PUT on me both read back a User.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import plus.adaptive.goatchat.core.data.response.BaseResponse;
import plus.adaptive.goatchat.data.model.EmailWrapper;
import plus.adaptive.goatchat.data.model.NewUser;
import plus.adaptive.goatchat.data.model.User;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface UserApi {
    /**
     * AppLaunchApi also GETs me but reads the body as AppLaunchData, so one endpoint is parsed
     * into two models.
     */
    @GET("me")
    Object getUser(Continuation<? super Response<BaseResponse<User>>> continuation);

    @PUT("me")
    Object updateUser(@Body NewUser newUser, Continuation<? super Response<BaseResponse<User>>> continuation);

    @POST("auth/email")
    Object requestEmailVerification(@Body EmailWrapper emailWrapper, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @GET("get-free-messages")
    Object getFreeMessages(Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * Applies another user's promo code (PromoCodeViewModel); the reply is the updated user.
     */
    @POST("apply-promo")
    Object applyPromoCode(@Body User.Promo promo, Continuation<? super Response<BaseResponse<User>>> continuation);
}
