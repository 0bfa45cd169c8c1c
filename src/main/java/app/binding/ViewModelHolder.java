package app.binding;

import androidx.lifecycle.b1_2;

import m1.c;

public final class ViewModelHolder {
    /**
     * Always null because the only constructor never assigns it.
     */
    public final c extra;
    public final b1_2 viewModelStore;

    public ViewModelHolder(b1_2 viewModelStore) {
        this.viewModelStore = viewModelStore;
        this.extra = null;
    }
}
