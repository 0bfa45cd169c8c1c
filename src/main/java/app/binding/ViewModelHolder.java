/*
 * Pairs a ViewModelStore with a SavedStateRegistryOwner slot; the only constructor stores the
 * given store and leaves the owner null.
 */
package app.binding;

import androidx.lifecycle.ViewModelStore;

import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewModelHolder {
    public final SavedStateRegistryOwner extra;
    public final ViewModelStore viewModelStore;

    public ViewModelHolder(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
        this.extra = null;
    }
}
