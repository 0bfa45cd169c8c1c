/*
 * Resolves the SubscriptionViewModel for a fragment through Koin, using the fragment's view model
 * store, default creation extras and Koin scope. SubscriptionPaywallDialog runs it lazily on its
 * first getViewModel call.
 */
package app.paywall;

import androidx.fragment.app.Fragment;

import app.billing2.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, this.fragment.getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
    }
}
