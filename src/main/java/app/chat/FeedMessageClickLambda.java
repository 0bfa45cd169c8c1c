/*
 * Zero-argument function object that, when invoked, passes its captured message to the chat
 * message adapter's listener through onMessageLongPressed and returns Unit.
 */
package app.chat;

import plus.adaptive.bridelin.data.model.chat.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedMessageClickLambda extends Lambda implements Function0 {
    public final ChatMessageAdapter feedAdapter;
    public final Message message;

    @Override
    public final Object invoke() {
        // The listener is read at call time, not when this object is built, so a listener that is
        // null at that moment turns the call into a no-op.
        ChatMessageAdapter.MessageActionListener messageActionListener = this.feedAdapter.listener;
        if (messageActionListener != null) {
            messageActionListener.onMessageLongPressed(this.message);
        }
        return Unit.INSTANCE;
    }

    public FeedMessageClickLambda(ChatMessageAdapter chatMessageAdapter, Message message) {
        super(0);
        this.feedAdapter = chatMessageAdapter;
        this.message = message;
    }
}
