/*
 * Adds horizontal gaps between list items: every item except the first gets spacing on its left,
 * and the last item gets no right offset.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);

        // Example with spacing 8 and three items: the left offsets are 0, 8 and 8, and only the
        // third item gets right = 0.
        if (position == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }

        // Without an adapter the count defaults to 1, so position 0 is treated as the last item.
        var bound = 1;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            bound = adapter.getItemCount();
        }

        if (position == bound - 1) {
            outRect.right = 0;
        }
    }
}
