package ui.aibrowser;

import app.chat.filechat.FileChatDialogFragment;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

public final class BrowserCallbacks implements BookmarkAdapter.BookmarkClickListener, FileChatDialogFragment.DismissListener {

    public final AIBrowserPageFragment fragment;

    public BrowserCallbacks(AIBrowserPageFragment fragment) {
        this.fragment = fragment;
    }

    /** A clicked bookmark becomes the page's URL. */
    @Override
    public void onBookmarkClick(AIBrowserBookmark bookmark) {
        fragment.getViewModel().updateUrl(bookmark.getUrl());
    }

    /** Closing the page's file chat leaves the page as it is. */
    @Override
    public void onDismiss() {
    }
}
