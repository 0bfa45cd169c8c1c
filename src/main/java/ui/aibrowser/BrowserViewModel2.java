package ui.aibrowser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.x0;

import app.assistant.CallbackDispatcher;
import app.events.Event;
import app.observers.ObserverDispatcher2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.e1_2;
import kotlinx.coroutines.o0_2;

import plus.adaptive.goatchat.data.model.browser.AIBrowserBookmark;
import plus.adaptive.goatchat.data.model.browser.FileChat;
import plus.adaptive.goatchat.data.model.goat.IGoat;
import plus.adaptive.goatchat.data.model.search.AISearchResult;

import repository.AIBrowserRepository;
import repository.GetBookmarkCoroutine;

/**
 * Holds the browser screen state; filteredBookmarks is recomputed whenever the stored bookmarks or
 * the query change.
 */
public final class BrowserViewModel2 extends x0 {
    public String currentPageId;
    public e1_2 searchJob;
    public final AIBrowserRepository repository;
    public final i0_2<String> currentUrl;
    public final i0_2<Boolean> urlBlank;
    public final i0_2<String> query;
    public final i0_2<List<AISearchResult.Item>> searchResults;
    public final g0_2<List<AIBrowserBookmark>> filteredBookmarks;
    public final i0_2<List<IGoat.PopularMessage>> searchMessages;
    public final i0_2<Boolean> loading;
    public final i0_2<Boolean> bookmarked;
    public final i0_2<Boolean> editing;
    public final i0_2<Event<w9.e_2<String>>> pendingNavigation;
    public final i0_2<Float> progress;
    public final i0_2<Event<w9.e_2<FileChat>>> fileEvent;

    public BrowserViewModel2(AIBrowserRepository browserRepository) {
        super();
        this.repository = browserRepository;
        // Starts with an empty URL, urlBlank true and loading true, so the screen begins in the
        // loading state.
        this.currentUrl = new i0_2<>("");
        Boolean trueValue = Boolean.TRUE;
        this.urlBlank = new i0_2<>(trueValue);
        this.query = new i0_2<>("");
        x9.n emptyList = x9.n.a;
        this.searchResults = new i0_2(emptyList);
        g0_2<List<AIBrowserBookmark>> mediator = new g0_2<>();
        LiveData repositoryBookmarks = browserRepository.bookmarks;
        // One filter is shared by both sources, so either change produces the whole filtered list
        // again.
        BookmarkFilter bookmarkFilter = new BookmarkFilter(this, mediator, repositoryBookmarks);
        BookmarksChangeObserver bookmarksObserver = new BookmarksChangeObserver(bookmarkFilter);
        mediator.l(repositoryBookmarks, new ObserverDispatcher2(2, bookmarksObserver));
        SearchQueryObserver queryObserver = new SearchQueryObserver(bookmarkFilter);
        mediator.l(this.query, new CallbackDispatcher(1, queryObserver));
        this.filteredBookmarks = mediator;
        this.searchMessages = new i0_2(emptyList);
        this.loading = new i0_2<>(trueValue);
        Boolean falseValue = Boolean.FALSE;
        this.bookmarked = new i0_2<>(falseValue);
        this.editing = new i0_2<>(falseValue);
        this.pendingNavigation = new i0_2<>();
        this.progress = new i0_2<>(Float.valueOf(0.0F));
        this.fileEvent = new i0_2<>();
    }

    /**
     * Returns null when no page id is set; otherwise it looks the bookmark up on the IO
     * dispatcher.
     */
    public final Object findCurrentBookmark(aa.d_2<? super AIBrowserBookmark> continuation) {
        AIBrowserBookmark aIBrowserBookmark = null;
        String pageId = this.currentPageId;
        if (pageId == null) {
            return null;
        }
        AIBrowserRepository repository = this.repository;
        repository.getClass();
        Object result = kotlinx.coroutines.g_2.f(o0_2.b, new GetBookmarkCoroutine(repository, pageId, null), continuation);
        // When the lookup suspends, the suspend marker is passed up and the bookmark arrives on
        // resume.
        if (result == ba.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        aIBrowserBookmark = (AIBrowserBookmark) result;
        return aIBrowserBookmark;
    }

    /**
     * Keeps only messages of the BROWSER type; an empty input leaves an empty list.
     */
    public final void filterBrowserMessages(List<IGoat.PopularMessage> searchResults) {
        Iterable iterable = (Iterable) searchResults;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((IGoat.PopularMessage) next).getType() == IGoat.IPopularMessage.Type.BROWSER) {
                arrayList.add(next);
            }
        }
        this.searchMessages.k(arrayList);
    }

    /**
     * Sets the URL and its blank flag together so observers never see them out of step.
     */
    public final void updateUrl(String url) {
        ha.j_2.f(url, "url");
        this.currentUrl.k(url);
        this.urlBlank.k(Boolean.valueOf(oa.i_2.e0(url)));
    }
}
