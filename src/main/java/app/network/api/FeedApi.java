/*
 * Declares Retrofit suspend calls for the feed. It reads a paged list of GCFeedPost and uses
 * paired POST/DELETE calls on one path to post or unpost a chat message and to like or unlike a
 * post. The toggles read only the BaseResponse envelope.
 */
package app.network.api;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import plus.adaptive.bridelin.data.model.feed.GCFeedPost;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface FeedApi {
    /**
     * The fixed feedFilter=FEED query stays in the path and Retrofit appends page after it. Page 2
     * gives bots?feedFilter=FEED&page=2, and a null page gives bots?feedFilter=FEED.
     */
    @GET("bots?feedFilter=FEED")
    Object getFeedPosts(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<GCFeedPost>>>> continuation);

    @POST("chats/{chatId}/message/{msgId}/post")
    Object postMessage(@Path("chatId") String chatId, @Path("msgId") String msgId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @DELETE("chats/{chatId}/message/{msgId}/post")
    Object unpostMessage(@Path("chatId") String chatId, @Path("msgId") String msgId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @POST("posts/{id}/like")
    Object likePost(@Path("id") String postId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @DELETE("posts/{id}/like")
    Object unlikePost(@Path("id") String postId, Continuation<? super Response<BaseResponse<Object>>> continuation);
}
