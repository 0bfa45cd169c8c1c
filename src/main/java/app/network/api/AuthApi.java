package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.Body;
import hf.POST;
import hf.PUT;

import plus.adaptive.bridelin.core.data.model.Device;
import plus.adaptive.bridelin.core.data.response.BaseResponse;
import plus.adaptive.bridelin.data.model.AuthCredentials;
import plus.adaptive.bridelin.data.model.AuthResponse;

/**
 * Login and device calls; both send their argument as the JSON body.
 */
public interface AuthApi {
    @POST("auth")
    Object login(@Body AuthCredentials authCredentials, Continuation<? super Response<BaseResponse<AuthResponse>>> continuation);

    /**
     * Uses PUT, so sending the same Device again replaces the stored record.
     */
    @PUT("user-device")
    Object updateDevice(@Body Device device, Continuation<? super Response<BaseResponse<Object>>> continuation);
}
