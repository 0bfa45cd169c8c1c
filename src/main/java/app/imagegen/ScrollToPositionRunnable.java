/*
 * Moves a preview to a given page: it sets the preview's currentIndex and then scrolls the list to
 * the same position, so the stored index and the visible item agree. As a Runnable it can be
 * posted and run later.
 */
package app.imagegen;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {

    public final PreviewImageDialogFragment fragment;

    public final int position;

    public final RecyclerView recyclerView;

    public ScrollToPositionRunnable(PreviewImageDialogFragment previewImageDialogFragment, int position, RecyclerView recyclerView) {
        this.fragment = previewImageDialogFragment;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        final PreviewImageDialogFragment preview = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preview, "this$0");
        final RecyclerView scrollToPosition = this.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollToPosition, "$this_apply");
        final MutableLiveData<Integer> liveData = preview.currentIndex;
        final int i2 = this.position;
        // setValue runs observers at once and must run on the main thread, so this Runnable has to
        // run there.
        liveData.setValue(i2);
        // Scrolling jumps without animation; an index beyond the adapter's items gives no valid
        // target.
        scrollToPosition.scrollToPosition(i2);
    }
}
