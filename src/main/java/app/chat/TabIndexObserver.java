package app.chat;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Observer for the feed fragment. Kind 0 handles the selected tab; any other kind handles the
 * progress value.
 */
public final class TabIndexObserver implements Observer {
    public final int kind;
    public final FeedFragment owner;

    public TabIndexObserver(FeedFragment feedFragment, int i) {
        this.kind = i;
        this.owner = feedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        FeedFragment feedFragment = this.owner;
        switch (i) {
            case 0: {
                FeedTab tab = (FeedTab) obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(tab, "tab");
                DashboardHeaderAdapter headerAdapter = feedFragment.headerAdapter;
                headerAdapter.getClass();
                headerAdapter.tab = tab;
                headerAdapter.refresh();
                // The header is updated before the feed is reloaded for the new tab.
                feedFragment.updateFeed();
                return;
            }
            default: {
                Integer value = (Integer) obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                DashboardHeaderAdapter headerAdapter = feedFragment.headerAdapter;
                Integer progress;
                if (value != null) {
                    headerAdapter.getClass();
                    // Progress is passed through clamp with an upper bound of 100. A null value
                    // clears the progress.
                    progress = RangesKt.coerceAtMost(value.intValue(), 100);
                } else {
                    progress = null;
                }
                headerAdapter.progress = progress;
                headerAdapter.refresh();
                return;
            }
        }
    }
}
