package ui.aibrowser;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

/**
 * Opens a clicked bookmark by setting it as the current URL.
 */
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
        // With no listener set, the click does nothing.
        if (bookmarkClickListener != null) {
            // Only works when the listener is a BrowserCallbacks; any other listener type throws
            // ClassCastException.
            BrowserCallbacks callbacks = (BrowserCallbacks) bookmarkClickListener;
            int i = AIBrowserPageFragment.INITIAL_STATE;
            AIBrowserPageFragment aIBrowserPageFragment = callbacks.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIBrowserPageFragment, "this$0");
            AIBrowserBookmark bookmark = this.bookmark;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmark, "it");
            aIBrowserPageFragment.getViewModel().updateUrl(bookmark.getUrl());
        }
        return kotlin.Unit.INSTANCE;
    }
}
