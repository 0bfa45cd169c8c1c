/*
 * Routes two callbacks into GCFeedFragment. A swipe-to-refresh gesture reloads the fragment's post
 * adapter. Choosing a goat in a BrideLinDialog opens the report dialog for that goat.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import plus.adaptive.bridelin.data.model.goat.Goat;

import app.chat3.BrideLinDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedFragmentListener implements SwipeRefreshLayout.OnRefreshListener, BrideLinDialog.GoatSelectedListener {
    public final GCFeedFragment fragment;

    public FeedFragmentListener(GCFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGoatSelected(Goat goat) {
        int i = GCFeedFragment.DEFAULT_INDEX;
        GCFeedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(goat, "it");
        fragment.showReportDialog(goat);
    }

    @Override
    public final void onRefresh() {
        int i = GCFeedFragment.DEFAULT_INDEX;
        GCFeedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // PagingDataAdapter.refresh makes the paging source load again from the start, and the
        // rows are replaced once the new data arrives.
        fragment.postAdapter.refresh();
    }
}
