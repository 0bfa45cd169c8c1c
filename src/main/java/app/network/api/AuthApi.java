/*
 * Declares two Retrofit suspend calls. One POSTs credentials to auth and reads an AuthResponse,
 * and the other PUTs a Device to user-device and reads only the envelope. Because each returns
 * Response, HTTP error codes come back as a Response instead of an exception.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import plus.adaptive.bridelin.core.data.model.Device;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import plus.adaptive.goatchat.data.model.AuthCredentials;
import plus.adaptive.goatchat.data.model.AuthResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface AuthApi {
    @POST("auth")
    Object login(@Body AuthCredentials authCredentials, Continuation<? super Response<BaseResponse<AuthResponse>>> continuation);

    @PUT("user-device")
    Object updateDevice(@Body Device device, Continuation<? super Response<BaseResponse<Object>>> continuation);
}
