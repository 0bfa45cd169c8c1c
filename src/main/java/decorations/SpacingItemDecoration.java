/*
 * Adds vertical gaps between list items: every item except the first gets spacing above it, and
 * the last item gets no bottom offset.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);

        // Example with spacing 12 and four items: the top offsets are 0, 12, 12 and 12, and only
        // the fourth item gets bottom = 0.
        if (position == 0) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        // Without an adapter the count stays 1, so only position 0 is treated as the last item.
        var bound = 1;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            bound = adapter.getItemCount();
        }

        if (position == bound - 1) {
            outRect.bottom = 0;
        }
    }
}
