/*
 * Produces DashboardViewModel for a lazy delegate: invoke resolves it through Koin's root scope
 * into the owner's ViewModelStore, so resolving again against the same owner returns the stored
 * instance. DashboardFragment passes itself as owner, tying the view model to the fragment's
 * lifetime.
 */
package plus.adaptive.goatchat.ui.dashboard;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.dashboard.DashboardViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyDashboardViewModel extends Lambda implements Function0 {
    public final ViewModelStoreOwner $ownerProducer;

    @Override
    public final Object invoke() {
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), this.$ownerProducer.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }

    public LazyDashboardViewModel(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.$ownerProducer = viewModelStoreOwner;
    }
}
