/*
 * Resolves the edit-bio view model through Koin when invoked. It looks up EditMyAIBioViewModel
 * against the owner's ViewModelStore using Koin's global root scope, so the store keeps the
 * instance for that owner. Koin must already be started, because GlobalContext.get() is called on
 * every invocation.
 */
package plus.adaptive.goatchat.ui.myai.edit.bio;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import app.assistant.editbio.EditMyAIBioViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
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
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditMyAIBioViewModel.class);
        // The qualifier, key and parameters are all null, and the creation extras are empty.
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
