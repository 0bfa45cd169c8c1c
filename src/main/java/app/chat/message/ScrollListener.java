/*
 * Keeps the dialog's image index label current: each time a scroll settles, it reads the snapped
 * position from the dialog's shared helper and rewrites "position+1/count" only if that position
 * changed.
 */
package app.chat.message;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import text.SnapHelperUtils;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final MessageManagementDialog fragment;

    /**
     * Starts at -1, below any list position, so the first settled scroll at position 0 or above
     * writes the label.
     */
    public int lastPosition = -1;

    public ScrollListener(MessageManagementDialog fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        final int currentPosition = SnapHelperUtils.findSnapPosition(fragment.snapHelper, recyclerView);
        final boolean positionChanged = lastPosition != currentPosition;
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        final int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (positionChanged) {
            // Swiping from the first to the second of three images gives position 1 and the label
            // "2/3"; with no adapter the count is 0.
            fragment.binding.tvImgIndex.setText((currentPosition + 1) + "/" + itemCount);
            lastPosition = currentPosition;
        }
    }

}
