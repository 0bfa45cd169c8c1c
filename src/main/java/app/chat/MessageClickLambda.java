/*
 * Invoking this callback reports the captured message to the chat adapter's listener through
 * onMessageLongPressed, the same call MessageLongClickLambda makes; nothing happens while the
 * listener is null.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageClickLambda extends Lambda implements Function0 {
    public final ChatMessageAdapter owner;

    public final Message message;

    public MessageClickLambda(ChatMessageAdapter chatmessageadapter, Message message) {
        super(0);
        owner = chatmessageadapter;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The listener is read from the adapter on each call rather than captured, so later
        // changes take effect.
        ChatMessageAdapter.MessageActionListener messageactionlistener = owner.listener;
        if (messageactionlistener != null) {
            messageactionlistener.onMessageLongPressed(this.message);
        }
        return Unit.INSTANCE;
    }
}
