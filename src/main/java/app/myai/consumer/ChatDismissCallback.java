/*
 * Closes the held chat fragment when the goat details dialog it is set on calls onDismiss, so that
 * dialog's dismissal also closes the chat.
 */
package app.myai.consumer;

import app.goat.ui.GoatInfoDialogFragment;

public final class ChatDismissCallback implements GoatInfoDialogFragment.DismissListener {
    public final ChatFragment chatFragment;

    public ChatDismissCallback(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onDismiss() {
        chatFragment.dismiss();
    }
}
