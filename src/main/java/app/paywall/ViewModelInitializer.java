/*
 * Supplies the SubscriptionViewModel for the fragment's lazy viewModel field. On first access it
 * asks Koin to resolve that class in the hosting activity's ViewModelStore, with the fragment's
 * creation extras and Koin scope. requireActivity throws when the fragment is not attached, so the
 * lazy value must first be read after attachment.
 */
package app.paywall;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.billing2.SubscriptionViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public ViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, this.fragment.requireActivity().getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
    }

    public final Fragment fragment;
}
