package plus.adaptive.goatchat.ui.dashboard;

import androidx.fragment.app.Fragment;

import subscription.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import common.Extensions;

/**
 * Lazy provider that resolves the SubscriptionViewModel for the given fragment the first time it
 * is read.
 */
public final class LazySubscriptionViewModel extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        return Extensions.getViewModel(this.$this_viewModel, null, orCreateKotlinClass, null);
    }

    public LazySubscriptionViewModel(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }
}
