package app.imagegen;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.text.SnapPositions;

import kotlin.jvm.internal.Intrinsics;

/**
 * An `RecyclerView.r_2` that tracks the index of the snapped item during scrolling.
 *
 * <p>This listener uses a {@link u_2} to determine which item is currently
 * snapped into place. When the scroll state changes to `IDLE` (stopped) and a new
 * item is identified as being in snap position, it updates the `currentIndex`
 * i0_2 in the associated PreviewImageDialogFragment. This allows other UI components,
 * such as an index counter, to observe and react to the scroll position.</p>
 *
 * @see PreviewImageDialogFragment
 * @see u_2
 */
public final class IndexScrollListener extends RecyclerView.r_2 {
    public final u_2 snapHelper;
    public final PreviewImageDialogFragment owner;
    /**
     * Starting at -1 means the first idle state always publishes a position, even position 0.
     */
    public int lastPosition = -1;

    public IndexScrollListener(u_2 snapHelper, PreviewImageDialogFragment owner) {
        this.snapHelper = snapHelper;
        this.owner = owner;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is RecyclerView's idle state. Positions are published only once scrolling has stopped,
        // not on every intermediate frame.
        if (newState == 0) {
            int pos = SnapPositions.getSnapPosition(this.snapHelper, recyclerView);
            // Only changes are published, so repeated idle events at the same item do not
            // re-notify currentIndex observers.
            if ((this.lastPosition != pos ? 1 : 0) != 0) {
                this.owner.currentIndex.k(pos);
                this.lastPosition = pos;
            }
        }
    }
}
