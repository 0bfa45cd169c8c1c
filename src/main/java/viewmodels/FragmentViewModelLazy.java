/*
 * Deferred factory that, when invoked, wraps the store of the fragment's host activity in a new
 * ViewModelHolder, so the holder works on the activity's store and not the fragment's own.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.binding.ViewModelHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only after attachment.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");

        return new ViewModelHolder(viewModelStore);
    }

    public FragmentViewModelLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
