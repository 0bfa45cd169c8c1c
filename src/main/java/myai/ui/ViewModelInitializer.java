/*
 * Supplies the value for the dialog's lazy view model: invoke asks Koin to resolve a
 * SelectBgImageViewModel in the owner's ViewModelStore.
 */
package myai.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

// Resolves the SelectBgImageViewModel for the given owner when the lazy value is first read.
public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * In the dialog this is the fragment itself, so the fragment's store decides how long the view
     * model is kept.
     */
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SelectBgImageViewModel.class);
        // Passes no qualifier, key or parameters, empty creation extras and Koin's root scope.
        // Koin must be started, and the owner's store must be reachable, by the first invoke.
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
