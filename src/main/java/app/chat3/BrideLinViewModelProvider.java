package app.chat3;

import androidx.lifecycle.c1_2;

/**
 * Lazily gets the BrideLinViewModel from the given store owner, so the instance survives
 * configuration changes of that owner.
 */
public final class BrideLinViewModelProvider extends ha.k_2 implements ga.a_2 {
    public final c1_2 owner;

    public BrideLinViewModelProvider(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        c1_2 storeOwner = this.owner;
        ha.d_2 viewModelClass = ha.s_2.a(BrideLinViewModel.class);
        return androidx.activity.o_2.o(storeOwner, null, viewModelClass, null);
    }
}
