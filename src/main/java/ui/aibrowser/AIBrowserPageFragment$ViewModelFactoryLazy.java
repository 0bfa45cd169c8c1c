/*
 * Supplies the fragment's BrowserViewModel2 on demand. The fragment wraps it in a lazy, and it
 * asks Koin's global root scope to resolve that class against the owner's ViewModelStore with
 * empty creation extras.
 */
package ui.aibrowser;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AIBrowserPageFragment$ViewModelFactoryLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public AIBrowserPageFragment$ViewModelFactoryLazy(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BrowserViewModel2.class);
        // The owner's ViewModelStore keeps the created instance, so later resolutions for the same
        // owner return it. GlobalContext.get throws IllegalStateException if Koin was never
        // started.
        return GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
