/*
 * Zero-argument callback that passes its captured message to the owning message adapter's click
 * listener, and returns Unit as Kotlin's Function0 requires.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

public final class ChatSelectLambda extends Lambda implements Function0 {
    public final MyAIFeedAdapter.MessageAdapter owner;

    public final Message message;

    public ChatSelectLambda(MyAIFeedAdapter.MessageAdapter messageadapter, Message message) {
        super(0);
        owner = messageadapter;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Reading the listener on each call means clicks that arrive before a listener is attached
        // are dropped without error.
        MyAIFeedAdapter.MessageAdapter.MessageClickListener listener = owner.listener;
        if (listener != null) {
            // MyAIFeedAdapter sets the listener; it opens the message's chat.
            listener.onMessageClick(this.message);
        }
        return Unit.INSTANCE;
    }
}
