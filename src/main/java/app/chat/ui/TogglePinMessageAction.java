/*
 * Zero-argument callback for an image message that flips the holder's favorite flag and redraws
 * its icon. It then calls onMoreClick if the flag is now true and onExploreClick if it is now
 * false.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class TogglePinMessageAction extends Lambda implements Function0 {
    public final ChatAdapter.GoatImgViewHolder $holder;
    public final ChatAdapter this$0;
    public final Message $message;

    public TogglePinMessageAction(ChatAdapter.GoatImgViewHolder goatImgViewHolder, ChatAdapter chatAdapter, Message message) {
        super(0);
        this.$holder = goatImgViewHolder;
        this.this$0 = chatAdapter;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.GoatImgViewHolder goatImgViewHolder = this.$holder;
        // The toggle and icon update happen even when no listener is attached, so the visible
        // state can change without any listener being told.
        goatImgViewHolder.favorite = !goatImgViewHolder.favorite;
        goatImgViewHolder.updateFavoriteIcon();
        boolean favorite = goatImgViewHolder.favorite;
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
