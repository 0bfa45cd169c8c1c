/*
 * Spaces and draws dividers under every action row except the last. getItemOffsets reserves
 * divider_height pixels below each row that is not last, and onDraw paints the
 * goat_message_action_divider drawable into that gap. The drawable spans the child's left to right
 * edges and starts at the child's bottom. Both methods treat position itemCount - 1 as the row
 * that gets no divider.
 */
package app.chat.message;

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
 * ItemDecoration for adding dividers between message action items
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        int position = parent.getChildAdapterPosition(view);
        final Context context = parent.getContext();
        // Without a context or resources the offset falls back to 0, so rows sit directly against
        // each other.
        final Resources resources = context != null ? context.getResources() : null;
        final int dividerHeight = resources != null
                ? resources.getDimensionPixelSize(R.dimen.divider_height)
                : 0;

        // With 3 items, positions 0 and 1 get the bottom offset and position 2 gets none.
        if (position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            // Add bottom divider space
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(
            @NonNull Canvas c,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        if (parent.getLayoutManager() == null) return;
        c.save();
        final Iterator<View> children = ViewGroupKt.iterator(parent);
        while (children.hasNext()) {
            final View child = children.next();
            final int position = parent.getChildAdapterPosition(child);
            // A child with no adapter position (-1) ends the whole pass, so children after it get
            // no divider either.
            if (position == -1) return;
            final Context context = parent.getContext();
            final Drawable drawable = context != null
                    ? ContextCompat.getDrawable(context, R.drawable.goat_message_action_divider)
                    : null;

            if (position < state.getItemCount() - 1 && drawable != null) {
                final int left = child.getLeft();
                final int top = child.getBottom();

                final int right = child.getRight();
                // The painted height comes from the drawable's intrinsic size, not from
                // divider_height, so the painted line fills the reserved gap exactly only when the
                // two values agree.
                final int bottom = child.getBottom() + drawable.getIntrinsicHeight();
                drawable.setBounds(new Rect(left, top, right, bottom));
                drawable.draw(c);
            }
        }
        c.restore();
    }
}
