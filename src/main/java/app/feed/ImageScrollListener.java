/*
 * Keeps an "n/total" image counter and the adapter's scrollPosition in step with the image that a
 * snapping horizontal list settles on. Work happens only when scrolling comes to rest, and
 * lastPosition remembers the last shown index so the label and adapter change only when the
 * settled index differs.
 */
package app.feed;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import text.SnapHelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final GoatMessageAdapter.ImageMessageViewHolder holder;
    public final GoatMessageAdapter messageAdapter;
    /**
     * Starting at -1 means the first settled position, when it is an index of 0 or more, always
     * counts as a change and writes the counter.
     */
    public int lastPosition = -1;

    public ImageScrollListener(GoatMessageAdapter.ImageMessageViewHolder imageMessageViewHolder, GoatMessageAdapter goatMessageAdapter) {
        this.holder = imageMessageViewHolder;
        this.messageAdapter = goatMessageAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    @SuppressLint({"SetTextI18n"})
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // state 0: scrolling has stopped
        if (newState == 0) {
            int findSnapPosition = SnapHelperUtils.findSnapPosition(this.holder.snapHelper, recyclerView);
            boolean displayNotification = this.lastPosition != findSnapPosition;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter attached the total is shown as 0.
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            if (displayNotification) {
                // The shown index is one-based: a snap position of 2 in a list of 5 images shows
                // "3/5".
                this.holder.binding.imageIndex.setText((findSnapPosition + 1) + "/" + itemCount);
                this.lastPosition = findSnapPosition;
                this.messageAdapter.scrollPosition = findSnapPosition;
            }
        }
    }
}
