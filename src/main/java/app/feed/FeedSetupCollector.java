package app.feed;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aa.Continuation;
import app.assistant.CallbackDispatcher;
import f2.FragmentGcFeedBinding;
import ha.Intrinsics;
import ha.Lambda;
import ha.Reflection;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;
import w9.Unit;

import java.net.UnknownHostException;

import kotlinx.coroutines.d0_2;

/**
 * Coroutine body that attaches a load-state listener to the post adapter; the body runs once, so
 * the listener is registered once per launch.
 */
@ca.DebugMetadata(c = "plus.adaptive.goatchat.ui.explore.post.GCFeedFragment$setupGoatsRecyclerView$1$1", f = "GCFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedSetupCollector extends ca.SuspendLambda implements ga.Function2 {
    public final GCFeedFragment fragment;
    public final PostsLoadStateAdapter loadStateAdapter;

    public FeedSetupCollector(GCFeedFragment fragment, PostsLoadStateAdapter loadStateAdapter, Continuation<? super FeedSetupCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.loadStateAdapter = loadStateAdapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FeedSetupCollector(this.fragment, this.loadStateAdapter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedSetupCollector) (Object) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any work is done; with no
        // suspension points there is only this single entry state.
        j5.a_2.C(obj);
        GCFeedFragment gCFeedFragment = this.fragment;
        // Each load-state emission is routed to both the footer adapter and the fragment's
        // visibility and error handling below.
        gCFeedFragment.postAdapter.x(new LoadStatesListener(this.loadStateAdapter, gCFeedFragment));
        return Unit.a;
    }

    public static final class LoadStatesListener extends Lambda implements ga.Function1 {
        public final PostsLoadStateAdapter loadStateAdapter;
        public final GCFeedFragment fragment;

        public LoadStatesListener(PostsLoadStateAdapter loadStateAdapter, GCFeedFragment fragment) {
            super(1);
            this.loadStateAdapter = loadStateAdapter;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object obj) {
            // loadStates.c is the append state that drives the footer, and loadStates.d holds the
            // source states, whose refresh field decides the layout swap.
            h1.t_2 loadStates = (h1.t_2) obj;
            Intrinsics.f(loadStates, "loadStates");
            PostsLoadStateAdapter loadStateAdapter = this.loadStateAdapter;
            h1.l0_2 loadState = loadStates.c;
            Intrinsics.f(loadState, "loadState");
            // Identical states are skipped, so repeated emissions of the same append state cause
            // no adapter notifications.
            if (!Intrinsics.a(loadStateAdapter.d, loadState)) {
                // The footer is a single row at position 0, so a shown-to-hidden change removes
                // it, hidden-to-shown inserts it, and shown-to-shown only refreshes it.
                boolean wasShown = h1.m0_2.w(loadStateAdapter.d);
                boolean isShown = h1.m0_2.w(loadState);
                RecyclerView.f_2 observable = loadStateAdapter.a;
                if (wasShown && !isShown) {
                    observable.f(0, 1);
                } else if (isShown && !wasShown) {
                    observable.e(0, 1);
                } else if (wasShown && isShown) {
                    observable.d(0, 1, null);
                }
                // Stored after the notifications so the next comparison works against the state
                // that is now on screen.
                loadStateAdapter.d = loadState;
            }
            GCFeedFragment gCFeedFragment = this.fragment;
            h1.n0_2 sourceStates = loadStates.d;
            h1.l0_2 refresh = sourceStates.a;
            // A finished or failed refresh shows the list and hides the loading placeholder; any
            // other refresh state falls to the branch that checks whether the list is empty.
            if ((refresh instanceof h1.l0_2.c) || (refresh instanceof h1.l0_2.a_2)) {
                FragmentGcFeedBinding fragmentGcFeedBinding = gCFeedFragment.binding;
                // binding is only non-null while the fragment's view exists, and these checks
                // throw if an emission arrives after it has been cleared.
                Intrinsics.c(fragmentGcFeedBinding);
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragmentGcFeedBinding.swipeRefreshLayout;
                Intrinsics.e(swipeRefreshLayout, "binding.swipeRefreshLayout");
                swipeRefreshLayout.setVisibility(0);
                FragmentGcFeedBinding fragmentGcFeedBinding2 = gCFeedFragment.binding;
                Intrinsics.c(fragmentGcFeedBinding2);
                NestedScrollView nestedScrollView = (NestedScrollView) fragmentGcFeedBinding2.nsvPostsLoading;
                Intrinsics.e(nestedScrollView, "binding.nsvPostsLoading");
                nestedScrollView.setVisibility(8);
                FragmentGcFeedBinding fragmentGcFeedBinding3 = gCFeedFragment.binding;
                Intrinsics.c(fragmentGcFeedBinding3);
                ((SwipeRefreshLayout) fragmentGcFeedBinding3.swipeRefreshLayout).setRefreshing(false);
                // The dialog is only shown when the append flag is set and no posts are loaded; a
                // failure over an existing list shows no dialog.
                if (loadState.a && gCFeedFragment.postAdapter.e() == 0) {
                    h1.l0_2 refresh2 = sourceStates.a;
                    if (refresh2 instanceof h1.l0_2.a_2) {
                        // A DNS failure maps to the network-issues dialog, and every other refresh
                        // error maps to the technical-issues dialog.
                        ErrorType errorType = ((h1.l0_2.a_2) refresh2).b instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
                        int i = ErrorDialogFragment.NO_FLAGS;
                        ErrorDialogFragment newInstance = ErrorDialogFragment.ErrorDialogFactory.newInstance(errorType, gCFeedFragment.y(plus.adaptive.goatchat.R.string.try_again));
                        // The dialog's action is forwarded to the fragment through dispatcher id
                        // 22.
                        newInstance.listener = new CallbackDispatcher(22, gCFeedFragment);
                        newInstance.q0(gCFeedFragment.t(), Reflection.a(ErrorDialogFragment.class).b());
                    }
                }
            } else {
                // While loading, the placeholder replaces the list only when the list is empty; a
                // non-empty list stays visible during a reload.
                if (gCFeedFragment.postAdapter.e() == 0) {
                    FragmentGcFeedBinding fragmentGcFeedBinding4 = gCFeedFragment.binding;
                    Intrinsics.c(fragmentGcFeedBinding4);
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) fragmentGcFeedBinding4.swipeRefreshLayout;
                    Intrinsics.e(swipeRefreshLayout2, "binding.swipeRefreshLayout");
                    swipeRefreshLayout2.setVisibility(8);
                    FragmentGcFeedBinding fragmentGcFeedBinding5 = gCFeedFragment.binding;
                    Intrinsics.c(fragmentGcFeedBinding5);
                    NestedScrollView nestedScrollView2 = (NestedScrollView) fragmentGcFeedBinding5.nsvPostsLoading;
                    Intrinsics.e(nestedScrollView2, "binding.nsvPostsLoading");
                    nestedScrollView2.setVisibility(0);
                } else {
                    FragmentGcFeedBinding fragmentGcFeedBinding6 = gCFeedFragment.binding;
                    Intrinsics.c(fragmentGcFeedBinding6);
                    SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) fragmentGcFeedBinding6.swipeRefreshLayout;
                    Intrinsics.e(swipeRefreshLayout3, "binding.swipeRefreshLayout");
                    swipeRefreshLayout3.setVisibility(0);
                    FragmentGcFeedBinding fragmentGcFeedBinding7 = gCFeedFragment.binding;
                    Intrinsics.c(fragmentGcFeedBinding7);
                    NestedScrollView nestedScrollView3 = (NestedScrollView) fragmentGcFeedBinding7.nsvPostsLoading;
                    Intrinsics.e(nestedScrollView3, "binding.nsvPostsLoading");
                    nestedScrollView3.setVisibility(8);
                }
            }
            return Unit.a;
        }
    }
}
