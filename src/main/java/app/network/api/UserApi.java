package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.Body;
import hf.GET;
import hf.POST;
import hf.PUT;

import plus.adaptive.bridelin.core.data.response.BaseResponse;
import plus.adaptive.bridelin.data.model.EmailWrapper;
import plus.adaptive.bridelin.data.model.NewUser;
import plus.adaptive.bridelin.data.model.User;

/**
 * Calls about the current user; getUser and updateUser share the "me" path.
 */
public interface UserApi {
    @GET("me")
    Object getUser(Continuation<? super Response<BaseResponse<User>>> continuation);

    @PUT("me")
    Object updateUser(@Body NewUser newUser, Continuation<? super Response<BaseResponse<User>>> continuation);

    /**
     * Only starts a verification; the result body is untyped Object.
     */
    @POST("auth/email")
    Object requestEmailVerification(@Body EmailWrapper emailWrapper, Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * GET with no parameters; the reply body is untyped Object.
     */
    @GET("get-free-messages")
    Object getFreeMessages(Continuation<? super Response<BaseResponse<Object>>> continuation);
}
