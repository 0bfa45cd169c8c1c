/*
 * Declares Retrofit suspend calls for bots. They cover paged lists by filter, search, category and
 * tag, single-bot and chat lookups, explore and recent sets, session creation and lookup, and a
 * public lookup by nickname. Several calls share the bots endpoint and differ only in the query
 * parameters they send. Each result arrives as BaseResponse inside a Retrofit Response, so HTTP
 * errors do not throw.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import plus.adaptive.bridelin.data.model.chat.Chat;
import plus.adaptive.bridelin.data.model.chat.ChatSession;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet;
import plus.adaptive.bridelin.data.model.goat.GoatCategory;
import plus.adaptive.bridelin.data.model.goat.GoatIdWrapper;
import plus.adaptive.bridelin.data.model.goat.GoatSetTag;
import plus.adaptive.bridelin.data.model.goat.RecentGoat;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface GoatApi {
    /**
     * getBotsByFilterAndId, searchBots and getFilteredBots all GET bots, and Retrofit drops null
     * query values. So getBotsByFilterAndId("X", null, 1) sends bots?feedFilter=X&page=1, the same
     * request as getFilteredBots("X", 1).
     */
    @GET("bots")
    Object getBotsByFilterAndId(@Query("feedFilter") String feedFilter, @Query("botId") String botId, @Query("page") Integer page, Continuation<? super Response<BaseResponse<List<Goat>>>> continuation);

    @GET("bots/{id}")
    Object getBot(@Path("id") String botId, Continuation<? super Response<BaseResponse<Goat>>> continuation);

    @GET("bots/{id}/chat")
    Object getBotChat(@Path("id") String botId, Continuation<? super Response<BaseResponse<Chat>>> continuation);

    /**
     * Takes no page and reads a single GoatAggregateSet instead of a list.
     */
    @GET("bots/explore")
    Object getExploreBots(Continuation<? super Response<BaseResponse<GoatAggregateSet>>> continuation);

    @GET("bots/recents")
    Object getRecentBots(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<RecentGoat>>>> continuation);

    @GET("bots")
    Object searchBots(@Query("search") String search, @Query("page") Integer page, Continuation<? super Response<BaseResponse<List<Goat>>>> continuation);

    @GET("dictionary/categories")
    Object getCategories(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<GoatCategory>>>> continuation);

    @GET("bots")
    Object getFilteredBots(@Query("feedFilter") String feedFilter, @Query("page") Integer page, Continuation<? super Response<BaseResponse<List<Goat>>>> continuation);

    @GET("bots/tags")
    Object getBotTags(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<GoatSetTag>>>> continuation);

    /**
     * createBotSession POSTs with no body and returns the ChatSession. getBotSession needs both a
     * goat id and a session id and reads a Chat.
     */
    @POST("bots/{id}/sessions")
    Object createBotSession(@Path("id") String botId, Continuation<? super Response<BaseResponse<ChatSession>>> continuation);

    @GET("bots/{goatId}/sessions/{sessionId}")
    Object getBotSession(@Path("goatId") String goatId, @Path("sessionId") String sessionId, Continuation<? super Response<BaseResponse<Chat>>> continuation);

    /**
     * The nickname segment lies under public/, and the reply is a GoatIdWrapper rather than a full
     * Goat.
     */
    @GET("public/bots/{nickname}")
    Object getPublicBot(@Path("nickname") String nickname, Continuation<? super Response<BaseResponse<GoatIdWrapper>>> continuation);
}
