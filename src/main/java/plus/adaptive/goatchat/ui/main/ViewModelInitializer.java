package plus.adaptive.goatchat.ui.main;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import subscription.SubscriptionViewModel;

import functions.Function0;

import runtime.ClassReference;
import runtime.Lambda;
import runtime.Reflection;

/**
 * Lazy factory for MainActivity's view model; the owner is the activity, and the requested class
 * is SubscriptionViewModel.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final c1_2 owner;

    public ViewModelInitializer(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ClassReference classReference = Reflection.a(SubscriptionViewModel.class);

        // Returns the SubscriptionViewModel obtained for this owner, which MainActivity casts
        // directly.
        return o_2.o(this.owner, null, classReference, null);
    }

}
