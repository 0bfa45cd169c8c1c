package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

/**
 * Click handler for a message inside a chat row. It forwards the click as a tag click carrying the
 * chat's id.
 */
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
        // Nothing happens when no click listener is attached to the message adapter.
        MyAIFeedAdapter.MessageAdapter.MessageClickListener listener = owner.listener;
        if (listener != null) {
            // Assumes the listener is an ActionDispatcher whose owner is the feed adapter and
            // whose arg is the chat. Any other listener type fails this cast.
            // Mended: the listener was an R8-merged ActionDispatcher that was cast here and opened
            // its chat; MyAIFeedAdapter now sets a plain listener that does that.
            listener.onMessageClick(this.message);
        }
        return Unit.INSTANCE;
    }
}
