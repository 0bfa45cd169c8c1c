package app.feed;

import ga.Function0;
import ha.Lambda;
import w9.Unit;

/**
 * Reports the holder's current position instead of the one at bind time, so the index stays
 * correct after items move.
 */
public final class ImageClickAction extends Lambda implements Function0 {
    public final GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter adapter;
    public final GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter.ImageViewHolder holder;

    @Override
    public final Object invoke() {
        adapter.onImageClick.invoke(holder.c());
        return Unit.a;
    }

    public ImageClickAction(GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter adapter,
            GoatMessageAdapter.ImageMessageViewHolder.ImageAdapter.ImageViewHolder holder) {
        super(0);
        this.adapter = adapter;
        this.holder = holder;
    }
}
