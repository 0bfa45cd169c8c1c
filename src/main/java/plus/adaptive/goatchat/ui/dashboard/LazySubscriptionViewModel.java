/*
 * Produces SubscriptionViewModel for a lazy delegate in the same way as LazyDashboardViewModel,
 * but takes the Fragment itself and uses its ViewModelStore, so the instance lives as long as that
 * fragment's store. DashboardFragment reads it from main-thread callbacks and its lifecycle
 * coroutine, caching it in an unsynchronized Lazy.
 */
package plus.adaptive.goatchat.ui.dashboard;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.fragment.app.Fragment;

import app.billing2.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class LazySubscriptionViewModel extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, this.$this_viewModel.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }

    public LazySubscriptionViewModel(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }
}
