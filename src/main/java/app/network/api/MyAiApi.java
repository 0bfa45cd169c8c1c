/*
 * Declares Retrofit suspend calls for user-made bots. They create and update bots, generate a
 * cover image, track training progress and list tone-of-voice options. They also read the
 * favourite feed and the author's chats. Each returns a Retrofit Response around BaseResponse.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import plus.adaptive.bridelin.data.model.chat.Chat;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.data.model.image.ImageGenerationPrompt;
import plus.adaptive.bridelin.data.model.image.ImageGenerationResponse;
import plus.adaptive.bridelin.data.model.myai.ToneOfVoice;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;
import plus.adaptive.bridelin.data.model.myai.MyAITrainingProgress;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface MyAiApi {
    /**
     * The fixed feedFilter=FAVOURITE stays in the path and page is appended after it, giving for
     * example bots?feedFilter=FAVOURITE&page=1.
     */
    @GET("bots?feedFilter=FAVOURITE")
    Object getFavouriteFeed(@Query("page") Integer page, Continuation<? super Response<BaseResponse<List<MyAIFeed.Post>>>> continuation);

    @GET("dictionary/characters")
    Object getToneOfVoices(Continuation<? super Response<BaseResponse<List<ToneOfVoice>>>> continuation);

    @POST("image/generate-cover")
    Object generateCover(@Body ImageGenerationPrompt imageGenerationPrompt, Continuation<? super Response<BaseResponse<ImageGenerationResponse>>> continuation);

    @GET("bots/{botId}/progress")
    Object getTrainingProgress(@Path("botId") String botId, Continuation<? super Response<BaseResponse<MyAITrainingProgress>>> continuation);

    /**
     * updateBot PUTs to bots/{botId} and createBot POSTs to bots. Both send a NewUserGoat and read
     * back the resulting UserGoat.
     */
    @PUT("bots/{botId}")
    Object updateBot(@Path("botId") String botId, @Body NewUserGoat newUserGoat, Continuation<? super Response<BaseResponse<UserGoat>>> continuation);

    @POST("bots")
    Object createBot(@Body NewUserGoat newUserGoat, Continuation<? super Response<BaseResponse<UserGoat>>> continuation);

    /**
     * Path segments and the page query combine, so getAuthorChat("b", "c", 3) requests
     * bots/b/author/c?page=3. getAuthorFeed drops the chat segment and lists MyAIFeed.Chat items.
     */
    @GET("bots/{botId}/author/{chatId}")
    Object getAuthorChat(@Path("botId") String botId, @Path("chatId") String chatId, @Query("page") Integer page, Continuation<? super Response<BaseResponse<Chat>>> continuation);

    @GET("bots/{botId}/author")
    Object getAuthorFeed(@Path("botId") String botId, @Query("page") Integer page, Continuation<? super Response<BaseResponse<List<MyAIFeed.Chat>>>> continuation);
}
