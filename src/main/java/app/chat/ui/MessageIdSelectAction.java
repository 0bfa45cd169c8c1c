/*
 * Zero-argument callback that reads the captured message's id when invoked and passes it to the
 * ChatAdapter listener's onCategoryClick, if a listener is attached.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageIdSelectAction extends Lambda implements Function0 {
    public final ChatAdapter $owner;
    public final Message $message;

    public MessageIdSelectAction(ChatAdapter owner, Message message) {
        super(0);
        this.$owner = owner;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.MessageListener listener = this.$owner.listener;
        if (listener != null) {
            listener.onCategoryClick(this.$message.getId());
        }
        return Unit.INSTANCE;
    }
}
