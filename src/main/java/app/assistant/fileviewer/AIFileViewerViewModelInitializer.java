/*
 * A zero-argument function that, when called, obtains AIFileViewerViewModel through Koin for the
 * owner's ViewModelStore, resolving definitions from the root scope of the global Koin context.
 */
package app.assistant.fileviewer;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

/**
 * Supplies the fragment's view model on first use, scoped to the given store owner.
 */
public final class AIFileViewerViewModelInitializer extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        KClass modelClass = Reflection.getOrCreateKotlinClass(AIFileViewerViewModel.class);
        // The nulls leave qualifier, key and parameters unset, so the default definition for the
        // class is used; the store is read from the owner at call time, not at construction.
        return GetViewModelKt.resolveViewModel(modelClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }

    public AIFileViewerViewModelInitializer(ViewModelStoreOwner owner) {
        // super(0) declares that this function takes no arguments.
        super(0);
        this.owner = owner;
    }
}
