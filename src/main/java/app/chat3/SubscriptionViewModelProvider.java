package app.chat3;

import app.subscription.SubscriptionViewModel;

/**
 * Lazily gets the SubscriptionViewModel scoped to the given fragment through j5.a_2.v, so every
 * caller on that fragment shares one instance.
 */
public final class SubscriptionViewModelProvider extends ha.k_2 implements ga.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public SubscriptionViewModelProvider(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.p_2 owner = this.fragment;
        ha.d_2 viewModelClass = ha.s_2.a(SubscriptionViewModel.class);
        return j5.a_2.v(owner, null, viewModelClass, null);
    }
}
