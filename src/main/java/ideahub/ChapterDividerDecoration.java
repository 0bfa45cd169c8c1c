package ideahub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import plus.adaptive.goatchat.R;

/**
 * A RecyclerView ItemDecoration that adds a divider between chapter items.
 *
 * The divider drawable is drawn below each chapter item except the last one.
 */
public final class ChapterDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Horizontal insets of the divider in pixels.
     */
    public final int insetStart = 0;
    /**
     * Both insets are fixed at zero, so the divider spans the child's full width; onDraw adds
     * insetStart to the left edge and subtracts insetEnd from the right.
     */
    public final int insetEnd = 0;

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // Can be NO_POSITION (-1) for a view being removed; it then never equals the last index,
        // so such a view still gets the bottom offset.
        int position = parent.getChildAdapterPosition(view);
        Context context = parent.getContext();
        Resources resources;
        // The offset comes from a dimension resource, while onDraw sizes the divider from the
        // drawable's intrinsic height. If the two differ, the divider overlaps the next item or
        // leaves a gap.
        int dividerHeight = (context != null && (resources = context.getResources()) != null)
                ? resources.getDimensionPixelSize(R.dimen.idea_chapter_divider_height)
                : 0;

        // For the last item, do not add spacing
        if (position == state.getItemCount() - 1) {
            // Compares against the adapter count, not the child count, so only the true last
            // chapter loses its offset, even when it is off screen.
            outRect.setEmpty();
        } else {
            // For all items except the last, set bottom padding to create space for the divider
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Without a layout manager there are no laid-out children to draw under.
        if (layoutManager == null) return;

        // Paired with the restore at the end; nothing in between changes the canvas state.
        canvas.save();

        // Iterate over child views
        Iterator<View> children = ViewGroupKt.iterator(parent);
        while (children.hasNext()) {
            View child = children.next();
            int position = parent.getChildAdapterPosition(child);
            // Returns instead of continuing, so children after an unpositioned one get no divider
            // in this pass. The restore below is skipped on this path.
            if (position == RecyclerView.NO_POSITION) return;

            Context context = parent.getContext();
            // The drawable is looked up again for every child on every draw; a null result simply
            // skips that child.
            Drawable dividerDrawable = (context != null) ? ContextCompat.getDrawable(
                    context,
                    R.drawable.idea_chapter_divider
            ) : null;

            // Do not draw divider under the last item
            if (position < state.getItemCount() - 1 && dividerDrawable != null) {
                int left = child.getLeft() + insetStart;
                int top = child.getBottom();
                int right = child.getRight() - insetEnd;
                // The divider sits just below the child, inside the bottom offset from
                // getItemOffsets. Example: bottom 200 with a 2px drawable gives 200..202.
                int bottom = child.getBottom() + dividerDrawable.getIntrinsicHeight();

                Rect bounds = new Rect(left, top, right, bottom);
                dividerDrawable.setBounds(bounds);
                dividerDrawable.draw(canvas);
            }
        }

        canvas.restore();
    }
}
