/*
 * Closes the whole chat fragment when the goat message images dialog reports its dismissal, by
 * calling dismiss on the fragment.
 */
package app.chat.ui;

import app.messageimages.GoatMessageImagesDialog;

public final class ChatPanelCloseListener implements GoatMessageImagesDialog.DismissCallback {
    public final AssistantChatFragment fragment;

    public ChatPanelCloseListener(AssistantChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.dismiss();
    }
}
