/*
 * Maps a nested ChatMessageAdapter's message events to feed-level events for one post. A click
 * forwards the goat, post, message and image position to the feed adapter's listener. A long press
 * is reported as an avatar click for the goat, and the message is not passed on.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

public final class PostMessageListener implements ChatMessageAdapter.MessageActionListener {
    public final MyAIFeedAdapter owner;

    public final Goat goat;

    public final MyAIFeed.Post post;

    public PostMessageListener(MyAIFeedAdapter feedadapter, Goat goat, MyAIFeed.Post post) {
        owner = feedadapter;
        this.goat = goat;
        this.post = post;
    }

    @Override
    public final void onMessageClicked(Message message, int imagePosition) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Each event does nothing while the feed adapter has no listener, but the message is
        // null-checked first either way.
        MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = owner.listener;
        if (onfeedactionlistener != null) {
            onfeedactionlistener.onMessageClick(goat, post, message, imagePosition);
        }
    }

    @Override
    public final void onMessageLongPressed(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = owner.listener;
        if (onfeedactionlistener != null) {
            onfeedactionlistener.onAvatarClick(goat);
        }
    }
}
