/*
 * Connects the goat search dialog's swipe-to-refresh gesture and its error callback to the dialog
 * fragment it wraps. A refresh re-runs the paging adapter's load for the current results. An error
 * opens an ErrorDialogFragment in the fragment's child fragment manager, with its type chosen from
 * the exception class.
 */
package app.search2;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat3.BrideLinDialog;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.ErrorType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.net.UnknownHostException;

import plus.adaptive.goatchat.R;

public final class GoatSearchCallbacks
        implements SwipeRefreshLayout.OnRefreshListener, BrideLinDialog.ErrorListener {

    public final GoatSearchDialogFragment fragment;

    @Override
    public final void onRefresh() {
        int i = GoatSearchDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Re-runs the load through the paging adapter, so the load-state listener in
        // SetupGoatsRecyclerView later clears the refresh spinner.
        fragment.goatAdapter.refresh();
    }

    @Override
    public final void onError(Throwable it) {
        int i = GoatSearchDialogFragment.DEFAULT_INDEX;
        Fragment host = fragment;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A failed host lookup, which throws UnknownHostException, is shown as a network problem;
        // every other throwable counts as a technical one.
        ErrorType errorType = it instanceof UnknownHostException ? ErrorType.NETWORK_ISSUES : ErrorType.TECHNICAL_ISSUES;
        String string = host.getString(R.string.okay);

        ErrorDialogFragment newInstance = new ErrorDialogFragment();
        // The dialog reads its error type and button label from these two argument keys, so both
        // must match what ErrorDialogFragment expects.
        newInstance.setArguments(BundleKt.bundleOf(
                new Pair("extra_error", errorType),
                new Pair("extra_action_name", string)
        ));
        // The dialog is tagged with the class's simple name, "ErrorDialogFragment".
        newInstance.show(host.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ErrorDialogFragment.class).getSimpleName());
    }

    public GoatSearchCallbacks(GoatSearchDialogFragment fragment) {
        this.fragment = fragment;
    }
}
