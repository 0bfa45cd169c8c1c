package chat.image.share;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import runtime.KClass;
import runtime.Lambda;
import runtime.Reflection;

import functions.Function0;

/**
 * A lazy factory that resolves ShareImageViewModel for the given owner through o_2.o.
 */
public final class ImageShareViewModelProvider extends Lambda implements Function0 {
    public final c1_2 owner;

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.a(ShareImageViewModel.class);
        return o_2.o(owner, null, viewModelClass, null);
    }

    public ImageShareViewModelProvider(c1_2 owner) {
        super(0);

        this.owner = owner;
    }
}
