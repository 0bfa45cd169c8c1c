package myai.ui;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Resolves the SelectBgImageViewModel for the given owner when the lazy value is first read.
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final c1_2 owner;

    /**
     * The owner decides the scope of the view model, so the same owner gets the same instance
     * back.
     */
    public ViewModelInitializer(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The class is resolved on each invoke, but the lazy that wraps this runs invoke only
        // once.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SelectBgImageViewModel.class);
        return o_2.o(owner, null, viewModelClass, null);
    }
}
