/*
 * Keeps an "n/total" page counter in step with a snapping image list. Each time scrolling settles,
 * it finds the snapped position. Only when that position differs from the last one shown does it
 * write the one-based position and the adapter's item count into the holder's title text.
 */
package app.chat3;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import text.SnapHelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImageScrollListener extends RecyclerView.OnScrollListener {

    public final GoatMessageAdapter.GoatImageViewHolder holder;

    /**
     * Starts at -1 so the first settled position normally differs and the counter is written once.
     */
    public int lastPosition = -1;

    public ImageScrollListener(GoatMessageAdapter.GoatImageViewHolder holder) {
        super();
        this.holder = holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states are ignored.
        if (newState != 0) {
            return;
        }
        GoatMessageAdapter.GoatImageViewHolder holder = this.holder;
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = this.holder.snapHelper;
        int snapPosition = SnapHelperUtils.findSnapPosition(snapHelper, recyclerView);
        boolean positionChanged = lastPosition != snapPosition;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int totalItems = adapter != null ? adapter.getItemCount() : 0;
        if (positionChanged) {
            TextView textView = holder.binding.titleText;
            // Example: snapPosition 2 with 5 items shows "3/5"; a missing adapter gives a total of
            // 0.
            textView.setText((snapPosition + 1) + "/" + totalItems);
            lastPosition = snapPosition;
        }
    }
}
