/*
 * Supplies the chat view model on demand. Each invoke asks Koin to resolve ChatViewModel against
 * the owner's view model store, using empty creation extras, no key, qualifier or parameters, and
 * the root scope of the global Koin context.
 */
package goatinfo;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

/**
 * Resolves the chat view model for the given owner
 */
public final class ChatViewModelInitializer
        extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ChatViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        // Koin must already be started, because GlobalContext.get() is read on every call.
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
