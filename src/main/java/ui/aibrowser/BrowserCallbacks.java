package ui.aibrowser;

import app.chat.filechat.FileChatDialogFragment;

public final class BrowserCallbacks implements BookmarkAdapter.BookmarkClickListener, FileChatDialogFragment.DismissListener {

    public final AIBrowserPageDialogFragment fragment;

    public BrowserCallbacks(AIBrowserPageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
