/*
 * Declares Retrofit suspend calls for chats. They send a message, retry a reply, search within a
 * message, page through sessions and clear one bot's chat or the whole history. Calls that produce
 * a reply all read a UserMessageResponse. Because the return type is Response, HTTP error codes do
 * not throw, while transport failures still do.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import plus.adaptive.bridelin.data.model.chat.ChatSession;
import plus.adaptive.bridelin.data.model.chat.NewUserMessage;
import plus.adaptive.bridelin.data.model.chat.UserMessageResponse;
import plus.adaptive.bridelin.data.model.search.AISearchResult;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface ChatApi {
    /**
     * retryLonger and retry differ only in the final path segment. Both PUT with no body and, like
     * sendMessage, read back a UserMessageResponse.
     */
    @PUT("chats/{chatId}/message/{messageId}/retry-longer")
    Object retryLonger(@Path("chatId") String chatId, @Path("messageId") String messageId, Continuation<? super Response<BaseResponse<UserMessageResponse>>> continuation);

    @PUT("chats/{chatId}/message/{messageId}/retry")
    Object retry(@Path("chatId") String chatId, @Path("messageId") String messageId, Continuation<? super Response<BaseResponse<UserMessageResponse>>> continuation);

    @POST("chats/{id}/message")
    Object sendMessage(@Path("id") String chatId, @Body NewUserMessage newUserMessage, Continuation<? super Response<BaseResponse<UserMessageResponse>>> continuation);

    @GET("chats/{chatId}/message/{messageId}/search/{category}")
    Object searchMessage(@Path("chatId") String chatId, @Path("messageId") String messageId, @Path("category") String category, Continuation<? super Response<BaseResponse<AISearchResult>>> continuation);

    /**
     * A null page leaves the query out, so getSessions(null) requests bots/sessions and
     * getSessions(2) requests bots/sessions?page=2.
     */
    @GET("bots/sessions")
    Object getSessions(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<ChatSession>>>> continuation);

    @DELETE("bots/{id}/clear")
    Object clearBotChat(@Path("id") String botId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * clearHistory takes no id, while clearBotChat targets one bot through its id segment.
     */
    @DELETE("clear-history")
    Object clearHistory(Continuation<? super Response<BaseResponse<Object>>> continuation);
}
