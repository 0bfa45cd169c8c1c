/*
 * Holds the browser screen's state as LiveData fields, each given its starting value in the
 * constructor. filteredBookmarks combines the repository's bookmarks with the search query and
 * recomputes whenever either one changes. findCurrentBookmark looks up the bookmark for
 * currentPageId on the IO dispatcher. filterBrowserMessages narrows search messages to the browser
 * type, and updateUrl keeps currentUrl and urlBlank in step.
 */
package ui.aibrowser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.search.AISearchResult;

import repository.AIBrowserRepository;
import repository.GetBookmarkCoroutine;

public final class BrowserViewModel2 extends ViewModel {
    /**
     * Id of the page now shown; findCurrentBookmark returns null while it is null.
     */
    public String currentPageId;
    public Job searchJob;
    public final AIBrowserRepository repository;
    public final MutableLiveData<String> currentUrl;
    public final MutableLiveData<Boolean> urlBlank;
    public final MutableLiveData<String> query;
    public final MutableLiveData<List<AISearchResult.Item>> searchResults;
    public final MediatorLiveData<List<AIBrowserBookmark>> filteredBookmarks;
    public final MutableLiveData<List<IGoat.PopularMessage>> searchMessages;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> bookmarked;
    public final MutableLiveData<Boolean> editing;
    public final MutableLiveData<Event<kotlin.Result<String>>> pendingNavigation;
    public final MutableLiveData<Float> progress;
    public final MutableLiveData<Event<kotlin.Result<FileChat>>> fileEvent;

    public BrowserViewModel2(AIBrowserRepository browserRepository) {
        super();
        this.repository = browserRepository;
        this.currentUrl = new MutableLiveData<>("");
        Boolean trueValue = Boolean.TRUE;
        this.urlBlank = new MutableLiveData<>(trueValue);
        this.query = new MutableLiveData<>("");
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.searchResults = new MutableLiveData(emptyList);
        // Both sources feed the same BookmarkFilter, so a change to either the repository
        // bookmarks or the query recomputes the whole filtered list.
        MediatorLiveData<List<AIBrowserBookmark>> mediator = new MediatorLiveData<>();
        LiveData repositoryBookmarks = browserRepository.getBookmarks();
        BookmarkFilter bookmarkFilter = new BookmarkFilter(this, mediator, repositoryBookmarks);
        BookmarksChangeObserver bookmarksObserver = new BookmarksChangeObserver(bookmarkFilter);
        mediator.addSource(repositoryBookmarks, bookmarksObserver::invoke);
        SearchQueryObserver queryObserver = new SearchQueryObserver(bookmarkFilter);
        // query must be assigned before this line because addSource receives the field's value;
        // its initial "" makes the first run keep every bookmark.
        mediator.addSource(this.query, queryObserver::invoke);
        this.filteredBookmarks = mediator;
        this.searchMessages = new MutableLiveData(emptyList);
        // Loading starts true and is cleared by the web view client when a page with a non-blank
        // URL finishes.
        this.loading = new MutableLiveData<>(trueValue);
        Boolean falseValue = Boolean.FALSE;
        this.bookmarked = new MutableLiveData<>(falseValue);
        this.editing = new MutableLiveData<>(falseValue);
        // Starts with no value, so observers receive nothing until an event is posted.
        this.pendingNavigation = new MutableLiveData<>();
        this.progress = new MutableLiveData<>(Float.valueOf(0.0F));
        this.fileEvent = new MutableLiveData<>();
    }

    public final Object findCurrentBookmark(kotlin.coroutines.Continuation<? super AIBrowserBookmark> continuation) {
        AIBrowserBookmark aIBrowserBookmark = null;
        String pageId = this.currentPageId;
        if (pageId == null) {
            return null;
        }
        AIBrowserRepository repository = this.repository;
        repository.getClass();
        // The lookup runs on the IO dispatcher; if it suspends, the suspension marker is returned
        // so the caller resumes later with the bookmark.
        Object result = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new GetBookmarkCoroutine(repository, pageId, null), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        aIBrowserBookmark = (AIBrowserBookmark) result;
        return aIBrowserBookmark;
    }

    public final void filterBrowserMessages(List<IGoat.PopularMessage> searchResults) {
        Iterable iterable = (Iterable) searchResults;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only BROWSER-type messages are kept; an empty input publishes an empty list,
            // replacing earlier results.
            if (((IGoat.PopularMessage) next).getType() == IGoat.IPopularMessage.Type.BROWSER) {
                arrayList.add(next);
            }
        }
        this.searchMessages.setValue(arrayList);
    }

    public final void updateUrl(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.currentUrl.setValue(url);
        // Whitespace-only URLs count as blank: updateUrl("  ") stores "  " and sets urlBlank to
        // true.
        this.urlBlank.setValue(Boolean.valueOf(kotlin.text.StringsKt.isBlank(url)));
    }
}
