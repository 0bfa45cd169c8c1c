/*
 * Dismisses the chat fragment whenever the goat info dialog reports through onCleared that it was
 * cleared.
 */
package app.chat.ui;

import goatinfo.GoatInfoDialog;

public final class BottomSheetDismissListener implements GoatInfoDialog.OnClearListener {
    public final AssistantChatFragment fragment;

    public BottomSheetDismissListener(AssistantChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCleared() {
        this.fragment.dismiss();
    }
}
