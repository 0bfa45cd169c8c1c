/*
 * Produces GenerateImageViewModel for a ViewModelStoreOwner through Koin, for use as the
 * fragment's lazy view model initializer.
 */
package app.imagegen;

import androidx.lifecycle.ViewModelStoreOwner;


public final class ViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ViewModelStoreOwner owner;

    public ViewModelFactoryLambda(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenerateImageViewModel.class);
        // Scoping by the owner's ViewModelStore returns the same instance for as long as that
        // store lives; creation extras come from the owner when it offers defaults, else empty,
        // and a Koin context must already be started.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, this.owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) this.owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
