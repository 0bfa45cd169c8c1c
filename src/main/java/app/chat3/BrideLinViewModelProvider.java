/*
 * Supplies the BrideLinViewModel for a Kotlin lazy. Each invoke asks Koin's resolveViewModel for
 * that class in the owner's own ViewModelStore, using the root scope of the global Koin context
 * and leaving the other arguments null.
 */
package app.chat3;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Lazily gets the BrideLinViewModel from the given store owner, so the instance survives
 * configuration changes of that owner.
 */
public final class BrideLinViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewModelStoreOwner owner;

    public BrideLinViewModelProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = this.owner;
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BrideLinViewModel.class);
        // Owners that expose default creation extras pass them on; other owners get
        // CreationExtras.Empty.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, storeOwner.getViewModelStore(), null, storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
