package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.Body;
import hf.POST;
import hf.Path;

import plus.adaptive.bridelin.core.data.response.BaseResponse;
import plus.adaptive.bridelin.data.model.browser.FileChatUserMessageResponse;
import plus.adaptive.bridelin.data.model.chat.NewUserMessage;

/**
 * Sending a message needs both ids: the parsed source and a chat under it.
 */
public interface FileChatApi {
    /**
     * The response type differs from ChatApi.sendMessage, but the NewUserMessage body is the same.
     */
    @POST("file-sources/{parseId}/file-chats/{chatId}/message")
    Object sendFileChatMessage(@Path("parseId") String parseId, @Path("chatId") String chatId, @Body NewUserMessage newUserMessage, Continuation<? super Response<BaseResponse<FileChatUserMessageResponse>>> continuation);
}
