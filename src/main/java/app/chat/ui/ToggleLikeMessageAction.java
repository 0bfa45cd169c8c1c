/*
 * Zero-argument callback for a text message that flips the holder's favorite flag, redraws its
 * icon and then notifies the listener based on the new state: onMoreClick when the message became
 * favorite, onExploreClick when it was cleared.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class ToggleLikeMessageAction extends Lambda implements Function0 {
    public final ChatAdapter.GoatTxtViewHolder $holder;
    public final ChatAdapter this$0;
    public final Message $message;

    public ToggleLikeMessageAction(ChatAdapter.GoatTxtViewHolder goatTxtViewHolder, ChatAdapter chatAdapter, Message message) {
        super(0);
        this.$holder = goatTxtViewHolder;
        this.this$0 = chatAdapter;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.GoatTxtViewHolder goatTxtViewHolder = this.$holder;
        // The flag is flipped before dispatch so the branch uses the new state; false becomes true
        // on a tap and routes to onMoreClick. The flag changes even when no listener is set.
        goatTxtViewHolder.favorite = !goatTxtViewHolder.favorite;
        goatTxtViewHolder.updateFavoriteIcon();
        boolean favorite = goatTxtViewHolder.favorite;
        Message message = this.$message;
        ChatAdapter chatAdapter = this.this$0;
        if (favorite) {
            ChatAdapter.MessageListener listener = chatAdapter.listener;
            if (listener != null) {
                listener.onMoreClick(message);
            }
        } else {
            ChatAdapter.MessageListener listener = chatAdapter.listener;
            if (listener != null) {
                listener.onExploreClick(message);
            }
        }
        return Unit.INSTANCE;
    }
}
