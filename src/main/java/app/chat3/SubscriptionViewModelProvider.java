package app.chat3;

import app.billing2.SubscriptionViewModel;

/**
 * Lazily gets the SubscriptionViewModel scoped to the given fragment through Koin's shared (activity-scoped) view model lookup, so every
 * caller on that fragment shares one instance.
 */
public final class SubscriptionViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SubscriptionViewModelProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.Fragment owner = this.fragment;
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, owner.requireActivity().getViewModelStore(), null, owner.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner), null);
    }
}
