package app.paywall;

import androidx.fragment.app.p_2;

import ga.Function0;

import ha.Lambda;
import ha.Reflection;

import app.subscription.SubscriptionViewModel;

/**
 * Lazily supplies the fragment's SubscriptionViewModel, resolved by its class when the fragment
 * first reads viewModel.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public ViewModelInitializer(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ha.d_2 viewModelClass = Reflection.a(SubscriptionViewModel.class);
        return j5.a_2.v(this.fragment, null, viewModelClass, null);
    }

    public final p_2 fragment;
}
