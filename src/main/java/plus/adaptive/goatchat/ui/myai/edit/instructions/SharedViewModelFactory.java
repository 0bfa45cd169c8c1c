package plus.adaptive.goatchat.ui.myai.edit.instructions;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import plus.adaptive.goatchat.ui.myai.edit.EditMyAIViewModel;

/**
 * Resolves EditMyAIViewModel by its Kotlin class for the owner given at construction. It is held
 * in a kotlin Lazy, so the lookup runs on first access.
 */
public final class SharedViewModelFactory extends Lambda implements Function0 {
    public final c1_2 $this_viewModels;

    public SharedViewModelFactory(c1_2 owner) {
        super(0);
        this.$this_viewModels = owner;
    }

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(EditMyAIViewModel.class);
        return o_2.o(this.$this_viewModels, null, orCreateKotlinClass, null);
    }
}
