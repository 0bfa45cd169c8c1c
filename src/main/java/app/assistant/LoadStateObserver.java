/*
 * Maps each paging load-state update of the dashboard adapter onto the screen's two loading
 * indicators, the chat adapter's empty-state flag and the pull-to-refresh spinner. It receives
 * CombinedLoadStates once DashboardLoadStateCollector has registered it. While a refresh or append
 * is running, one loader shows and the empty state hides. Otherwise both loaders hide, the empty
 * state shows when no rows are loaded, and the spinner stops.
 */
package app.assistant;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.chat2.AssistantDashboardAdapter;
import app.chat2.LoadStateAdapter;

import plus.adaptive.goatchat.databinding.FragmentAiAssistantBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadStateObserver extends Lambda implements Function1 {
    public final AIAssistantFragment fragment;
    public final LoadStateAdapter loadingAdapter;
    public final LoadStateAdapter footerAdapter;

    public LoadStateObserver(AIAssistantFragment fragment, LoadStateAdapter loadingAdapter, LoadStateAdapter footerAdapter) {
        super(1);
        this.fragment = fragment;
        this.loadingAdapter = loadingAdapter;
        this.footerAdapter = footerAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        Intrinsics.checkNotNullParameter(loadStates, "loadStates");
        AIAssistantFragment fragment = this.fragment;
        // Counted before the decision below, so during the very first load this is 0.
        int itemCount = fragment.dashboardAdapter.getItemCount();
        // Refresh is read from the source states only, while append below is read from the
        // combined states.
        boolean refreshing = loadStates.getSource().getRefresh() instanceof LoadState.Loading;
        AssistantDashboardAdapter assistantDashboardAdapter = fragment.chatAdapter;
        // Example: with 40 rows loaded and an append running, the footer loader shows and the
        // full-screen one hides; with 0 rows and a refresh running, it is the other way round.
        if (refreshing || (loadStates.getAppend() instanceof LoadState.Loading)) {
            // Full-screen loader while the list is empty, footer loader otherwise
            if (itemCount == 0) {
                this.loadingAdapter.setLoading(true);
                this.footerAdapter.setLoading(false);
            } else {
                this.loadingAdapter.setLoading(false);
                this.footerAdapter.setLoading(true);
            }
            // Cleared during loading so the empty message is not shown before the first rows
            // arrive.
            assistantDashboardAdapter.noChats = false;
            assistantDashboardAdapter.refreshItems();
        } else {
            this.loadingAdapter.setLoading(false);
            this.footerAdapter.setLoading(false);
            assistantDashboardAdapter.noChats = itemCount == 0;
            assistantDashboardAdapter.refreshItems();
            FragmentAiAssistantBinding binding = fragment.binding;
            // Throws if the binding has been cleared, so updates must only arrive while the
            // fragment's view exists.
            Intrinsics.checkNotNull(binding);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        return Unit.INSTANCE;
    }
}
