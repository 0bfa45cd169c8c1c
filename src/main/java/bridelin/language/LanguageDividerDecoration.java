/*
 * Adds a bottom gap and draws a divider under every language row except the last in a
 * RecyclerView. getItemOffsets reserves the space using the divider_height dimension. onDraw
 * paints the app_language_divider drawable from each child's bottom edge down by the drawable's
 * intrinsic height. Both methods compare against state.getItemCount() to recognise the last row.
 */
package bridelin.language;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import plus.adaptive.goatchat.R;

public final class LanguageDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels trimmed from the child's left and right edges when drawing; the constructor sets both
     * to 0, so dividers span the full child width.
     */
    public final int leftInset;
    public final int rightInset;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        Context context = parent.getContext();
        Resources resources;
        // Falls back to a 0 gap when there is no context or no resources.
        int dimensionPixelSize = (context == null || (resources = context.getResources()) == null) ? 0 : resources.getDimensionPixelSize(R.dimen.divider_height);
        // For example, with 5 items and divider_height 2px, positions 0 to 3 get a 2px bottom
        // offset and position 4 gets none.
        if (position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            outRect.set(0, 0, 0, dimensionPixelSize);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();
        Iterator<View> children = ViewGroupKt.iterator(parent);
        while (children.hasNext()) {
            View view = (View) children.next();
            int position = parent.getChildAdapterPosition(view);
            // A child without an adapter position (-1) ends drawing for all remaining children.
            if (position == -1) {
                return;
            }
            Context context = parent.getContext();
            Drawable drawable;
            if (context != null) {
                // The drawable is looked up again for each child.
                drawable = ContextCompat.getDrawable(context, R.drawable.app_language_divider);
            } else {
                drawable = null;
            }
            if (position < state.getItemCount() - 1 && drawable != null) {
                int left = view.getLeft() + this.leftInset;
                int bottom = view.getBottom();
                int right = view.getRight() - this.rightInset;
                int intrinsicHeight = view.getBottom() + drawable.getIntrinsicHeight();
                drawable.setBounds(new Rect(left, bottom, right, intrinsicHeight));
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    public LanguageDividerDecoration() {
        this.leftInset = 0;
        this.rightInset = 0;
    }
}
