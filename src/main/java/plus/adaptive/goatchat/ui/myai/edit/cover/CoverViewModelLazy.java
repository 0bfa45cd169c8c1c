package plus.adaptive.goatchat.ui.myai.edit.cover;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import editcover.EditMyAICoverViewModel;

/**
 * Lazily resolves the EditMyAICoverViewModel for the given owner, so the dialog gets the same
 * instance any other user of that owner sees.
 */
public final class CoverViewModelLazy extends Lambda implements Function0 {
    public final c1_2 owner;

    public CoverViewModelLazy(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The Kotlin class is looked up at invoke time, so the view model is only created on first
        // access to the lazy value.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditMyAICoverViewModel.class);
        return o_2.o(owner, null, viewModelClass, null);
    }
}
