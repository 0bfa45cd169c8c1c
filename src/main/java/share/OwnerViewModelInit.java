package share;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

// Creates the share view model for the given owner.
public final class OwnerViewModelInit extends Lambda implements Function0 {
    /**
     * The store owner whose ViewModel scope holds the share view model.
     */
    public final c1_2 owner;

    public OwnerViewModelInit(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Runs once, the first time the lazy viewModel is read. It resolves ShareViewModel against
        // the owner's store.
        return o_2.o(owner, null, Reflection.getOrCreateKotlinClass(ShareViewModel.class), null);
    }
}
