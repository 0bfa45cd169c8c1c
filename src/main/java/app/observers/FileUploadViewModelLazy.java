/*
 * Supplies the FileUploadViewModel for FileUploadDialog's lazy field. Each invoke resolves it
 * through Koin in the owner's ViewModelStore, using Koin's global root scope and empty creation
 * extras, with no qualifier or parameters.
 */
package app.observers;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FileUploadViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public FileUploadViewModelLazy(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);
        // Resolving through the owner's store returns the instance already held there rather than
        // creating a new one.
        return GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
