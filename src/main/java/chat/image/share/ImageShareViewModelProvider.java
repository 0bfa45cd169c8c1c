/*
 * Supplies the ShareImageViewModel the dialog's lazy field asks for. The model is stored in the
 * owner's ViewModelStore, so later resolutions for the same owner get the stored instance. Koin's
 * global context must already be started, or GlobalContext.get throws.
 */
package chat.image.share;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

/**
 * A lazy factory that resolves ShareImageViewModel for the given owner through Koin.
 */
public final class ImageShareViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ShareImageViewModel.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }

    public ImageShareViewModelProvider(ViewModelStoreOwner owner) {
        super(0);

        this.owner = owner;
    }
}
