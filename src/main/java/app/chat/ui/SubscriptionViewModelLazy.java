/*
 * Resolves SubscriptionViewModel for a Kotlin lazy delegate, in the host activity's
 * ViewModelStore, using the fragment's Koin scope and default creation extras.
 */
package app.chat.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import app.billing2.SubscriptionViewModel;

public final class SubscriptionViewModelLazy extends Lambda implements Function0 {
    public final Fragment fragment;

    public SubscriptionViewModelLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        // requireActivity throws if the fragment is not attached, so the first read must happen
        // while it is. The activity's store shares the instance across that activity's fragments.
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, this.fragment.requireActivity().getViewModelStore(), null, this.fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
    }
}
