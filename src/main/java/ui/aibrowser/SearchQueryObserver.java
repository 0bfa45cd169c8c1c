/*
 * Mediator observer for the search query: it ignores the new text and reruns the BookmarkFilter,
 * which reads the current query and bookmarks itself.
 */
package ui.aibrowser;

public final class SearchQueryObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public SearchQueryObserver(BookmarkFilter bookmarkFilter) {
        super(1);
        this.callback = bookmarkFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
