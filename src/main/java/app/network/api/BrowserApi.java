package app.network.api;

import aa.Continuation;

import ff.Response;

import hf.Body;
import hf.POST;
import hf.Path;

import hf.DELETE;
import hf.GET;

import plus.adaptive.bridelin.core.data.response.BaseResponse;
import plus.adaptive.bridelin.data.model.browser.AIBrowserSearchQuery;
import plus.adaptive.bridelin.data.model.browser.WebPageChat;
import plus.adaptive.bridelin.data.model.browser.WebPageMeta;
import plus.adaptive.bridelin.data.model.browser.WebPageParseResponse;
import plus.adaptive.bridelin.data.model.search.AISearchResult;

/**
 * Suspend-style calls: each takes a Continuation and returns Object, so callers await the wrapped
 * Response.
 */
public interface BrowserApi {
    @POST("file-sources/source")
    Object parseWebPage(@Body WebPageMeta webPageMeta, Continuation<? super Response<BaseResponse<WebPageParseResponse>>> continuation);

    /**
     * parseId must be the id returned by parseWebPage; it is sent as a path segment.
     */
    @DELETE("file-sources/source/{parseId}")
    Object deleteWebPageSource(@Path("parseId") String parseId, Continuation<? super Response<BaseResponse<Object>>> continuation);

    @POST("cognitive-search/web")
    Object searchWeb(@Body AIBrowserSearchQuery searchQuery, Continuation<? super Response<BaseResponse<AISearchResult>>> continuation);

    /**
     * Uses the same parseId as the source calls, so it only works after parseWebPage.
     */
    @GET("file-sources/{parseId}/file-chats")
    Object getFileChats(@Path("parseId") String parseId, Continuation<? super Response<BaseResponse<WebPageChat>>> continuation);
}
