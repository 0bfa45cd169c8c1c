/*
 * Deferred factory that, when invoked, reads the view model store from the given owner and wraps
 * it in a new ViewModelHolder. Nothing touches the owner until invoke runs, so the store is read
 * only at call time. Each call creates a separate holder over whatever store the owner returns
 * then.
 */
package viewmodels;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.ViewModelHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner storeOwner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = this.storeOwner;
        // A null owner fails here with an exception before its store is requested.
        Intrinsics.checkNotNullParameter(owner, "storeOwner");
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");

        return new ViewModelHolder(viewModelStore);
    }

    public ComponentViewModelLazy(ViewModelStoreOwner storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
