/*
 * Resolves the FileChatViewModel through Koin the first time a lazy property is read. invoke uses
 * the owner's ViewModelStore, empty creation extras and Koin's global root scope, so the instance
 * lives in that owner's store and is reused for later requests from it.
 */
package app.chat.filechat;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

public final class FileChatViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public FileChatViewModelProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FileChatViewModel.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
