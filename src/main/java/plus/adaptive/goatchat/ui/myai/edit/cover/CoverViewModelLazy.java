/*
 * Supplies EditMyAICoverViewModel on demand as a zero-argument function, so that a Kotlin lazy can
 * call it on first access. Each call asks Koin's root scope to resolve the view model inside the
 * given owner's ViewModelStore.
 */
package plus.adaptive.goatchat.ui.myai.edit.cover;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import editcover.EditMyAICoverViewModel;

public final class CoverViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public CoverViewModelLazy(ViewModelStoreOwner owner) {
        // The 0 passed to Lambda is the arity, matching Function0's no-argument invoke.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditMyAICoverViewModel.class);
        // Resolution goes through the owner's store, so repeated calls for the same owner return
        // the stored instance; empty creation extras mean no saved-state or arguments are
        // supplied.
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
