/*
 * Handles load-state updates of the paged recent-chat source for one recent row. While a refresh
 * or append runs, it shows placeholder items sized from the chat count saved after the last
 * complete load: in the header adapter when nothing is loaded yet, otherwise in the footer. Once
 * loading settles, it clears the placeholders, hides the row if it has no chats and saves the
 * count when the whole list is loaded. In both branches it posts an updateSets call for the recent
 * set.
 */
package app.ui.goats;

import android.view.View;


import prefs.Preferences;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.RecentSetItemBinding;

import java.util.Collections;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import plus.adaptive.goatchat.core.ui.view.AdaptNestedScrollableHost;

import kotlin.Unit;

public final class RecentLoadStateCallback extends Lambda implements Function1 {
    public final GoatAggregateAdapter adapter;
    public final RecentSetItemBinding binding;
    public final RecentGoatLoadStateAdapter prependAdapter;
    public final RecentGoatLoadStateAdapter appendAdapter;

    public RecentLoadStateCallback(GoatAggregateAdapter adapter, RecentSetItemBinding binding, RecentGoatLoadStateAdapter prependAdapter, RecentGoatLoadStateAdapter appendAdapter) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
        this.prependAdapter = prependAdapter;
        this.appendAdapter = appendAdapter;
    }

    @Override
    public final Object invoke(Object object) {
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) object;
        Intrinsics.checkNotNullParameter(combinedLoadStates, "loadStates");
        GoatAggregateAdapter adapter = this.adapter;
        RecentSetItemBinding binding = this.binding;
        // Number of items the recent source holds at the moment of this update.
        int itemCount = adapter.recentCountSource.getItemCount();
        LoadStates states = combinedLoadStates.getSource();
        // Refresh is read from the source states, while append is read from the combined states
        // below.
        boolean refreshing = states.getRefresh() instanceof LoadState.Loading;
        Preferences preferences = adapter.prefs;
        LoadState loadState;
        // Settled branch: neither refreshing nor appending. loadState is assigned only when
        // refreshing is false, and it is read only inside this branch.
        if (!refreshing && !((loadState = combinedLoadStates.getAppend()) instanceof LoadState.Loading)) {
            prependAdapter.setItemCount(0);
            appendAdapter.setItemCount(0);
            // The row stays visible only if at least one chat is loaded.
            boolean z = itemCount != 0;
            View root6 = (AdaptNestedScrollableHost) binding.root;
            Intrinsics.checkNotNullExpressionValue(root6, "root");
            root6.setVisibility(z ? View.VISIBLE : View.GONE);
            // Once settled, the recent row is marked loaded.
            ((AdaptNestedScrollableHost) binding.root).post(() -> adapter.updateSets(false, Collections.singleton(GoatAggregateAdapter.ListItem.SetType.RECENT)));
            // remember how many recent chats there were once everything is loaded
            if (states.getRefresh() instanceof LoadState.NotLoading && loadState instanceof LoadState.NotLoading && loadState.getEndOfPaginationReached()) {
                // putInt takes the value first and the key second.
                preferences.putInt(itemCount, "recent_goat_chat_count");
            }
        } else {
            // Count saved after the last complete load. Negative values are treated as zero.
            int savedCount = preferences.getInt("recent_goat_chat_count");
            if (savedCount < 0) {
                savedCount = 0;
            }
            // placeholders for the chats that are still missing, at most 8
            int coerceIn = RangesKt.coerceIn(savedCount - itemCount, new IntRange(0, 8));
            // Example: saved 10 with 0 loaded gives 8 header placeholders; saved 5 with 3 loaded
            // gives 2 footer placeholders; saved 0 with 0 loaded hides the row.
            if (itemCount == 0) {
                if (savedCount > 0) {
                    View root = (AdaptNestedScrollableHost) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    root.setVisibility(View.VISIBLE);
                    prependAdapter.setItemCount(coerceIn);
                    appendAdapter.setItemCount(0);
                } else {
                    View root2 = (AdaptNestedScrollableHost) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root2, "root");
                    root2.setVisibility(View.GONE);
                }
            } else {
                View root3 = (AdaptNestedScrollableHost) binding.root;
                Intrinsics.checkNotNullExpressionValue(root3, "root");
                root3.setVisibility(View.VISIBLE);
                prependAdapter.setItemCount(0);
                appendAdapter.setItemCount(coerceIn);
            }
            // While loading, the recent row is marked loading.
            ((AdaptNestedScrollableHost) binding.root).post(() -> adapter.updateSets(true, Collections.singleton(GoatAggregateAdapter.ListItem.SetType.RECENT)));
        }
        // Returns Unit, as a Kotlin one-argument function must.
        return Unit.INSTANCE;
    }
}
