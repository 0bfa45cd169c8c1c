/*
 * Zero-argument callback that reports the captured message to the chat adapter's listener as a
 * long press; with no listener attached it does nothing and still returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageLongClickLambda extends Lambda implements Function0 {
    public final ChatMessageAdapter owner;

    public final Message message;

    public MessageLongClickLambda(ChatMessageAdapter chatmessageadapter, Message message) {
        super(0);
        owner = chatmessageadapter;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The listener is read at call time, so one swapped in after binding receives the event.
        ChatMessageAdapter.MessageActionListener messageactionlistener = owner.listener;
        if (messageactionlistener != null) {
            messageactionlistener.onMessageLongPressed(message);
        }
        return Unit.INSTANCE;
    }
}
