/*
 * LiveData observer for the dashboard fragment whose kind picks the branch. Kind 0 receives the
 * selected feed tab, stores it in the dashboard adapter, rebuilds its items and reloads the feed.
 * Any other kind receives a progress value, caps it and rebuilds the items.
 */
package app.chat;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class TabIndexObserver implements Observer {
    public final int kind;
    public final MyAIDashboardFragment owner;

    public TabIndexObserver(MyAIDashboardFragment feedFragment, int i) {
        this.kind = i;
        this.owner = feedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        MyAIDashboardFragment feedFragment = this.owner;
        switch (i) {
            case 0: {
                FeedTab tab = (FeedTab) obj;
                int stable = MyAIDashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // A null tab throws here, before the adapter is touched.
                Intrinsics.checkNotNullExpressionValue(tab, "tab");
                DashboardAdapter headerAdapter = feedFragment.headerAdapter;
                headerAdapter.getClass();
                headerAdapter.feedTab = tab;
                headerAdapter.rebuildItems();
                feedFragment.updateFeed();
                return;
            }
            default: {
                Integer value = (Integer) obj;
                int stable = MyAIDashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                DashboardAdapter headerAdapter = feedFragment.headerAdapter;
                Integer progress;
                if (value != null) {
                    headerAdapter.getClass();
                    // coerceAtMost caps only from above: 150 becomes 100, while negative values
                    // pass unchanged. A null value stays null rather than becoming 0.
                    progress = RangesKt.coerceAtMost(value.intValue(), 100);
                } else {
                    progress = null;
                }
                headerAdapter.progress = progress;
                headerAdapter.rebuildItems();
                return;
            }
        }
    }
}
