/*
 * Declares Retrofit suspend calls for web pages. Page metadata and search queries are POSTed and
 * read back as parse and search results. A single parsed source is then addressed by parseId, to
 * delete it or to read its chats. Each body arrives as BaseResponse inside a Retrofit Response.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.http.DELETE;
import retrofit2.http.GET;

import plus.adaptive.bridelin.data.model.browser.AIBrowserSearchQuery;
import plus.adaptive.bridelin.data.model.browser.WebPageChat;
import plus.adaptive.bridelin.data.model.browser.WebPageMeta;
import plus.adaptive.bridelin.data.model.browser.WebPageParseResponse;
import plus.adaptive.bridelin.data.model.search.AISearchResult;
import plus.adaptive.goatchat.core.data.response.BaseResponse;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface BrowserApi {
    @POST("file-sources/source")
    Object parseWebPage(@Body WebPageMeta webPageMeta, Continuation<? super Response<BaseResponse<WebPageParseResponse>>> continuation);

    /**
     * parseId fills a path segment, so Retrofit URL-encodes it (a slash becomes %2F) and throws
     * IllegalArgumentException on null. getFileChats builds the same segment.
     */
    @DELETE("file-sources/source/{parseId}")
    Object deleteWebPageSource(@Path("parseId") String parseId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @POST("cognitive-search/web")
    Object searchWeb(@Body AIBrowserSearchQuery searchQuery, Continuation<? super Response<BaseResponse<AISearchResult>>> continuation);

    @GET("file-sources/{parseId}/file-chats")
    Object getFileChats(@Path("parseId") String parseId, Continuation<? super Response<BaseResponse<WebPageChat>>> continuation);
}
