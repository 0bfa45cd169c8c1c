/*
 * Reacts to each combined paging load-state update by choosing which of two shimmer placeholders
 * is visible and whether the adapter shows its explore-others section. A source refresh or an
 * append in progress counts as loading, and the adapter's current item count picks the shimmer.
 * The section flag is then changed and the items are resubmitted inside a runnable posted on the
 * list's root view.
 */
package app.goat.ui;

import android.widget.LinearLayout;

import app.ui.binding.ItemGoatInfoExploreOthersBinding;

import kotlin.jvm.functions.Function1;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ExploreLoadStateObserver extends Lambda implements Function1 {
    public final GoatInfoAdapter adapter;
    public final ShimmerAdapter firstShimmer;
    public final ShimmerAdapter secondShimmer;
    public final ItemGoatInfoExploreOthersBinding listBinding;

    public ExploreLoadStateObserver(GoatInfoAdapter adapter,
                                    ShimmerAdapter firstShimmer,
                                    ShimmerAdapter secondShimmer,
                                    ItemGoatInfoExploreOthersBinding listBinding) {
        super(1);
        this.adapter = adapter;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.listBinding = listBinding;
    }

    @Override
    public final Object invoke(Object loadStates) {
        CombinedLoadStates states = (CombinedLoadStates) loadStates;
        Intrinsics.checkNotNullParameter(states, "loadStates");

        // The count is read before choosing a shimmer: with 0 items and refresh loading the first
        // shimmer shows, while with 20 items and append loading the second one does.
        int itemCount = this.adapter.callbacks.getItemCount();
        // Refresh is taken from the source states only, while append comes from the combined
        // states.
        boolean refreshLoading = states.getSource().getRefresh() instanceof LoadState.Loading;
        boolean appendLoading = states.getAppend() instanceof LoadState.Loading;

        ItemGoatInfoExploreOthersBinding binding;
        if (refreshLoading || appendLoading) {
            // Leading shimmer while the list is still empty, trailing shimmer otherwise.
            if (itemCount == 0) {
                this.firstShimmer.setLoading(true);
                this.secondShimmer.setLoading(false);
            } else {
                this.firstShimmer.setLoading(false);
                this.secondShimmer.setLoading(true);
            }

            binding = this.listBinding;
            LinearLayout root = (LinearLayout) binding.root;
            // Posted rather than run at once so the adapter is not touched during the current
            // layout pass. The adapter's showOthers keeps the section while loading, and after it
            // only while it lists goats.
            GoatInfoAdapter adapter = this.adapter;
            root.post(() -> { adapter.showOthers = true; adapter.submitItems(); });
        } else {
            // Reached when neither refresh nor append is loading, whether idle or failed, so both
            // placeholders are hidden.
            this.firstShimmer.setLoading(false);
            this.secondShimmer.setLoading(false);

            binding = this.listBinding;
            LinearLayout root = (LinearLayout) binding.root;
            GoatInfoAdapter adapter = this.adapter;
            // Once loading stops the section is hidden and the items are resubmitted, posted on
            // the root view just like the loading branch.
            Runnable r = () -> { adapter.showOthers = false; adapter.submitItems(); };
            root.post(r);
        }

        return Unit.INSTANCE;
    }
}
