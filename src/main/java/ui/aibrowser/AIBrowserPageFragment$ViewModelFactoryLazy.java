package ui.aibrowser;

import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lazily gets the browser view model that is scoped to the given owner, so repeated calls return
 * the same instance.
 */
public final class AIBrowserPageFragment$ViewModelFactoryLazy extends Lambda implements Function0 {
    public final c1_2 owner;

    public AIBrowserPageFragment$ViewModelFactoryLazy(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BrowserViewModel2.class);
        return androidx.activity.o_2.o(this.owner, null, viewModelClass, null);
    }
}
