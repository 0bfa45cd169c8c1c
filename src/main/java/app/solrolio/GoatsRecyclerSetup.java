package app.solrolio;

import adapters.LoadStateAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aa.d_2;

import ca.e_2;
import ca.h_2;

import callbacks.ActionCallback;

import databinding.GoatsByTagBinding;

import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;

import ga.l_2;
import ga.p_2;

import h1.l0_2;
import h1.n0_2;
import h1.t_2;

import ha.j_2;
import ha.k_2;
import ha.s_2;

import j5.a_2;

import java.net.UnknownHostException;

import kotlinx.coroutines.d0_2;

import plus.adaptive.goatchat.R;

import w9.i_2;

/**
 * Coroutine body that attaches a load-state listener to the goat adapter; it finishes at once and
 * suspends nowhere.
 */
@e_2(c = "plus.adaptive.goatchat.ui.explore.goat.tagged.SolroLioDialogFragment$setupGoatsRecyclerView$1$1", f = "SolroLioDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class GoatsRecyclerSetup extends h_2 implements p_2 {
    public final LoadStateAdapter $footerAdapter;
    public final LoadStateAdapter $headerAdapter;
    public final SolroLioDialogFragment this$0;

    // Reacts to each paging load-state change by switching the header and footer loaders, ending
    // the pull-to-refresh spinner and showing an error dialog.
    public static final class LoadStateListener extends k_2 implements l_2 {
        public final SolroLioDialogFragment this$0;
        public final LoadStateAdapter $footerAdapter;
        public final LoadStateAdapter $headerAdapter;

        public LoadStateListener(SolroLioDialogFragment solroLioDialogFragment, LoadStateAdapter loadStateAdapter, LoadStateAdapter loadStateAdapter2) {
            super(1);
            this.this$0 = solroLioDialogFragment;
            this.$footerAdapter = loadStateAdapter;
            this.$headerAdapter = loadStateAdapter2;
        }

        @Override
        public final Object invoke(Object obj) {
            t_2 loadStates = (t_2) obj;
            j_2.f(loadStates, "loadStates");
            n0_2 sourceStates = loadStates.d;
            // Refresh counts as in progress only while the source refresh state is the loading
            // variant.
            boolean refreshing = sourceStates.a instanceof l0_2.b_2;
            LoadStateAdapter headerAdapter = this.$headerAdapter;
            LoadStateAdapter footerAdapter = this.$footerAdapter;
            SolroLioDialogFragment fragment = this.this$0;
            l0_2 appendState = loadStates.c;
            // At most one of the two loaders is shown, chosen by whether the list is still empty
            if (!refreshing && !(appendState instanceof l0_2.b_2)) {
                footerAdapter.setLoading(false);
                headerAdapter.setLoading(false);
            } else if (fragment.goatAdapter.e() == 0) {
                footerAdapter.setLoading(true);
                headerAdapter.setLoading(false);
            } else {
                footerAdapter.setLoading(false);
                headerAdapter.setLoading(true);
            }
            l0_2 refreshState = sourceStates.a;
            // The swipe spinner stops on any refresh state other than loading, whether it
            // succeeded or failed.
            if (!(refreshState instanceof l0_2.b_2)) {
                GoatsByTagBinding binding = fragment.binding;
                // The binding must still be present here, so this listener may only run while the
                // fragment's view exists.
                j_2.c(binding);
                ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            }
            // The error dialog appears only when the refresh failed, the append flag is set and
            // the list is still empty, so a failure never hides goats already shown.
            if (refreshState instanceof l0_2.a_2 && appendState.a && fragment.goatAdapter.e() == 0) {
                // An unknown host is reported as a network problem; every other failure is
                // reported as a technical issue.
                ErrorType errorType = ((l0_2.a_2) refreshState).b instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES
                        : ErrorType.TECHNICAL_ISSUES;
                int marker = ErrorDialogFragment.MARKER;
                ErrorDialogFragment dialog = ErrorDialogFragment.Companion.newInstance(errorType, fragment.y(R.string.try_again));
                // The dialog's action button calls back into this fragment, which gives the user a
                // way to retry.
                dialog.onActionClick = new ActionCallback(21, fragment);
                // The dialog is tagged with the class name of the error dialog fragment.
                dialog.q0(fragment.t(), s_2.a(ErrorDialogFragment.class).b());
            }
            return i_2.a;
        }
    }

    public GoatsRecyclerSetup(SolroLioDialogFragment solroLioDialogFragment, LoadStateAdapter loadStateAdapter, LoadStateAdapter loadStateAdapter2, d_2<? super GoatsRecyclerSetup> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = solroLioDialogFragment;
        this.$footerAdapter = loadStateAdapter;
        this.$headerAdapter = loadStateAdapter2;
    }

    @Override
    public final d_2<i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new GoatsRecyclerSetup(this.this$0, this.$footerAdapter, this.$headerAdapter, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoatsRecyclerSetup) (Object) a((d0_2) obj, (d_2) obj2)).k(i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        a_2.C(obj);
        // A new listener is registered on every run, so running this twice adds two listeners.
        this.this$0.goatAdapter.x(new LoadStateListener(this.this$0, this.$footerAdapter, this.$headerAdapter));
        return i_2.a;
    }
}
