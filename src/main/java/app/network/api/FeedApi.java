package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.DELETE;
import hf.GET;
import hf.POST;
import hf.Path;
import hf.Query;

import java.util.List;

import plus.adaptive.bridelin.core.data.response.BaseResponse;
import plus.adaptive.bridelin.data.model.feed.GCFeedPost;

/**
 * Feed calls. Posting and liking are each a POST/DELETE pair on one path.
 */
public interface FeedApi {
    @GET("bots?feedFilter=FEED")
    Object getFeedPosts(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<GCFeedPost>>>> continuation);

    /**
     * The message is posted by chat and message id; unpostMessage must get the same pair.
     */
    @POST("chats/{chatId}/message/{msgId}/post")
    Object postMessage(@Path("chatId") String chatId, @Path("msgId") String msgId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @DELETE("chats/{chatId}/message/{msgId}/post")
    Object unpostMessage(@Path("chatId") String chatId, @Path("msgId") String msgId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    /**
     * Like and unlike use the post id, not the message id used for posting.
     */
    @POST("posts/{id}/like")
    Object likePost(@Path("id") String postId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @DELETE("posts/{id}/like")
    Object unlikePost(@Path("id") String postId, Continuation<? super Response<BaseResponse<Object>>> continuation);
}
