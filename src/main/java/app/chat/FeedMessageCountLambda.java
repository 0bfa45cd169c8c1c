/*
 * Zero-argument function object that, when invoked, reports the image holder's position, boxed as
 * an Integer, to the image list adapter's onImageClick callback.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedMessageCountLambda extends Lambda implements Function0 {
    public final ChatMessageAdapter.ImageMessageViewHolder.ImageListAdapter adapter;
    public final ChatMessageAdapter.ImageMessageViewHolder.ImageListAdapter.ImageViewHolder listener;

    @Override
    public final Object invoke() {
        // The position is read at call time, so the callback gets the holder's position when the
        // click happens, not its position when this object was built.
        this.adapter.onImageClick.invoke(Integer.valueOf(this.listener.getPosition()));
        return Unit.INSTANCE;
    }

    public FeedMessageCountLambda(ChatMessageAdapter.ImageMessageViewHolder.ImageListAdapter imageListAdapter, ChatMessageAdapter.ImageMessageViewHolder.ImageListAdapter.ImageViewHolder imageViewHolder) {
        super(0);
        this.adapter = imageListAdapter;
        this.listener = imageViewHolder;
    }
}
