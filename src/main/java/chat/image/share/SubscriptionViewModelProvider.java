/*
 * Resolves SubscriptionViewModel through Koin's root scope but keys it to the host activity's
 * ViewModelStore, so fragments of one activity share an instance. invoke calls requireActivity,
 * which throws IllegalStateException when the fragment is not attached, so the first read of the
 * lazy must happen while the fragment is attached.
 */
package chat.image.share;

import androidx.fragment.app.Fragment;

import app.billing2.SubscriptionViewModel;


import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

public final class SubscriptionViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, fragment.requireActivity().getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }

    public SubscriptionViewModelProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
