/*
 * Suspend lambda that, when run in a coroutine, registers a load-state listener on the fragment's
 * goat adapter. The listener keeps four things in step with the paging states: the header and
 * footer loading adapters, the swipe-to-refresh spinner and an error dialog. It reads the source
 * refresh state and the combined append state. create copies the captured fragment and adapters
 * into a fresh instance for each run. invokeSuspend then does the single registration step without
 * suspending.
 */
package app.goatsbytag;

import app.ui.goats.LoadStateAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import plus.adaptive.goatchat.databinding.DialogFragmentGoatsByTagBinding;

import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.ResultKt;

import java.net.UnknownHostException;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.goatchat.R;

import kotlin.Unit;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.explore.goat.tagged.GoatsByTagDialogFragment$setupGoatsRecyclerView$1$1", f = "GoatsByTagDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class GoatsRecyclerSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadStateAdapter $footerAdapter;
    public final LoadStateAdapter $headerAdapter;
    public final GoatsByTagDialogFragment this$0;

    // One-argument callback, as super(1) declares, that the paging adapter calls with each
    // CombinedLoadStates. It always returns Unit.
    public static final class LoadStateListener extends Lambda implements Function1 {
        public final GoatsByTagDialogFragment this$0;
        public final LoadStateAdapter $footerAdapter;
        public final LoadStateAdapter $headerAdapter;

        public LoadStateListener(GoatsByTagDialogFragment goatsByTagDialogFragment, LoadStateAdapter loadStateAdapter, LoadStateAdapter loadStateAdapter2) {
            super(1);
            this.this$0 = goatsByTagDialogFragment;
            this.$footerAdapter = loadStateAdapter;
            this.$headerAdapter = loadStateAdapter2;
        }

        @Override
        public final Object invoke(Object obj) {
            CombinedLoadStates loadStates = (CombinedLoadStates) obj;
            Intrinsics.checkNotNullParameter(loadStates, "loadStates");
            LoadStates sourceStates = loadStates.getSource();
            // Refresh is taken from the source states, while append is read from the combined
            // states.
            boolean refreshing = sourceStates.getRefresh() instanceof LoadState.Loading;
            LoadStateAdapter headerAdapter = this.$headerAdapter;
            LoadStateAdapter footerAdapter = this.$footerAdapter;
            GoatsByTagDialogFragment fragment = this.this$0;
            LoadState appendState = loadStates.getAppend();
            // At most one of the two loaders is shown, chosen by whether the list is still empty
            if (!refreshing && !(appendState instanceof LoadState.Loading)) {
                footerAdapter.setLoading(false);
                headerAdapter.setLoading(false);
            } else if (fragment.goatAdapter.getItemCount() == 0) {
                footerAdapter.setLoading(true);
                headerAdapter.setLoading(false);
            } else {
                footerAdapter.setLoading(false);
                headerAdapter.setLoading(true);
            }
            LoadState refreshState = sourceStates.getRefresh();
            // The spinner is cleared on any refresh that is not loading, whether it succeeded or
            // failed, and is never turned on here. The binding check throws if the view is already
            // gone.
            if (!(refreshState instanceof LoadState.Loading)) {
                DialogFragmentGoatsByTagBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            }
            // The error dialog appears only when the refresh failed and the list is still empty,
            // so a failure never hides goats already shown.
            if (refreshState instanceof LoadState.Error && fragment.goatAdapter.getItemCount() == 0) {
                // An UnknownHostException maps to NETWORK_ISSUES, and every other refresh error
                // maps to TECHNICAL_ISSUES.
                ErrorType errorType = ((LoadState.Error) refreshState).getError() instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES
                        : ErrorType.TECHNICAL_ISSUES;
                ErrorDialogFragment dialog = ErrorDialogFragment.ErrorDialogFactory.newInstance(errorType, fragment.getString(R.string.try_again));
                // The dialog's action button calls back into this fragment, which gives the user a
                // way to retry.
                // Trying again reloads the goats.
                dialog.listener = () -> fragment.goatAdapter.refresh();
                // The dialog is added to the child fragment manager, tagged with the dialog
                // class's simple name.
                dialog.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
            }
            return Unit.INSTANCE;
        }
    }

    // Arity two: the coroutine scope and the continuation.
    public GoatsRecyclerSetup(GoatsByTagDialogFragment goatsByTagDialogFragment, LoadStateAdapter loadStateAdapter, LoadStateAdapter loadStateAdapter2, Continuation<? super GoatsRecyclerSetup> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = goatsByTagDialogFragment;
        this.$footerAdapter = loadStateAdapter;
        this.$headerAdapter = loadStateAdapter2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the new continuation; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new GoatsRecyclerSetup(this.this$0, this.$footerAdapter, this.$headerAdapter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates an instance and runs its body at once, with Unit as the resumed result.
        return ((GoatsRecyclerSetup) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        // Each run attaches another listener instance, and none is removed here.
        this.this$0.goatAdapter.addLoadStateListener(new LoadStateListener(this.this$0, this.$footerAdapter, this.$headerAdapter));
        return Unit.INSTANCE;
    }
}
