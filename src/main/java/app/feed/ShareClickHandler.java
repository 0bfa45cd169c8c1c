/*
 * Handles a feed post's share button. It finds the first message whose function type is IMAGE and
 * whose image list is non-empty. If one exists, it takes the image at the message list's current
 * scroll position and reports it through onImageClick. Otherwise it reports onShareClick for the
 * goat and post.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.feed.GCFeedPost;
import plus.adaptive.bridelin.data.model.goat.Goat;

import app.ui.binding.GcFeedPostBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShareClickHandler extends Lambda implements Function0 {
    public final GCFeedPost post;
    public final GcFeedPostBinding binding;
    public final FeedAdapter adapter;
    public final Goat goat;

    public ShareClickHandler(GCFeedPost post, GcFeedPostBinding binding, FeedAdapter adapter, Goat goat) {
        super(0);
        this.post = post;
        this.binding = binding;
        this.adapter = adapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        Message message;
        GCFeedPost post = this.post;
        // Find the first image message that has images.
        Iterator iterator = ((Iterable) post.getMessages()).iterator();
        // message is reset to null at the top of each pass, so running off the end leaves it null,
        // and a break keeps the match.
        do {
            message = null;
            if (!iterator.hasNext()) {
                break;
            }
            // Every entry of the post's messages is cast to Message here.
            message = (Message) iterator.next();
            if (message.getFunctionType() == Message.FunctionType.IMAGE) {
                Collection images = message.getImages();
                if (images != null && !images.isEmpty()) {
                    break;
                }
            }
        } while (true);
        Message msg = message;

        Goat goat = this.goat;
        FeedAdapter feedAdapter = this.adapter;
        if (msg != null) {
            // Share the image currently shown in the message list.
            RecyclerView recyclerView = this.binding.rvMessages;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            GoatMessageAdapter messageAdapter = (adapter instanceof GoatMessageAdapter) ? (GoatMessageAdapter) adapter : null;
            // If the list holds no GoatMessageAdapter, position 0 is used.
            int scrollPosition = messageAdapter != null ? messageAdapter.scrollPosition : 0;

            List<Message.Image> images = msg.getImages();
            if (images != null) {
                // If the scroll position is past the image list, for example 3 with two images, no
                // event is sent at all.
                Message.Image image = (Message.Image) kotlin.collections.CollectionsKt.getOrNull(images, scrollPosition);
                if (image != null) {
                    FeedAdapter.FeedPostListener feedPostListener = feedAdapter.listener;
                    if (feedPostListener != null) {
                        feedPostListener.onImageClick(goat, post, image);
                    }
                }
            }
        }
        else {
            FeedAdapter.FeedPostListener feedPostListener2 = feedAdapter.listener;
            if (feedPostListener2 != null) {
                feedPostListener2.onShareClick(goat, post);
            }
        }
        return Unit.INSTANCE;
    }
}
