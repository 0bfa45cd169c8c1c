/*
 * Suspend lambda that, when run in a coroutine, attaches a load-state listener to the fragment's
 * categories adapter. On each change, the listener picks which of two loading adapters to show. It
 * bases that choice on the source refresh state, the combined append state and the number of
 * categories already loaded. It then asks the fragment to update its save button. create copies
 * the captured fragment and adapters into a new instance for each run, and invokeSuspend adds one
 * listener per run without suspending.
 */
package app.interests;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment;

import kotlin.Unit;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment$setupPickerRecyclerView$1$2", f = "UserInterestsPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PickerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingAdapter $loadingAdapter;
    public final LoadingAdapter $pickerAdapter;
    public final UserInterestsPickerFragment this$0;

    public static final class LoadStateListener extends Lambda implements Function1 {
        public final LoadingAdapter $loadingAdapter;
        public final LoadingAdapter $pickerAdapter;
        public final UserInterestsPickerFragment this$0;

        /**
         * The second adapter argument becomes $pickerAdapter; the order matters because the two
         * have the same type.
         */
        public LoadStateListener(UserInterestsPickerFragment userInterestsPickerFragment, LoadingAdapter loadingAdapter, LoadingAdapter loadingAdapter2) {
            super(1);
            this.this$0 = userInterestsPickerFragment;
            this.$loadingAdapter = loadingAdapter;
            this.$pickerAdapter = loadingAdapter2;
        }

        @Override
        public final Object invoke(Object obj) {
            CombinedLoadStates loadState = (CombinedLoadStates) obj;
            Intrinsics.checkNotNullParameter(loadState, "loadStates");
            UserInterestsPickerFragment fragment = this.this$0;
            // Zero means no categories are loaded yet, which is what decides the loader below.
            int itemCount = fragment.categoriesAdapter.getItemCount();
            boolean refreshing = loadState.getSource().getRefresh() instanceof LoadState.Loading;
            LoadingAdapter pickerAdapter = this.$pickerAdapter;
            LoadingAdapter loadingAdapter = this.$loadingAdapter;
            // At most one of the two loaders is shown, chosen by whether the list is still empty
            if (!refreshing && !(loadState.getAppend() instanceof LoadState.Loading)) {
                loadingAdapter.setLoading(false);
                pickerAdapter.setLoading(false);
            } else if (itemCount == 0) {
                loadingAdapter.setLoading(true);
                pickerAdapter.setLoading(false);
            } else {
                loadingAdapter.setLoading(false);
                pickerAdapter.setLoading(true);
            }
            // Runs after the loaders are set, on every load-state change, whatever the state is.
            fragment.updateSaveButtonState();
            return Unit.INSTANCE;
        }
    }

    public PickerSetupCoroutine(UserInterestsPickerFragment userInterestsPickerFragment, LoadingAdapter loadingAdapter, LoadingAdapter loadingAdapter2, Continuation<? super PickerSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = userInterestsPickerFragment;
        this.$loadingAdapter = loadingAdapter;
        this.$pickerAdapter = loadingAdapter2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // New instance for each run on the given continuation; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new PickerSetupCoroutine(this.this$0, this.$loadingAdapter, this.$pickerAdapter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once, with Unit as the resumed value.
        return ((PickerSetupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Each run adds another listener, and none is removed here.
        this.this$0.categoriesAdapter.addLoadStateListener(new LoadStateListener(this.this$0, this.$loadingAdapter, this.$pickerAdapter));
        return Unit.INSTANCE;
    }
}
