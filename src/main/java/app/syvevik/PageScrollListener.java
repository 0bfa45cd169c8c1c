package app.syvevik;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.text.SnapUtils;
import runtime.Intrinsics;

/**
 * Scroll listener to handle page tracking.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final u_2 layoutManager;
    public final SyveVikDialog owner;
    public int lastPosition;

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        Intrinsics.f(recyclerView, "recyclerView");
        // 0 is RecyclerView's idle scroll state, so the page is read only after scrolling has
        // settled.
        if (newState == 0) {
            int position = SnapUtils.findSnapPosition(this.layoutManager, recyclerView);
            // Publishes only when the settled page changes, so repeated idle events on the same
            // page are ignored.
            if (this.lastPosition != position) {
                this.owner.currentIndex.k(position);
                this.lastPosition = position;
            }
        }
    }

    public PageScrollListener(u_2 layoutManager, SyveVikDialog owner) {
        this.layoutManager = layoutManager;
        this.owner = owner;
        // Starts at -1, which is never a valid position, so the first settle always publishes.
        this.lastPosition = -1;
    }
}
