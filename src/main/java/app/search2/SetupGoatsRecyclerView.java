/*
 * Registers a load-state listener on the search dialog's goat adapter. The listener decides which
 * spinner shows, whether the list or the empty-results view is visible, when the swipe-refresh
 * indicator stops, and when to open a retry error dialog. It runs as a coroutine body: create
 * copies the captured fragment and both spinner adapters into a new instance, and invoke runs that
 * copy with Unit.
 */
package app.search2;

import android.view.View;

import androidx.paging.LoadState;

import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;
import androidx.paging.CombinedLoadStates;

import app.ui.binding.DialogFragmentGoatSearchBinding;
import app.ui.binding.GoatSearchEmptyBinding;
import app.ui.goats.LoadStateAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import java.net.UnknownHostException;

import plus.adaptive.goatchat.R;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.explore.goat.search.GoatSearchDialogFragment$setupGoatsRecyclerView$1$1", f = "GoatSearchDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupGoatsRecyclerView extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GoatSearchDialogFragment fragment;
    public final LoadStateAdapter loadingBar;
    public final LoadStateAdapter footerBar;

    public SetupGoatsRecyclerView(GoatSearchDialogFragment fragment, LoadStateAdapter loadingBar, LoadStateAdapter footerBar, Continuation<? super SetupGoatsRecyclerView> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.loadingBar = loadingBar;
        this.footerBar = footerBar;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new SetupGoatsRecyclerView(this.fragment, this.loadingBar, this.footerBar, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetupGoatsRecyclerView) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any listener is added.
        kotlin.ResultKt.throwOnFailure(result);

        fragment.goatAdapter.addLoadStateListener((Object states) -> {
            CombinedLoadStates loadStates = (CombinedLoadStates) states;
            // Only the source refresh counts here, so a mediator's refresh state does not affect
            // the spinners.
            boolean blankCardsVisible = loadStates.getSource().getRefresh() instanceof LoadState.Loading;
            LoadState footerLoadState = loadStates.getAppend();
            // The spinner choice works like this. If neither the refresh nor the append is
            // loading, both spinners are off. If one is loading and the list is empty, only the
            // main loadingBar shows. If items are already shown, for example while page 2 loads
            // under 20 visible rows, only the footer spinner shows.
            if (!blankCardsVisible && !(footerLoadState instanceof LoadState.Loading)) {
                loadingBar.setLoading(false);
                footerBar.setLoading(false);
            } else if (fragment.goatAdapter.getItemCount() == 0) {
                loadingBar.setLoading(true);
                footerBar.setLoading(false);
            } else {
                loadingBar.setLoading(false);
                footerBar.setLoading(true);
            }

            LoadState refreshState = loadStates.getSource().getRefresh();
            // During a refresh the list is shown and the empty view is hidden right away, so a
            // stale "no results" view disappears as soon as a new query starts loading.
            if (refreshState instanceof LoadState.Loading) {
                DialogFragmentGoatSearchBinding binding = fragment.binding;
                // Every branch requires fragment.binding to be non-null whenever a load state
                // arrives; a state that arrives after the view is gone fails at these checks.
                Intrinsics.checkNotNull(binding);

                View rvGoats = binding.rvGoats;
                Intrinsics.checkNotNullExpressionValue(rvGoats, "binding.rvGoats");
                rvGoats.setVisibility(View.VISIBLE);

                DialogFragmentGoatSearchBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);

                GoatSearchEmptyBinding iSearchResultEmpty = (GoatSearchEmptyBinding) binding2.iSearchResultEmpty;
                View root = iSearchResultEmpty.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.iSearchResultEmpty.root");
                root.setVisibility(View.GONE);

            } else {
                DialogFragmentGoatSearchBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                // Any refresh state other than Loading ends the pull-to-refresh animation, whether
                // it succeeded or failed.
                binding.swipeRefreshLayout.setRefreshing(false);
                // The empty view needs both a finished append and zero items. Example: a query
                // with no matches gives refresh NotLoading, append endOfPaginationReached true and
                // a count of 0, which shows the empty view. A refresh error enters this branch
                // whatever the item count is.
                if ((footerLoadState.getEndOfPaginationReached() && fragment.goatAdapter.getItemCount() == 0)
                        || refreshState instanceof LoadState.Error) {
                    if (!(refreshState instanceof LoadState.Error)) {
                        DialogFragmentGoatSearchBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);

                        View rvGoats = binding2.rvGoats;
                        Intrinsics.checkNotNullExpressionValue(rvGoats, "binding.rvGoats");
                        rvGoats.setVisibility(View.GONE);

                        DialogFragmentGoatSearchBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);

                        GoatSearchEmptyBinding iSearchResultEmpty = (GoatSearchEmptyBinding) binding3.iSearchResultEmpty;
                        View root = iSearchResultEmpty.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.iSearchResultEmpty.root");
                        root.setVisibility(View.VISIBLE);

                    } else {
                        DialogFragmentGoatSearchBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);

                        View rvGoats = binding2.rvGoats;
                        Intrinsics.checkNotNullExpressionValue(rvGoats, "binding.rvGoats");
                        // On error the list stays visible, so items loaded before the failure
                        // remain on screen behind the dialog.
                        rvGoats.setVisibility(View.VISIBLE);

                        DialogFragmentGoatSearchBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);

                        GoatSearchEmptyBinding iSearchResultEmpty = (GoatSearchEmptyBinding) binding3.iSearchResultEmpty;
                        View root = iSearchResultEmpty.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.iSearchResultEmpty.root");
                        root.setVisibility(View.GONE);

                        LoadState.Error error = (LoadState.Error) refreshState;

                        ErrorType errorType = error.getError() instanceof UnknownHostException
                                ? ErrorType.NETWORK_ISSUES :
                                ErrorType.TECHNICAL_ISSUES;
                        ErrorDialogFragment newInstance =
                                ErrorDialogFragment.ErrorDialogFactory.newInstance(
                                        errorType, fragment.getString(R.string.try_again)
                                );
                        // The "try again" button re-runs the load through the same adapter, which
                        // sends this listener back through the Loading branch.
                        newInstance.listener = () -> fragment.goatAdapter.refresh();
                        newInstance.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
                    }
                }
                else {
                    DialogFragmentGoatSearchBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);

                    View rvGoats = binding2.rvGoats;
                    Intrinsics.checkNotNullExpressionValue(rvGoats, "binding.rvGoats");
                    rvGoats.setVisibility(View.VISIBLE);

                    DialogFragmentGoatSearchBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);

                    GoatSearchEmptyBinding iSearchResultEmpty = (GoatSearchEmptyBinding) binding3.iSearchResultEmpty;
                    View root = iSearchResultEmpty.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.iSearchResultEmpty.root");
                    root.setVisibility(View.GONE);
                }
            }
            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
