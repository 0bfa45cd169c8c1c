package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.GET;

import plus.adaptive.bridelin.core.data.response.BaseResponse;
import plus.adaptive.bridelin.data.model.AppLaunchData;

/**
 * Also calls GET "me", but reads the body as AppLaunchData, not User.
 */
public interface AppLaunchApi {
    @GET("me")
    Object getAppLaunchData(Continuation<? super Response<BaseResponse<AppLaunchData>>> continuation);
}
