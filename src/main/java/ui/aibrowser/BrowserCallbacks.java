package ui.aibrowser;

import app.chat.filechat.FileChatDialogFragment;

public final class BrowserCallbacks implements BookmarkAdapter.BookmarkClickListener, FileChatDialogFragment.DismissListener {

    public final AIBrowserPageFragment fragment;

    public BrowserCallbacks(AIBrowserPageFragment fragment) {
        this.fragment = fragment;
    }
}
