/*
 * Decides what a tap on a feed post opens. It looks for the post's first image-type message with a
 * non-empty image list. If one exists, it picks the image at the carousel position last recorded
 * by the post's nested ChatMessageAdapter and reports it as an image click; otherwise it reports a
 * goat click with the post.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GcFeedPostBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

import java.util.Collection;
import java.util.List;

public final class PostImageLambda extends Lambda implements Function0 {
    public final MyAIFeed.Post post;

    public final GcFeedPostBinding binding;

    public final MyAIFeedAdapter owner;

    public final Goat goat;

    public PostImageLambda(MyAIFeed.Post post, GcFeedPostBinding gcfeedpostbinding, MyAIFeedAdapter feedadapter, Goat goat) {
        super(0);
        this.post = post;
        binding = gcfeedpostbinding;
        owner = feedadapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        // First image message that has at least one image
        Message message2 = null;
        // The break keeps the earliest match, so later image messages are never used for the tap.
        for (Object obj : (Iterable) post.getMessages()) {
            Message message = (Message) obj;
            if (message.getFunctionType() == Message.FunctionType.IMAGE) {
                Collection<Message.Image> images = message.getImages();
                if (images != null && !images.isEmpty()) {
                    message2 = message;
                    break;
                }
            }
        }

        MyAIFeedAdapter feedadapter = owner;
        Goat goat = this.goat;
        if (message2 != null) {
            ChatMessageAdapter chatmessageadapter;
            // The nested list may hold another adapter type or none at all; position then falls
            // back to 0, the first image.
            RecyclerView.Adapter imageadapter = binding.rvMessages.getAdapter();
            if (imageadapter instanceof ChatMessageAdapter) {
                chatmessageadapter = (ChatMessageAdapter) imageadapter;
            } else
                chatmessageadapter = null;

            // Example: a carousel settled on its third page gives position 2; if the found message
            // has only two images, getOrNull returns null and no event is sent.
            int position = chatmessageadapter != null ? chatmessageadapter.lastAnimatedPosition : 0;
            List<Message.Image> images = message2.getImages();
            if (images != null) {
                Message.Image image = CollectionsKt.getOrNull(images, position);
                // A null image list or an out-of-range position sends nothing at all; it does not
                // fall back to the goat click.
                if (image != null) {
                    MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = feedadapter.listener;
                    if (onfeedactionlistener != null) {
                        onfeedactionlistener.onImageClick(goat, post, image);
                    }
                }
            }
        } else {
            MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = feedadapter.listener;
            if (onfeedactionlistener != null) {
                onfeedactionlistener.onGoatClick(goat, post);
            }
        }

        return Unit.INSTANCE;
    }
}
