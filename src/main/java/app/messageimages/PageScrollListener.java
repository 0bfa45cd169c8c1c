/*
 * Publishes the current page to the owning dialog. Each time scrolling settles, it asks the snap
 * helper for the snapped position and writes it to owner.currentIndex, skipping repeats.
 */
package app.messageimages;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import text.SnapHelperUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener to handle page tracking.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper layoutManager;
    public final GoatMessageImagesDialog owner;
    public int lastPosition;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is RecyclerView's idle state, so positions are read only after scrolling stops and
        // never mid-fling.
        if (newState == 0) {
            int position = SnapHelperUtils.findSnapPosition(this.layoutManager, recyclerView);
            if (this.lastPosition != position) {
                this.owner.currentIndex.setValue(position);
                this.lastPosition = position;
            }
        }
    }

    public PageScrollListener(PagerSnapHelper layoutManager, GoatMessageImagesDialog owner) {
        this.layoutManager = layoutManager;
        this.owner = owner;
        // -1 matches no adapter position, so the first settled page is always published, even when
        // it is page 0.
        this.lastPosition = -1;
    }
}
