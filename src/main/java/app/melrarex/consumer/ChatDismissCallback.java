package app.melrarex.consumer;

import app.goat.ui.NordeTixDialogFragment;

/**
 * Closes the chat dialog when the goat details dialog it opened is dismissed.
 */
public final class ChatDismissCallback implements NordeTixDialogFragment.DismissListener {
    public final ChatFragment chatFragment;

    public ChatDismissCallback(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onDismiss() {
        chatFragment.dismiss();
    }
}
