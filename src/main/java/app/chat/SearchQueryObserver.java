/*
 * LiveData observer split by kind. Kind 0 ignores the value and reloads the fragment's feed. Any
 * other kind stores the new search query, which may be null, in the header adapter and refreshes
 * it so the header shows the query.
 */
package app.chat;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryObserver
        implements Observer {
    public final int kind;
    public final FeedFragment owner;

    public SearchQueryObserver(FeedFragment feedFragment, int i) {
        kind = i;
        owner = feedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FeedFragment feedFragment = owner;
        switch (kind) {
            case 0: {
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                feedFragment.updateFeed();
                break;
            }
            default: {
                String query = (String)obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                DashboardHeaderAdapter headerAdapter = feedFragment.headerAdapter;
                // The field is set before refresh so the rebind reads the new query.
                headerAdapter.searchQuery = query;
                headerAdapter.refresh();
                break;
            }
        }
    }
}
