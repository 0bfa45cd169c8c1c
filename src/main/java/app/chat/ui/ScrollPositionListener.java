/*
 * Scroll listener for an image pager that rewrites the holder's "page/total" label once scrolling
 * has settled, and only when the snapped page has changed.
 */
package app.chat.ui;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import text.SnapHelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {

    public int lastPosition;
    public final ChatAdapter.GoatImgViewHolder holder;

    public ScrollPositionListener(ChatAdapter.GoatImgViewHolder holder) {
        // -1 never matches a real snapped page, so the first settle always writes the label.
        this.lastPosition = -1;
        this.holder = holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 0 is idle: refresh the page counter once scrolling has settled.
        if (newState == 0) {
            ChatAdapter.GoatImgViewHolder goatImgViewHolder = this.holder;
            int position = SnapHelperUtils.findSnapPosition(goatImgViewHolder.snapHelper, recyclerView);
            int previous = this.lastPosition;
            if (previous != position) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With no adapter attached the total shows as 0.
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                // Page numbers are shown 1-based; snapped position 0 of 5 images reads "1/5".
                goatImgViewHolder.binding.tvImgIndex.setText((position + 1) + "/" + itemCount);
                this.lastPosition = position;
            }
        }
    }
}
