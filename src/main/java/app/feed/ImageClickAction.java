/*
 * Handles a tap on one image page. When run, it passes the page holder's current adapter position
 * to the image adapter's onImageClick callback; that position is -1 (RecyclerView.NO_POSITION) if
 * the holder is no longer bound.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImageClickAction extends Lambda implements Function0 {
    public final GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter adapter;
    public final GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter.ImageViewHolder holder;

    @Override
    public final Object invoke() {
        adapter.onImageClick.invoke(holder.getBindingAdapterPosition());
        return Unit.INSTANCE;
    }

    public ImageClickAction(GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter adapter,
            GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter.ImageViewHolder holder) {
        super(0);
        this.adapter = adapter;
        this.holder = holder;
    }
}
