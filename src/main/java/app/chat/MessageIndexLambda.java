/*
 * One-argument callback that receives an image index, unboxes it and reports the captured message
 * with that index to the chat adapter's listener as a click.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageIndexLambda extends Lambda implements Function1 {
    public final ChatMessageAdapter owner;

    public final Message message;

    public MessageIndexLambda(ChatMessageAdapter chatmessageadapter, Message message) {
        super(1);
        owner = chatmessageadapter;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; null or any other type throws here before the listener is
        // looked up.
        Number number = (Number) obj;

        int index = number.intValue();
        ChatMessageAdapter.MessageActionListener messageactionlistener = owner.listener;
        if (messageactionlistener != null) {
            messageactionlistener.onMessageClicked(this.message, index);
        }
        return Unit.INSTANCE;
    }
}
