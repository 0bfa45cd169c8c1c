/*
 * Click handler for one bookmark row: invoke looks up the adapter's listener at click time and
 * passes it the bookmark, doing nothing when no listener is set.
 */
package ui.aibrowser;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

public final class BookmarkClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BookmarkAdapter adapter;
    public final AIBrowserBookmark bookmark;

    public BookmarkClickAction(BookmarkAdapter bookmarkAdapter, AIBrowserBookmark aIBrowserBookmark) {
        super(0);
        this.adapter = bookmarkAdapter;
        this.bookmark = aIBrowserBookmark;
    }

    @Override
    public final Object invoke() {
        BookmarkAdapter.BookmarkClickListener bookmarkClickListener = this.adapter.listener;
        if (bookmarkClickListener != null) {
            bookmarkClickListener.onBookmarkClick(this.bookmark);
        }
        // Returns Unit because it is called as a no-argument Kotlin function.
        return kotlin.Unit.INSTANCE;
    }
}
