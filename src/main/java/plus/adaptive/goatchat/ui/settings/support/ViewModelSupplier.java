/*
 * Supplies the ContactUsViewModel for the fragment's lazy field. invoke resolves it through Koin
 * against the owner's ViewModelStore and the global root scope, so resolving again against the
 * same store returns the instance kept there.
 */
package plus.adaptive.goatchat.ui.settings.support;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import contactus.ContactUsViewModel;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelSupplier(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ContactUsViewModel.class);
        // No qualifier, key or parameters are passed, and the global Koin context has to be
        // started before the first call.
        return GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
