/*
 * Holds a dialog, a target position and a recycler view so that, when run, it publishes the
 * position to the dialog's current index and then moves the recycler view to that page.
 */
package app.messageimages;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView its;
    public final int position;
    public final GoatMessageImagesDialog owner;

    @Override
    public final void run() {
        int defaultIndex = GoatMessageImagesDialog.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        RecyclerView recyclerView = this.its;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        // The current index is published before the scroll starts, so observers see the target
        // position straight away.
        owner.currentIndex.setValue(this.position);
        // scrollToPosition jumps straight to the page, without the animated motion of a smooth
        // scroll.
        recyclerView.scrollToPosition(this.position);
    }

    public ScrollToPositionRunnable(GoatMessageImagesDialog owner, int position, RecyclerView recyclerView) {
        this.owner = owner;
        this.position = position;
        this.its = recyclerView;
    }
}
