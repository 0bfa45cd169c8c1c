/*
 * Connects a post's embedded message list to the feed listener, adding the post's goat and the
 * post itself to each event. An image tap becomes onMessageClick with the message and its image
 * position. A plain message tap only reports the goat. Both events are dropped when the adapter
 * has no listener.
 */
package app.feed;

import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.feed.GCFeedPost;
import plus.adaptive.bridelin.data.model.goat.Goat;

import kotlin.jvm.internal.Intrinsics;

public final class PostMessageListener implements GoatMessageAdapter.MessageListener {
    public final FeedAdapter adapter;
    public final Goat goat;
    public final GCFeedPost post;

    public PostMessageListener(FeedAdapter adapter, Goat goat, GCFeedPost post) {
        this.adapter = adapter;
        this.goat = goat;
        this.post = post;
    }

    @Override
    public final void onImageClick(Message message, int position) {
        Intrinsics.checkNotNullParameter(message, "message");
        FeedAdapter.FeedPostListener feedPostListener = this.adapter.listener;
        if (feedPostListener != null) {
            Goat goat = this.goat;
            GCFeedPost post = this.post;
            // The position is passed through unchanged from the message list.
            feedPostListener.onMessageClick(goat, post, message, position);
        }
    }

    @Override
    public final void onMessageClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FeedAdapter.FeedPostListener feedPostListener = this.adapter.listener;
        if (feedPostListener != null) {
            Goat goat = this.goat;
            feedPostListener.onGoatClick(goat);
        }
    }
}
