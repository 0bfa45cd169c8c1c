/*
 * Declares Retrofit suspend calls that upload one multipart file and read back a String, and that
 * download from any URL.
 */
package app.network.api;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.GET;
import retrofit2.http.Url;

import plus.adaptive.goatchat.core.data.response.BaseResponse;
import okhttp3.MultipartBody;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;

public interface UploadApi {
    @Multipart
    @POST("upload-file")
    Object uploadFile(@Part MultipartBody.Part part, Continuation<? super Response<BaseResponse<String>>> continuation);

    @GET
    @Streaming
    Object downloadFile(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
