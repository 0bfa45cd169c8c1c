/*
 * Declares one Retrofit suspend call that POSTs a NewUserMessage to a chat nested under a file
 * source, built from the parseId and chatId path segments, and reads back a
 * FileChatUserMessageResponse.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import plus.adaptive.bridelin.data.model.browser.FileChatUserMessageResponse;
import plus.adaptive.bridelin.data.model.chat.NewUserMessage;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface FileChatApi {
    @POST("file-sources/{parseId}/file-chats/{chatId}/message")
    Object sendFileChatMessage(@Path("parseId") String parseId, @Path("chatId") String chatId, @Body NewUserMessage newUserMessage, Continuation<? super Response<BaseResponse<FileChatUserMessageResponse>>> continuation);
}
