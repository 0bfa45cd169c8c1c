/*
 * Zero-argument click callback that forwards the bound chat's id to the feed adapter's listener as
 * a tag click, and returns Unit as Kotlin's Function0 requires.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

public final class ChatIdLambda extends Lambda implements Function0 {
    public final MyAIFeedAdapter owner;

    public final MyAIFeed.Chat chat;

    public ChatIdLambda(MyAIFeedAdapter feedadapter, MyAIFeed.Chat chat) {
        super(0);
        owner = feedadapter;
        this.chat = chat;
    }

    @Override
    public final Object invoke() {
        // The listener is read when invoked rather than when bound, so one set or cleared later is
        // honored; a null listener makes the click do nothing.
        MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = owner.listener;
        if (onfeedactionlistener != null) {
            onfeedactionlistener.onTagClick(this.chat.getId());
        }
        return Unit.INSTANCE;
    }
}
