/*
 * Registers a paging load-state listener on the feed fragment's post adapter and reacts to each
 * state change. Running invokeSuspend adds one LoadStatesListener holding the fragment and a
 * footer adapter. create copies both captured values into a fresh instance, so invoke can start a
 * new run with them. Every CombinedLoadStates emission then passes the append state to the footer
 * adapter. It also uses the source refresh state to choose between the post list inside the
 * swipe-refresh layout and the loading scroll view, and opens an error dialog when a refresh fails
 * with no posts loaded. The fragment's binding must be non-null whenever the listener fires.
 */
package app.feed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;
import plus.adaptive.goatchat.databinding.FragmentGCFeedBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;
import kotlin.Unit;

import java.net.UnknownHostException;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "plus.adaptive.goatchat.ui.explore.post.GCFeedFragment$setupGoatsRecyclerView$1$1", f = "GCFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedSetupCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Fragment whose post adapter, binding, strings and child fragment manager the listener uses;
    // every copy made in create keeps the same reference.
    public final GCFeedFragment fragment;
    // Adapter that receives each append state; it is handed on to the listener and not read here.
    public final ImagesAdapter loadStateAdapter;

    // Arity 2 matches the scope and continuation pair that invoke receives.
    public FeedSetupCollector(GCFeedFragment fragment, ImagesAdapter loadStateAdapter, Continuation<? super FeedSetupCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.loadStateAdapter = loadStateAdapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the two captured references and the new continuation
        // are carried over.
        return (Continuation<Unit>) (Continuation) new FeedSetupCollector(this.fragment, this.loadStateAdapter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so any other type fails with
        // ClassCastException before the body runs. The Unit passed to invokeSuspend is the success
        // result that throwOnFailure checks.
        return ((FeedSetupCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
        // so it completes in this single call.
        kotlin.ResultKt.throwOnFailure(obj);
        GCFeedFragment gCFeedFragment = this.fragment;
        // Each run adds another listener and nothing here removes one, so running the collector
        // twice makes every emission be handled twice.
        gCFeedFragment.postAdapter.addLoadStateListener(new LoadStatesListener(this.loadStateAdapter, gCFeedFragment));
        return Unit.INSTANCE;
    }

    // Called with each CombinedLoadStates emission and always returns Unit.
    public static final class LoadStatesListener extends Lambda implements kotlin.jvm.functions.Function1 {
        public final ImagesAdapter loadStateAdapter;
        public final GCFeedFragment fragment;

        public LoadStatesListener(ImagesAdapter loadStateAdapter, GCFeedFragment fragment) {
            super(1);
            this.loadStateAdapter = loadStateAdapter;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object obj) {
            // loadStates.getAppend() is the append state that drives the footer, and loadStates.getSource() holds the
            // source states, whose refresh field decides the layout swap.
            androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
            // A null argument throws here before any view is touched.
            Intrinsics.checkNotNullParameter(loadStates, "loadStates");
            ImagesAdapter loadStateAdapter = this.loadStateAdapter;
            androidx.paging.LoadState loadState = loadStates.getAppend();
            Intrinsics.checkNotNullParameter(loadState, "loadState");
            // Identical states are skipped, so repeated emissions of the same append state cause
            // no adapter notifications; the footer is a single row at position 0, so a
            // shown-to-hidden change removes it, hidden-to-shown inserts it, and shown-to-shown
            // only refreshes it.
            loadStateAdapter.setLoadState(loadState);
            GCFeedFragment gCFeedFragment = this.fragment;
            androidx.paging.LoadStates sourceStates = loadStates.getSource();
            androidx.paging.LoadState refresh = sourceStates.getRefresh();
            // A settled refresh, whether it succeeded or failed, shows the list, hides the loading
            // view and stops the pull-to-refresh spinner. The remaining refresh state, Loading,
            // goes to the else branch.
            if ((refresh instanceof androidx.paging.LoadState.NotLoading) || (refresh instanceof androidx.paging.LoadState.Error)) {
                FragmentGCFeedBinding fragmentGcFeedBinding = gCFeedFragment.binding;
                // checkNotNull throws a NullPointerException if the binding was cleared, so this
                // listener must not fire once the view is gone.
                Intrinsics.checkNotNull(fragmentGcFeedBinding);
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragmentGcFeedBinding.swipeRefreshLayout;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefreshLayout");
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                FragmentGCFeedBinding fragmentGcFeedBinding2 = gCFeedFragment.binding;
                Intrinsics.checkNotNull(fragmentGcFeedBinding2);
                NestedScrollView nestedScrollView = (NestedScrollView) fragmentGcFeedBinding2.nsvPostsLoading;
                Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.nsvPostsLoading");
                nestedScrollView.setVisibility(View.GONE);
                FragmentGCFeedBinding fragmentGcFeedBinding3 = gCFeedFragment.binding;
                Intrinsics.checkNotNull(fragmentGcFeedBinding3);
                ((SwipeRefreshLayout) fragmentGcFeedBinding3.swipeRefreshLayout).setRefreshing(false);
                // The dialog is only shown when no posts are loaded; a
                // failure over an existing list shows no dialog.
                if (gCFeedFragment.postAdapter.getItemCount() == 0) {
                    androidx.paging.LoadState refresh2 = sourceStates.getRefresh();
                    if (refresh2 instanceof androidx.paging.LoadState.Error) {
                        // An UnknownHostException maps to NETWORK_ISSUES, and any other error maps
                        // to TECHNICAL_ISSUES.
                        ErrorType errorType = ((androidx.paging.LoadState.Error) refresh2).getError() instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
                        ErrorDialogFragment newInstance = ErrorDialogFragment.ErrorDialogFactory.newInstance(errorType, gCFeedFragment.getString(plus.adaptive.goatchat.R.string.try_again));
                        // Trying again reloads the posts.
                        newInstance.listener = () -> gCFeedFragment.postAdapter.refresh();
                        // The tag is the simple class name, ErrorDialogFragment.
                        newInstance.show(gCFeedFragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
                    }
                }
            } else {
                // Loading with no posts yet swaps the list for the loading scroll view, so the
                // user does not see an empty list.
                if (gCFeedFragment.postAdapter.getItemCount() == 0) {
                    FragmentGCFeedBinding fragmentGcFeedBinding4 = gCFeedFragment.binding;
                    Intrinsics.checkNotNull(fragmentGcFeedBinding4);
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) fragmentGcFeedBinding4.swipeRefreshLayout;
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "binding.swipeRefreshLayout");
                    swipeRefreshLayout2.setVisibility(View.GONE);
                    FragmentGCFeedBinding fragmentGcFeedBinding5 = gCFeedFragment.binding;
                    Intrinsics.checkNotNull(fragmentGcFeedBinding5);
                    NestedScrollView nestedScrollView2 = (NestedScrollView) fragmentGcFeedBinding5.nsvPostsLoading;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView2, "binding.nsvPostsLoading");
                    nestedScrollView2.setVisibility(View.VISIBLE);
                } else {
                    // Loading while posts are already shown keeps the list visible and the loading
                    // view hidden, so the current posts stay on screen during a reload.
                    FragmentGCFeedBinding fragmentGcFeedBinding6 = gCFeedFragment.binding;
                    Intrinsics.checkNotNull(fragmentGcFeedBinding6);
                    SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) fragmentGcFeedBinding6.swipeRefreshLayout;
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout3, "binding.swipeRefreshLayout");
                    swipeRefreshLayout3.setVisibility(View.VISIBLE);
                    FragmentGCFeedBinding fragmentGcFeedBinding7 = gCFeedFragment.binding;
                    Intrinsics.checkNotNull(fragmentGcFeedBinding7);
                    NestedScrollView nestedScrollView3 = (NestedScrollView) fragmentGcFeedBinding7.nsvPostsLoading;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView3, "binding.nsvPostsLoading");
                    nestedScrollView3.setVisibility(View.GONE);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
