/*
 * Zero-argument callback that forwards its captured message to the owning ChatAdapter listener's
 * onLikeClick.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class DeleteMessageAction extends Lambda implements Function0 {
    public final ChatAdapter $owner;
    public final Message $message;

    public DeleteMessageAction(ChatAdapter owner, Message message) {
        super(0);
        this.$owner = owner;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.MessageListener listener = this.$owner.listener;
        // The listener may be unset; in that case the tap does nothing and Unit is still returned.
        if (listener != null) {
            listener.onLikeClick(this.$message);
        }
        return Unit.INSTANCE;
    }
}
