package app.observers;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import ga.Function0;

import ha.KClass;
import ha.Lambda;
import ha.Reflection;

/**
 * Supplies the dialog's view model, scoped to the given store owner, when the lazy is first read.
 */
public final class FileUploadViewModelLazy extends Lambda implements Function0 {
    public final c1_2 owner;
    public FileUploadViewModelLazy(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);
        // The nulls leave the default extras and factory in place.
        return o_2.o(this.owner, null, viewModelClass, null);
    }
}
