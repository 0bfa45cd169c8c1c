package app.imagegen;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import text.SnapHelperUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * An `RecyclerView.OnScrollListener` that tracks the index of the snapped item during scrolling.
 *
 * <p>This listener uses a {@link PagerSnapHelper} to determine which item is currently
 * snapped into place. When the scroll state changes to `IDLE` (stopped) and a new
 * item is identified as being in snap position, it updates the `currentIndex`
 * i0_2 in the associated PreviewImageDialogFragment. This allows other UI components,
 * such as an index counter, to observe and react to the scroll position.</p>
 *
 * @see PreviewImageDialogFragment
 * @see PagerSnapHelper
 */
public final class IndexScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper snapHelper;
    public final PreviewImageDialogFragment owner;
    /**
     * Starting at -1 means the first idle state always publishes a position, even position 0.
     */
    public int lastPosition = -1;

    public IndexScrollListener(PagerSnapHelper snapHelper, PreviewImageDialogFragment owner) {
        this.snapHelper = snapHelper;
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is RecyclerView's idle state. Positions are published only once scrolling has stopped,
        // not on every intermediate frame.
        if (newState == 0) {
            int pos = SnapHelperUtils.findSnapPosition(this.snapHelper, recyclerView);
            // Only changes are published, so repeated idle events at the same item do not
            // re-notify currentIndex observers.
            if ((this.lastPosition != pos ? 1 : 0) != 0) {
                this.owner.currentIndex.setValue(pos);
                this.lastPosition = pos;
            }
        }
    }
}
