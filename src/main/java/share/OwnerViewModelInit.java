/*
 * Kotlin Function0 that the fragment's lazy delegate calls to get ShareViewModel from Koin. The
 * instance is stored in the owner's ViewModelStore, so a later resolve for the same owner returns
 * it.
 */
package share;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

// Creates the share view model for the given owner.
public final class OwnerViewModelInit extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public OwnerViewModelInit(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // No qualifier or parameters are given, extras are empty, and the root scope is used.
        // Koin's global context must already be started, or get() throws.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ShareViewModel.class), owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
