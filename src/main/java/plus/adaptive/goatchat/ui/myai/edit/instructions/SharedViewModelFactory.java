package plus.adaptive.goatchat.ui.myai.edit.instructions;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.myai.edit.MyAIViewModel;

/**
 * Resolves the registered MyAIViewModel (app.myai.edit) by its Kotlin class for the owner given at construction. It is held
 * in a kotlin Lazy, so the lookup runs on first access.
 */
public final class SharedViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModels;

    public SharedViewModelFactory(ViewModelStoreOwner owner) {
        super(0);
        this.$this_viewModels = owner;
    }

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(MyAIViewModel.class);
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, this.$this_viewModels.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
