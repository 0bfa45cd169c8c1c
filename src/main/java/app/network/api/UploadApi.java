package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.Multipart;
import hf.POST;
import hf.Part;
import hf.Streaming;
import hf.GET;
import hf.Url;

import plus.adaptive.bridelin.core.data.response.BaseResponse;

import ta.MultipartBody;
import ta.ResponseBody;

/**
 * File transfer calls; the upload returns its result as a String in BaseResponse.
 */
public interface UploadApi {
    @Multipart
    @POST("upload-file")
    Object uploadFile(@Part MultipartBody.Part part, Continuation<? super Response<BaseResponse<String>>> continuation);

    /**
     * The full URL is given at call time and the body is streamed, so a large file is not held in
     * memory.
     */
    @GET
    @Streaming
    Object downloadFile(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
