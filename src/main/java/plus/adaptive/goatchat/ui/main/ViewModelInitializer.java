/*
 * Resolves the SubscriptionViewModel behind MainActivity's dashboardViewModel. The synchronized
 * Lazy there calls invoke once, on the first getValue, and casts the returned Object.
 */
package plus.adaptive.goatchat.ui.main;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import app.billing2.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass classReference = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);

        // Null key, qualifier and parameters plus empty creation extras leave Koin to key the
        // model by class in the owner's ViewModelStore, with its dependencies drawn from the
        // global root scope.
        return GetViewModelKt.resolveViewModel(classReference, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }

}
