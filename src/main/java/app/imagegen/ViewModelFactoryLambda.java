package app.imagegen;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import ha.s_2;

/**
 * Creates the view model lazily, scoped to the given owner, so it outlives configuration changes
 * of that owner.
 */
public final class ViewModelFactoryLambda extends ha.k_2 implements ga.a_2 {

    public final c1_2 owner;

    public ViewModelFactoryLambda(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ha.d_2 viewModelClass = s_2.a(GenerateImageViewModel.class);
        return o_2.o(this.owner, null, viewModelClass, null);
    }
}
