/*
 * Lazily resolves a UserViewModel through Koin's root scope and keeps it in the given owner's
 * view-model store. Because the store holds it, resolving again for the same owner returns the
 * same instance. Koin must already be started when invoke runs, since the global context is read
 * at that moment.
 */
package app.myai;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelResolver(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UserViewModel.class), this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
