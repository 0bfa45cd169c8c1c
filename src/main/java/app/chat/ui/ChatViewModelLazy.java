/*
 * Resolves AssistantChatViewModel for a Kotlin lazy delegate. invoke asks Koin, through its root
 * scope, for the view model in the owner's ViewModelStore. The store keeps the instance, so it
 * lives as long as that owner.
 */
package app.chat.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ChatViewModelLazy extends Lambda implements Function0 {
    /**
     * Its ViewModelStore decides the view model's lifetime.
     */
    public final ViewModelStoreOwner owner;

    public ChatViewModelLazy(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AssistantChatViewModel.class);
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
