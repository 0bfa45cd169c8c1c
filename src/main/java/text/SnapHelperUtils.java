/*
 * Asks a SnapHelper for the view it would snap to and converts that view into an adapter position,
 * returning -1 when there is no answer.
 */
package text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * The adapter position a snapping list (an image pager) has settled on.
 */
public final class SnapHelperUtils {

    private SnapHelperUtils() {
    }

    /** The position of the item the snap helper snaps to, or RecyclerView.NO_POSITION (-1). */
    public static int findSnapPosition(SnapHelper snapHelper, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A RecyclerView without a layout manager has nothing laid out to snap to.
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        // An empty list, for example, has no snap view.
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }
}
