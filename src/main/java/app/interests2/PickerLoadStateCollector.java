/*
 * Registers a Paging load-state listener on the picker fragment's interests adapter and uses it to
 * drive two loading indicators and the confirm button. When the coroutine runs, invokeSuspend adds
 * one LoadStateListener, which holds the same fragment and the two LoadingAdapter objects passed
 * to the constructor. On each load-state change, the listener picks which of the two adapters
 * shows loading. The choice depends on whether a refresh or append is in progress and whether the
 * adapter already has items. The listener then asks the fragment to update its confirm button.
 */
package app.interests2;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.interests.LoadingAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.explore.goat.userprefs.UserInterestsPickerDialogFragment$setupPickerRecyclerView$1$2", f = "UserInterestsPickerDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class PickerLoadStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingAdapter $contentView;
    public final LoadingAdapter $emptyView;
    public final UserInterestsPickerDialogFragment this$0;

    // Called with each CombinedLoadStates from the interests adapter; it shares the fragment and
    // both LoadingAdapter references with the enclosing coroutine.
    public static final class LoadStateListener extends Lambda implements Function1 {
        public final LoadingAdapter $contentView;
        public final LoadingAdapter $emptyView;
        public final UserInterestsPickerDialogFragment this$0;

        public LoadStateListener(UserInterestsPickerDialogFragment this$0, LoadingAdapter emptyView, LoadingAdapter contentView) {
            super(1);
            this.$emptyView = emptyView;
            this.$contentView = contentView;
            this.this$0 = this$0;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object value) {
            CombinedLoadStates loadStates = (CombinedLoadStates) value;
            Intrinsics.checkNotNullParameter(loadStates, "loadStates");
            int itemCount = this.this$0.interestsAdapter.getItemCount();
            // Refresh is read from the source states and append from the combined states; either
            // one being Loading counts as a load in progress.
            boolean sourceRefreshMatches = loadStates.getSource().getRefresh() instanceof LoadState.Loading;
            UserInterestsPickerDialogFragment userInterestsPickerDialogFragment = this.this$0;
            if (sourceRefreshMatches || (loadStates.getAppend() instanceof LoadState.Loading)) {
                // With nothing loaded yet, the empty view shows loading; once items exist, the
                // content view does instead. For example, itemCount 0 during the first refresh
                // sets emptyView true and contentView false, while 20 items during an append gives
                // the reverse.
                if (itemCount == 0) {
                    this.$emptyView.setLoading(true);
                    this.$contentView.setLoading(false);
                } else {
                    this.$emptyView.setLoading(false);
                    this.$contentView.setLoading(true);
                }
            } else {
                this.$emptyView.setLoading(false);
                this.$contentView.setLoading(false);
            }
            // Runs after every load-state change, whichever of the three branches was taken.
            userInterestsPickerDialogFragment.updateConfirmButton();
            return Unit.INSTANCE;
        }
    }

    public PickerLoadStateCollector(UserInterestsPickerDialogFragment userInterestsPickerDialogFragment, LoadingAdapter loadingAdapter, LoadingAdapter loadingAdapter2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInterestsPickerDialogFragment;
        this.$emptyView = loadingAdapter;
        this.$contentView = loadingAdapter2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        UserInterestsPickerDialogFragment userInterestsPickerDialogFragment = this.this$0;
        LoadingAdapter loadingAdapter = this.$emptyView;
        return new PickerLoadStateCollector(userInterestsPickerDialogFragment, loadingAdapter, this.$contentView, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        PickerLoadStateCollector pickerLoadStateCollector = (PickerLoadStateCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        pickerLoadStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        UserInterestsPickerDialogFragment userInterestsPickerDialogFragment = this.this$0;
        userInterestsPickerDialogFragment.interestsAdapter.addLoadStateListener(new LoadStateListener(userInterestsPickerDialogFragment, this.$emptyView, this.$contentView));
        return Unit.INSTANCE;
    }
}
