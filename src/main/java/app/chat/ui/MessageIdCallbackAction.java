/*
 * Zero-argument callback that passes its captured message id to the owning ChatAdapter listener's
 * onCategoryClick, and does nothing if no listener is set.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageIdCallbackAction extends Lambda implements Function0 {
    public final ChatAdapter $owner;
    public final String $messageId;

    public MessageIdCallbackAction(ChatAdapter owner, String messageId) {
        super(0);
        this.$owner = owner;
        this.$messageId = messageId;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.MessageListener listener = this.$owner.listener;
        if (listener != null) {
            listener.onCategoryClick(this.$messageId);
        }
        return Unit.INSTANCE;
    }
}
