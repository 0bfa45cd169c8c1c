package app.interests;

import aa.d_2;

import ca.e_2;
import ca.h_2;

import ga.l_2;
import ga.p_2;

import h1.l0_2;
import h1.t_2;

import ha.j_2;
import ha.k_2;

import j5.a_2;

import kotlinx.coroutines.d0_2;

import plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment;

import w9.i_2;

/**
 * Coroutine body that attaches a load-state listener to the categories adapter; it finishes at
 * once.
 */
@e_2(c = "plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment$setupPickerRecyclerView$1$2", f = "UserInterestsPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PickerSetupCoroutine extends h_2 implements p_2 {
    public final LoadingAdapter $loadingAdapter;
    public final LoadingAdapter $pickerAdapter;
    public final UserInterestsPickerFragment this$0;

    // Switches the two loaders according to paging state and list size, then refreshes the save
    // button.
    public static final class LoadStateListener extends k_2 implements l_2 {
        public final LoadingAdapter $loadingAdapter;
        public final LoadingAdapter $pickerAdapter;
        public final UserInterestsPickerFragment this$0;

        public LoadStateListener(UserInterestsPickerFragment userInterestsPickerFragment, LoadingAdapter loadingAdapter, LoadingAdapter loadingAdapter2) {
            super(1);
            this.this$0 = userInterestsPickerFragment;
            this.$loadingAdapter = loadingAdapter;
            this.$pickerAdapter = loadingAdapter2;
        }

        @Override
        public final Object invoke(Object obj) {
            t_2 loadState = (t_2) obj;
            j_2.f(loadState, "loadStates");
            UserInterestsPickerFragment fragment = this.this$0;
            // The item count is read before the loaders are changed, so it reflects only the
            // loaded categories.
            int itemCount = fragment.categoriesAdapter.e();
            boolean refreshing = loadState.d.a instanceof l0_2.b_2;
            LoadingAdapter pickerAdapter = this.$pickerAdapter;
            LoadingAdapter loadingAdapter = this.$loadingAdapter;
            // At most one of the two loaders is shown, chosen by whether the list is still empty
            if (!refreshing && !(loadState.c instanceof l0_2.b_2)) {
                loadingAdapter.setLoading(false);
                pickerAdapter.setLoading(false);
            } else if (itemCount == 0) {
                // An empty list gets the full loading block. A list that already has items gets
                // the other loader instead.
                loadingAdapter.setLoading(true);
                pickerAdapter.setLoading(false);
            } else {
                loadingAdapter.setLoading(false);
                pickerAdapter.setLoading(true);
            }
            // Runs on every load-state change, so the save button follows the loading state as
            // well as the selection.
            fragment.updateSaveButtonState();
            return i_2.a;
        }
    }

    public PickerSetupCoroutine(UserInterestsPickerFragment userInterestsPickerFragment, LoadingAdapter loadingAdapter, LoadingAdapter loadingAdapter2, d_2<? super PickerSetupCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = userInterestsPickerFragment;
        this.$loadingAdapter = loadingAdapter;
        this.$pickerAdapter = loadingAdapter2;
    }

    @Override
    public final d_2<i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new PickerSetupCoroutine(this.this$0, this.$loadingAdapter, this.$pickerAdapter, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PickerSetupCoroutine) (Object) a((d0_2) obj, (d_2) obj2)).k(i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        a_2.C(obj);
        // Each run adds one more listener to the categories adapter.
        this.this$0.categoriesAdapter.x(new LoadStateListener(this.this$0, this.$loadingAdapter, this.$pickerAdapter));
        return i_2.a;
    }
}
