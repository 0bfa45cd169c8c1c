/*
 * Resolves the SubscriptionViewModel through Koin for a fragment's lazy property, but from the
 * host activity's ViewModelStore, with the fragment's default creation extras and its Koin scope,
 * so fragments resolving it this way share the activity's instance. requireActivity throws if this
 * runs while the fragment is detached.
 */
package app.chat.filechat;

import androidx.fragment.app.Fragment;

import app.billing2.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class SubscriptionViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SubscriptionViewModelProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, fragment.requireActivity().getViewModelStore(), null, fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
