package chat.image.share;

import androidx.fragment.app.p_2;

import subscription.SubscriptionViewModel;

import viewmodel.ViewModelResolver;

import runtime.KClass;
import runtime.Lambda;
import runtime.Reflection;

import functions.Function0;

/**
 * A lazy factory that resolves SubscriptionViewModel through ViewModelResolver.getSharedViewModel,
 * scoped by the given fragment.
 */
public final class SubscriptionViewModelProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.a(SubscriptionViewModel.class);
        return ViewModelResolver.getSharedViewModel(fragment, null, viewModelClass, null);
    }

    public SubscriptionViewModelProvider(p_2 fragment) {
        super(0);

        this.fragment = fragment;
    }
}
